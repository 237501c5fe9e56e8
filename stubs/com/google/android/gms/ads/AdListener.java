/*
 * Stand-in for the ads SDK's listener: the app overrides onAdLoaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
