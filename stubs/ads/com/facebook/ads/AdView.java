/*
 * Stand-in for the ad service (Audience Network): only the members that ListClass calls.
 * It serves no ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner that stays empty.
 */
public class AdView extends LinearLayout implements Ad {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	/**
	 * Requests nothing here, so the banner stays empty; the library's loadAd fetches an ad.
	 */
	public void loadAd() {
	}
}
