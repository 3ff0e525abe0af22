/*
 * Wraps the Google Mobile Ads banner and interstitial for the app. loadInterstitialAd must run
 * first, because it creates the interstitial held in ResourceManager that requestNewInterstitial,
 * startInterstitialAds and showInterstitialAndLoadNewOne then use. Showing an interstitial also
 * installs a close listener that requests the next one. The banner is built only through showAds
 * with BANNER, which adds it at the bottom of the activity's root layout and stores it in mAdView,
 * so that hideBanner and showBanner can toggle it on the UI thread.
 */
package tr.com.aldato.alper.kemence;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
	public static final int BANNER_AND_INTERSTITIAL = 0;
	public static final int INTERSTITIAL = 1;
	public static final int BANNER = 2;
	/**
	 * Set only by startBannerAds, and hideBanner and showBanner dereference it, so a banner must
	 * have been started before either is called.
	 */
	private static AdView mAdView;
	private static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";

	public static void loadInterstitialAd(Activity pActivity) {
		ResourceManager.getInstance().mInterstitialAd = new InterstitialAd(
				pActivity);
		ResourceManager.getInstance().mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
		requestNewInterstitial();
	}

	public static void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		ResourceManager.getInstance().mInterstitialAd.loadAd(adRequest);
	}

	private static void startBannerAds(Activity pActivity) {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
	
		RelativeLayout rootLayout = (RelativeLayout) pActivity
				.findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the full-width, content-height banner to the bottom edge of the root
		// RelativeLayout.
		rLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

		mAdView = new AdView(pActivity);

		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(BANNER_ID);
		rootLayout.addView(mAdView,rLParams);

		AdRequest adRequest = new AdRequest.Builder().build();
		if (isNetworkAvailable(pActivity)) {
			mAdView.setBackgroundColor(Color.BLACK);
		}
		mAdView.loadAd(adRequest);
		
	}

	public static void startInterstitialAds() {
		// Does nothing when no ad has finished loading, so a call made too early is dropped rather
		// than queued.
		if (ResourceManager.getInstance().mInterstitialAd.isLoaded()) {
			ResourceManager.getInstance().mInterstitialAd.show();
		}

	}

	public static void showAds(int adType, Activity pActivity) {
		// Only BANNER does anything here; the other ad types are ignored.
		if (adType == BANNER) {
			startBannerAds(pActivity);
		}
	}

	public static void showInterstitialAndLoadNewOne(Activity pActivity) {
	
			
			// Both runnables are queued on the UI thread in order, so the close listener is in
			// place before the show is attempted; closing the ad requests a fresh one for the next
			// call.
			pActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ResourceManager.getInstance().mInterstitialAd.setAdListener(new AdListener() {
					    @Override public void onAdClosed() {
					        // Load the next interstitial.
					        requestNewInterstitial();
					    }
	
					});
				}
			});
			pActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					startInterstitialAds();
				}
			});
		
		
	}
	
	
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when there is no active network, so availability here
	    // means only that such an entry exists.
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	
	public static void hideBanner(){
		// Needs GameResources.activity to be set, and runs the change on the UI thread as Android
		// views require.
		GameResources.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mAdView.setVisibility(AdView.GONE);
				
			}
		});

		
	}
	
	public static void showBanner(){
		GameResources.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mAdView.setVisibility(AdView.VISIBLE);
				
			}
		});
	}

}
