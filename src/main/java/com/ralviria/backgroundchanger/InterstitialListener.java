/*
 * Facebook interstitial callbacks that display AdManager's interstitial as soon as it finishes
 * loading; the other events do nothing.
 */
package com.ralviria.backgroundchanger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialListener implements InterstitialAdListener {
    // Shows the interstitial as soon as it has loaded
    @Override
    public void onAdLoaded(Ad ad) {
        // Reads the static field rather than the ad argument, so it shows whichever interstitial
        // loadInterstitialAd created last.
        if (AdManager.fbInterstitialAd != null && AdManager.fbInterstitialAd.isAdLoaded()) {
            AdManager.fbInterstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
