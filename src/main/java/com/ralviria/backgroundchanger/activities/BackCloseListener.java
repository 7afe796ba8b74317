/*
 * Click handler that finishes the BackActivity it was built with, closing that screen on any tap.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

class BackCloseListener implements View.OnClickListener {

    final BackActivity activity;

    BackCloseListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
