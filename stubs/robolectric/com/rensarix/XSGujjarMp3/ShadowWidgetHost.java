/*
 * Stand-in for the device's home-screen widget service under Robolectric, whose AppWidgetManager
 * shadow drops an update addressed to a provider: here it reaches each widget of that provider,
 * as on a device.
 */
package com.rensarix.XSGujjarMp3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class ShadowWidgetHost extends ShadowAppWidgetManager {

	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
