/*
 * Handles the dialog's other choice. It sets CropImageActivity.invertMask to false and hasMask to
 * true, finishes the hosting activity, opens EraseImage and clears the crop view's start point.
 * Unlike the confirm listener, it does not dismiss the dialog itself.
 */
package com.ralviria.backgroundchanger.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class NonCropClickListener implements View.OnClickListener {
    final CropView cropView;
    NonCropClickListener(CropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onClick(View v) {
        Intent nextIntent = new Intent(cropView.context, EraseImage.class);
        CropImageActivity.invertMask = false;
        ((Activity) cropView.getContext()).finish();
        cropView.context.startActivity(nextIntent);
        cropView.hasStartPoint = false;
        CropImageActivity.hasMask = true;
    }

}
