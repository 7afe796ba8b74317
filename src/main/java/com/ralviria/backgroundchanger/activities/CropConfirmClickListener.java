/*
 * Handles the confirm choice of the crop dialog. It clears the crop view's start point, sets
 * CropImageActivity.invertMask and hasMask to true, finishes the hosting activity, opens
 * EraseImage and dismisses the dialog.
 */
package com.ralviria.backgroundchanger.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class CropConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    final CropView cropView ;
    CropConfirmClickListener(CropView cropView ,Dialog dialog) {
        this.cropView = cropView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        cropView.hasStartPoint = false;
        Intent nextIntent = new Intent(cropView.context, EraseImage.class);
        // NonCropClickListener sets this flag to false, so this value is what tells the two dialog
        // choices apart.
        CropImageActivity.invertMask = true;
        ((Activity) cropView.getContext()).finish();
        cropView.context.startActivity(nextIntent);
        CropImageActivity.hasMask = true;
        dialog.dismiss();
    }

}
