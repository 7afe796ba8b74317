/*
 * Runnable that starts the first slideshow. It makes a Handler on the calling thread's Looper, so
 * that thread must have one, and schedules SlideshowTask1s for 1500 ms later.
 */
package com.ralviria.backgroundchanger.activities;

import android.os.Handler;

class SlideshowStarter1s implements Runnable {
    final MainActivity activity;

    SlideshowStarter1s(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        Handler handler = new Handler();
        handler.postDelayed(new SlideshowTask1s(this, handler), 1500);
    }
}
