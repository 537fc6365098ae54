/*
 * Hosts the libGDX game in an Android activity and lets the game reach Android services through
 * the AdController interface that this activity implements. onCreate first builds the game view,
 * passing this activity to the game, and then sets up the Mobile Ads SDK and one interstitial. The
 * interstitial is loaded at once and loaded again after each close. showInterstitial moves to the
 * UI thread and does nothing when no ad is ready.
 */
package com.ixsaza.fallybird;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ixsaza.fallybird.ads.AdController;
import com.ixsaza.fallybird.ads.AdUnitIds;

public class AndroidLauncher extends AndroidApplication implements AdController {
	/**
	 * Assigned only in initAds and reused for every show, because onAdClosed reloads this same
	 * instance.
	 */
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUi();
		initAds();
	}



	private void initAds() {
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AdUnitIds.INTERSTITIAL_ID);
		// Closing an ad loads the next one into this instance, so a later showInterstitial finds
		// it ready. A failed load is only logged, and isLoaded stays false because no retry is
		// started.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
				log(AndroidLauncher.class.getSimpleName(), error);
			}
		});
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private void initUi() {
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		View gameView = initializeForView(new FallyBirdGame(this), config);
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(gameView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void showInterstitial() {
		// The ad is touched only inside runOnUiThread. If it has not loaded, the call shows
		// nothing and starts no new load.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
	}

	@Override
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nInfo = cm.getActiveNetworkInfo();
		// With no active network the result is null, which gives false. A connection that is still
		// being set up counts as connected.
		return nInfo != null && nInfo.isConnectedOrConnecting();
	}
}
