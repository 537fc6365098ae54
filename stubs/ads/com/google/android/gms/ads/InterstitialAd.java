/*
 * Stand-in for Google Mobile Ads' full-screen ad. There is no ad network here: an ad counts as
 * loaded when the device has an active network, and a shown ad is closed at once, as by the user.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;

public class InterstitialAd {

    static final int ERROR_CODE_NETWORK_ERROR = 2;
    static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Loads at once and never reports success to the listener, unlike Google Mobile Ads, which
        // loads asynchronously and then calls onAdLoaded.
        loaded = cm.getActiveNetworkInfo() != null;
        if (!loaded) {
            adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error loading " + adUnitId, ERROR_DOMAIN));
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        adListener.onAdClosed();
    }
}
