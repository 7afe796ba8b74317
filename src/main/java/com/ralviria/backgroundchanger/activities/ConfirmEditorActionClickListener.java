/*
 * Confirm handler that only calls the editor's refreshEditor.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

class ConfirmEditorActionClickListener implements View.OnClickListener{

    final ImageEditing editor;

    ConfirmEditorActionClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    @Override
    public void onClick(View v) {
        editor.refreshEditor();
    }
}
