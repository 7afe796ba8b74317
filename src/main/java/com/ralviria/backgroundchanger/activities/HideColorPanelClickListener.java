/*
 * Click handler for the text dialog's hide-colour button; it reaches ImageEditing.colorPanel
 * directly through the editor passed in.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

/**
 * Hides the colour panel at once. The toolbar button images and the other tool panels are left as
 * they are.
 */
class HideColorPanelClickListener implements View.OnClickListener {

    final ImageEditing editor;

     HideColorPanelClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    @Override
    public void onClick(View v) {
        // Of the two animations only push_up_out, started last, stays on the view, and GONE then
        // frees the panel's layout space.
        editor.colorPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
        editor.colorPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
        editor.colorPanel.setVisibility(View.GONE);
    }
}
