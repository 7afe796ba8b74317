package com.ralviria.backgroundchanger.activities;

import android.view.View;

/**
 * Refreshes the editor, then shows menuPanel. The other editor actions only refresh.
 */
class ShowPanelAfterActionClickListener implements View.OnClickListener {
    final ImageEditing editor;

    ShowPanelAfterActionClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onClick(View v) {

        editor.refreshEditor();
        editor.menuPanel.setVisibility(View.VISIBLE);
    }
}
