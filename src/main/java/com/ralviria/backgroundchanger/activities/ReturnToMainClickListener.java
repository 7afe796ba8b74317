/*
 * Leaves BackActivity and returns to MainActivity.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.Intent;
import android.view.View;

class ReturnToMainClickListener implements View.OnClickListener {

    final BackActivity activity;

    ReturnToMainClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(),
                MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it; this
        // activity then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
