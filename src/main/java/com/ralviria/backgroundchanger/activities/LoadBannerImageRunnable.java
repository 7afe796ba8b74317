/*
 * Loads the image at AppConfig.bannerImageUrl into MainActivity.trendingBannerImage when run.
 */
package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.AppConfig;
import com.squareup.picasso.Picasso;

/**
 * Holds the activity so the call can run later from whatever posts this Runnable.
 */
class LoadBannerImageRunnable implements Runnable {
    final MainActivity activity;

    LoadBannerImageRunnable(MainActivity mainActivity) {
        this.activity= mainActivity;
    }
    @Override
    public void run() {
        // Picasso fetches and decodes off the main thread and sets the image view when done, so
        // run returns at once.
        Picasso.with(activity).load(AppConfig.bannerImageUrl).into(activity.trendingBannerImage);
    }
}
