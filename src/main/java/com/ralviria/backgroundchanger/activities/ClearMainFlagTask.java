/*
 * Runnable that clears MainActivity's exitPending flag; when that happens depends only on who
 * posts it.
 */
package com.ralviria.backgroundchanger.activities;

class ClearMainFlagTask implements Runnable {
    final MainActivity activity;

    ClearMainFlagTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        this.activity.exitPending = false;
    }
}
