/*
 * Starts the home screen image rotation by posting the first RotateImageRunnable 2000 ms later.
 */
package com.ralviria.backgroundchanger.activities;

import android.os.Handler;

class ScheduleRandomImageRunnable implements Runnable {

    final MainActivity activity;

    ScheduleRandomImageRunnable(MainActivity mainActivity) {
        this.activity= mainActivity;
    }

    @Override
    public void run() {

        // The Handler is bound to the looper of the thread that runs this, so the rotation runs on
        // that thread.
        final Handler handler = new Handler();
        handler.postDelayed(new RotateImageRunnable(this,handler), 2000);
    }
}
