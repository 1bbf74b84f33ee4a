/*
 * Keeps the home screen widget pointing at the player. Whenever the system enables or updates the
 * widget, updateViews rebuilds its layout with a tap action that opens MP3_Player. The update is
 * pushed for the provider as a whole, so every placed copy gets the same views.
 */
package com.rensarix.XSGujjarMp3;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {

    public static int index;
    MediaPlayer mp;

    @Override
    public void onUpdate(Context context, AppWidgetManager widgetManager,
                         int[] appWidgetIds) {

        // Instead of looping over appWidgetIds, updateViews updates every widget of this provider
        // at once.
        updateViews(context, widgetManager);

    }

    @Override
    public void onEnabled(Context context) {
        updateViews(context, AppWidgetManager.getInstance(context));

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

    }

    private void updateViews(Context context, AppWidgetManager widgetManager) {
        ComponentName provider = new ComponentName(context, Widget.class);

		/* Update UI stuffs */
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget);

		/*
		 * Create an intent to launch MP3_Player when the user clicks
		 * on the layout
		 */
        Intent active = new Intent(context, MP3_Player.class);
        // NEW_TASK is required because the activity is started from the widget's context, not from
        // inside an activity.
        active.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on each update and
        // refreshes its intent instead of creating another.
        PendingIntent actionPendingIntent = PendingIntent.getActivity(context,
                0, active, PendingIntent.FLAG_UPDATE_CURRENT);

        // The whole App
        views.setOnClickPendingIntent(R.id.widget_layout,
                actionPendingIntent);

		/* Perform an update on the current app widget */
        widgetManager.updateAppWidget(provider, views);

    }

}
