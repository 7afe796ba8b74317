/*
 * Closes the filter panel that ImageEditing.toggleFilterPanel opens, so the next toggle shows it
 * again; no animation is started.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

/**
 * GONE hides optionsPanel and also frees its layout space.
 */
class HideFilterPanelClickListener implements View.OnClickListener {
    final ImageEditing editor ;
    HideFilterPanelClickListener(ImageEditing editor ) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.optionsPanel.setVisibility(View.GONE);
    }
}
