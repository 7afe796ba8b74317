package com.ralviria.backgroundchanger.activities;

import android.view.View;

/**
 * Forwards every click to ImageEditing.toggleFilterPanel and keeps no state of its own.
 */
class ImageEditingToggleListener implements View.OnClickListener {

    private final ImageEditing editing;

    ImageEditingToggleListener(ImageEditing editing) {
        this.editing = editing;
    }

    @Override
    public void onClick(View v) {
        editing.toggleFilterPanel();
    }
}
