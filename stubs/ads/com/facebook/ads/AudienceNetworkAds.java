/*
 * Stand-in for the ad service (Audience Network): only the members that ListClass calls.
 * It serves no ad.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

	/**
	 * Does nothing here; the library starts its SDK.
	 */
	public static void initialize(Context context) {
	}
}
