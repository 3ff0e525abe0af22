/*
 * Stand-in for Google Mobile Ads, which is not served here: no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain, empty View in the banner's place. */
public class AdView extends View {

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void loadAd(final AdRequest pAdRequest) {
	}
}
