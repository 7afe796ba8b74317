/*
 * Click listener that goes back to MainActivity in a new task and finishes the crop screen.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.Intent;
import android.view.View;

class CropHomeClickListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropHomeClickListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public void onClick(View view) {
        Intent homeIntent = new Intent(this.activity, MainActivity.class);
        // CLEAR_TASK removes every earlier activity of the task, so pressing back will not return
        // to them.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(homeIntent);
        this.activity.finish();
    }
}
