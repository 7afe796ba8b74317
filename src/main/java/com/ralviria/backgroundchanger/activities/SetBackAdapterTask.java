/*
 * Runnable that puts the given BackAppListAdapter on BackActivity's gridView; because it touches a
 * view, it must run on the UI thread.
 */
package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.adapters.BackAppListAdapter;

class SetBackAdapterTask implements Runnable {
    final BackActivity activity;
    final BackAppListAdapter adapter;

    SetBackAdapterTask(BackActivity backActivity, BackAppListAdapter adapter) {
        this.activity = backActivity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.gridView.setAdapter(this.adapter);
    }
}
