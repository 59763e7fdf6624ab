/*
 * Stand-in for Google Mobile Ads' AdListener: the callback that InterstitialAd's stand-in calls
 * once its ad has loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
