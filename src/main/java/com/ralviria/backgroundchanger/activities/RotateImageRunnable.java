package com.ralviria.backgroundchanger.activities;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class RotateImageRunnable implements Runnable{

    final ScheduleRandomImageRunnable parent;
    final Handler handler;

    RotateImageRunnable(ScheduleRandomImageRunnable parent, Handler handler) {
        this.parent= parent;
        this.handler= handler;
    }

    @Override
    public void run() {
        // Once home is destroyed the rotation stops, so it no longer holds the screen
        if (parent.activity.isDestroyed()) {
            return;
        }

        Random r = new Random();
        List<Integer> randomized = new ArrayList<Integer>();
        // Both indices are drawn in random order, so the image left visible is the second one set,
        // and storeIndex ends matching it.
        for (int i = 0; i < 2; i++) {
            Integer index;
            // pick an index not shown yet in this round
            do {

                // nextInt(2) needs randomImages to hold at least two entries.
                index = r.nextInt(2);
            } while (randomized.contains(index));
            randomized.add(index);
            parent.activity.randomImageView
                    .setImageResource(parent.activity.randomImages[index]);
            if (index == 0) {
                parent.activity.storeIndex = index;
            }
            if (index == 1) {
                parent.activity.storeIndex = index;
            }
        }
        // Reposts itself every 2000 ms and keeps rotating until home is destroyed.
        handler.postDelayed(this, 1000 * 2);

    }
}
