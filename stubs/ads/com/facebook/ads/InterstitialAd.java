/*
 * Stand-in for the ad service (Audience Network): only the members that ListClass calls.
 * It serves no ad.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * loadAd reports no fill to the listener, so show has nothing to show.
 */
public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Fails at once, before returning; the library loads in the background and calls back later.
	 */
	public void loadAd() {
		if (listener != null) {
			listener.onError(this, new AdError());
		}
	}

	public boolean show() {
		return false;
	}

	public void destroy() {
	}
}
