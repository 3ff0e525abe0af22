/*
 * Stand-in for Google Mobile Ads, which is not served here: no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Loaded once loadAd is called; show() shows it and closes it at once, telling the listener. */
public class InterstitialAd {

	private boolean mLoaded;
	private AdListener mAdListener;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mLoaded = true;
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void show() {
		this.mLoaded = false;
		if (this.mAdListener != null) {
			this.mAdListener.onAdClosed();
		}
	}
}
