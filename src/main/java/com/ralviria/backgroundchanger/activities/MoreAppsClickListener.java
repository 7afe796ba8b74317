/*
 * Click handler that hands every click to openMoreApps on the MainActivity it was built with.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

/**
 * Forwards any click to openMoreApps; the clicked view is ignored.
 */
class MoreAppsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreAppsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openMoreApps();
    }
}
