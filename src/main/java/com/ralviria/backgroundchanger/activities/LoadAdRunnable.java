package com.ralviria.backgroundchanger.activities;

import com.a.a.h_2;
import com.ralviria.backgroundchanger.AppConfig;

/**
 * Holds the activity so the call can run later from whatever posts this Runnable.
 */
class LoadAdRunnable implements Runnable {
    final MainActivity activity;

    LoadAdRunnable(MainActivity mainActivity) {
        this.activity= mainActivity;
    }
    @Override
    public void run() {
        h_2.a(activity).a(AppConfig.savedPath).a(activity.trendingBannerImage);
    }
}
