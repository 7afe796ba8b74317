package com.ralviria.backgroundchanger.activities;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Swaps slideshowImage3s every 3000 ms; slideshowIndex3s tells SlideshowClickListener3s which image
 * is showing.
 */
class SlideshowTask3s implements Runnable {
    final SlideshowStarter3s starter;
    final Handler handler;

    SlideshowTask3s(SlideshowStarter3s slideshowStarter, Handler handler) {
        this.starter = slideshowStarter;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Once home is destroyed the slideshow stops, so it no longer holds the screen
        if (this.starter.activity.isDestroyed()) {
            return;
        }
        Random random = new Random();
        List<Integer> list = new ArrayList<>();
        // Picks both images in random order; the last one picked stays shown
        for (int i = 0; i < 2; i++) {
            int index;
            // nextInt(2) gives 0 or 1; the second pass retries until it draws the other value.
            do {
                index = random.nextInt(2);
            } while (list.contains(index));
            list.add(index);
            // slideshowImages3s needs entries at indices 0 and 1.
            this.starter.activity.slideshowImage3s.setImageResource(this.starter.activity.slideshowImages3s[index]);
            if (index == 0) {
                this.starter.activity.slideshowIndex3s = index;
            }
            if (index == 1) {
                this.starter.activity.slideshowIndex3s = index;
            }
        }
        // Repeats until home is destroyed.
        this.handler.postDelayed(this, 3000);
    }
}
