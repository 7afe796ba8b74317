/*
 * Click handler for the text dialog's hide-font button, reaching ImageEditing.fontPanel through
 * the editor it is built with.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

/**
 * Hides the font panel at once. The toolbar button images and the other tool panels are left as
 * they are.
 */
class HideFontPanelClickListener implements View.OnClickListener {
    final ImageEditing editor;

     HideFontPanelClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    @Override
    public void onClick(View v) {
        // push_up_out, started second, replaces push_up_in; GONE then frees the panel's layout
        // space.
        editor.fontPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
        editor.fontPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
        editor.fontPanel.setVisibility(View.GONE);
    }
}
