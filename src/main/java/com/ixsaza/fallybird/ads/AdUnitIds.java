/*
 * Holds the interstitial ad unit id that the Android launcher loads.
 */
package com.ixsaza.fallybird.ads;

public class AdUnitIds {
    public static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private AdUnitIds() {
        // hidden constructor
    }
}
