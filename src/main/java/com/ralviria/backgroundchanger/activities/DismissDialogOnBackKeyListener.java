/*
 * Closes the editor's text dialog when the Back key is released.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissDialogOnBackKeyListener implements DialogInterface.OnKeyListener{
    final ImageEditing editor;

    DismissDialogOnBackKeyListener(ImageEditing editing) {
        this.editor = editing;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = true;
        // Only a finished, uncancelled Back release counts and returns true. Other keys return
        // false, so the dialog handles them as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            editor.textDialog.dismiss();
        } else
            handled = false;
        return handled;
    }
}
