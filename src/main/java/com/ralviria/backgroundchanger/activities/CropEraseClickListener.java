/*
 * Click listener that copies the crop frame's current height and width into static fields of
 * CropImageActivity and clears hasMask. It then opens EraseImage for a result with request code
 * 20.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.Intent;
import android.view.View;

class CropEraseClickListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropEraseClickListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public void onClick(View view) {
        CropImageActivity.cropHeight = this.activity.cropFrame.getHeight();
        CropImageActivity.cropWidth = this.activity.cropFrame.getWidth();
        CropImageActivity.hasMask = false;
        this.activity.startActivityForResult(new Intent(this.activity, EraseImage.class), 20);
    }
}
