/*
 * Click handler that only calls the editor's refreshEditor.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

class RunEditorActionClickListener implements View.OnClickListener {
    final ImageEditing editor;

    RunEditorActionClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onClick(View v) {

        editor.refreshEditor();
    }
}
