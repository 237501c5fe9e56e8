/*
 * Stand-in for the ads SDK's full-screen ad: it is loaded after loadAd, and show() uses it up.
 * Nothing is fetched and there is nothing to show here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** Nothing is fetched, so the unit id is not kept. */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
