/*
 * Runnable that requests banner data from ApiClient; BannerResponseCallback stores the image URL
 * and link, then calls MainActivity.updateUi.
 */
package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.api.ApiClient;

class BannerFetchTask implements Runnable {
    final MainActivity activity;

    BannerFetchTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        ApiClient.fetch("", "photovideo_banner/89", false, new BannerResponseCallback(this));
    }
}
