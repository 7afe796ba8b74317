package com.ralviria.backgroundchanger;

import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.v;

final class InterstitialListener implements v {
    // Shows the interstitial as soon as it has loaded
    @Override
    public void a(a_2 ad) {
        // Reads the shared static rather than the ad argument, so it acts on whichever instance
        // loadInterstitialAd created last.
        if (AdManager.fbInterstitialAd != null && AdManager.fbInterstitialAd.b()) {
            AdManager.fbInterstitialAd.c();
        }
    }

    @Override
    public void a(a_2 ad, h adError) {

    }

    @Override
    public void b(a_2 ad) {

    }

    @Override
    public void c(a_2 ad) {

    }

    @Override
    public void d(a_2 ad) {

    }
}
