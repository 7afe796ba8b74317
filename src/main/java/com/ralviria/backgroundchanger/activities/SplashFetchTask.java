/*
 * Runnable that requests the main app list from ApiClient; SplashAppListCallback fills AppData's
 * main lists and then calls MainActivity.setupAppList.
 */
package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.api.ApiClient;

class SplashFetchTask implements Runnable {
    final MainActivity activity;

    SplashFetchTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        ApiClient.fetch("", "photovideo_splash2/89/1", false, new SplashAppListCallback(this));
    }
}
