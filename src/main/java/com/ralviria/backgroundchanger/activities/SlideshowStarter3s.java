/*
 * Runnable that starts the third slideshow. It makes a Handler on the calling thread's Looper, so
 * that thread must have one, and schedules SlideshowTask3s for 3000 ms later.
 */
package com.ralviria.backgroundchanger.activities;

import android.os.Handler;

class SlideshowStarter3s implements Runnable {
    final MainActivity activity;

    SlideshowStarter3s(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        Handler handler = new Handler();
        handler.postDelayed(new SlideshowTask3s(this, handler), 3000);
    }
}
