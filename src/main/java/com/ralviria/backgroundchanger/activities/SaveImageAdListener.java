package com.ralviria.backgroundchanger.activities;

import com.google.android.gms.ads.AdListener;

class SaveImageAdListener extends AdListener {
    final SaveImage activity;

    SaveImageAdListener(SaveImage saveImage) {
        this.activity = saveImage;
    }

    /**
     * When onAdLoaded() fires, SaveImage shows the saved image.
     */
    @Override
    public void onAdLoaded() {
        this.activity.showInterstitialAd();
    }
}
