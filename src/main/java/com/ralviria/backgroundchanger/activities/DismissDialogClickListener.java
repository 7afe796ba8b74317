package com.ralviria.backgroundchanger.activities;

import android.view.View;

/**
 * Dismisses editor.textDialog as it is at click time.
 */
class DismissDialogClickListener implements View.OnClickListener{
    final ImageEditing editor ;

    DismissDialogClickListener(ImageEditing editor ){
        this.editor=editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.textDialog.dismiss();
    }
}
