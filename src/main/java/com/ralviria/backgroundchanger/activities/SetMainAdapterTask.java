package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.adapters.MainAppListAdapter;

/**
 * Sets appListView's adapter; run it on the UI thread, since views can't be touched from others.
 */
class SetMainAdapterTask implements Runnable {
    final MainActivity activity;
    final MainAppListAdapter adapter;

    SetMainAdapterTask(MainActivity mainActivity, MainAppListAdapter adapter) {
        this.activity = mainActivity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.appListView.setAdapter(this.adapter);
    }
}
