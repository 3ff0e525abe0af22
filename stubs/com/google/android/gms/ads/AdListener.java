/*
 * Stand-in for Google Mobile Ads, which is not served here: no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

/** Told when an interstitial closes. */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
