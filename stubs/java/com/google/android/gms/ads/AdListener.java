// Stand-in for the ad service's listener: onAdLoaded() is called when the interstitial has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The library's AdListener also has onAdFailedToLoad, onAdClosed and other callbacks; only
     * this one exists here.
     */
    public void onAdLoaded() {
    }
}
