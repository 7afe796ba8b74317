/*
 * Runnable that requests the back-screen app list from ApiClient and hands the reply to
 * BackSplashResponseCallback, which fills the grid data.
 */
package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.api.ApiClient;

class BackSplashFetchTask implements Runnable {
    final BackActivity activity;

    BackSplashFetchTask(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void run() {
        ApiClient.fetch("", "photovideo_splash2/89/2", false, new BackSplashResponseCallback(this));
    }
}
