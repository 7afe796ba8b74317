package com.ralviria.backgroundchanger.activities;

/**
 * Only resets backPressedOnce; when that happens depends on who posts this task.
 */
class ClearBackFlagTask implements Runnable {
    final BackActivity activity;

    ClearBackFlagTask(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
