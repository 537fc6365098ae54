/*
 * Lets game code request an interstitial and check network availability.
 */
package com.ixsaza.fallybird.ads;

public interface AdController {
    void showInterstitial();
    boolean isNetworkConnected();
}
