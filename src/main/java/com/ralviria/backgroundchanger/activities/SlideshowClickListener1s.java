/*
 * Click handler for a slideshow banner. It maps MainActivity.slideshowIndex1s to a fixed store
 * page and passes that page to openLink.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

/**
 * Opens the store page for the image SlideshowTask1s last showed; an index other than 0 or 1 opens
 * nothing.
 */
class SlideshowClickListener1s implements View.OnClickListener {
    final MainActivity activity;

    SlideshowClickListener1s(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // The index is read when the click happens, not when the listener was built.
        if (this.activity.slideshowIndex1s == 0) {
            this.activity.openLink("https://play.google.com/store/apps/details?id=com.ralviria.phototovideo&hl=en");
        } else if (this.activity.slideshowIndex1s == 1) {
            this.activity.openLink("https://play.google.com/store/apps/details?id=photovideo.audiovideomixer&hl=en");
        }
    }
}
