/*
 * Stand-in for Google Mobile Ads: the status that MobileAds.initialize hands to its listener.
 */
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, unlike Google Mobile Ads.
 */
public interface InitializationStatus {
}
