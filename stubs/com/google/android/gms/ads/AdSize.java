/*
 * Stand-in for Google Mobile Ads, which is not served here: no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
