/*
 * Runnable that starts the second slideshow. It makes a Handler on the calling thread's Looper, so
 * that thread must have one, and schedules SlideshowTask2s for 2500 ms later.
 */
package com.ralviria.backgroundchanger.activities;

import android.os.Handler;

class SlideshowStarter2s implements Runnable {
    final MainActivity activity;

    SlideshowStarter2s(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        Handler handler = new Handler();
        handler.postDelayed(new SlideshowTask2s(this, handler), 2500);
    }
}
