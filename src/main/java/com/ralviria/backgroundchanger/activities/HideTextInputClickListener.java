/*
 * Click handler for the text dialog's input area. Whatever the area's state, it ends GONE and a
 * keyboard-hiding task is posted for it.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

class HideTextInputClickListener implements View.OnClickListener {
    /**
     * Activity whose textInputLayout field this acts on; the field is read at each click, so the
     * listener sees the current view.
     */
    final ImageEditing editor;
    HideTextInputClickListener(ImageEditing editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // A GONE panel is made VISIBLE here. Then the unconditional steps below run as well.
        if (editor.textInputLayout.getVisibility() == View.GONE) {
            editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            // The second startAnimation replaces the first, so only push_up_in plays.
            editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.textInputLayout.setVisibility(View.VISIBLE);
        }
        // This runs in both cases, so the panel always ends GONE with the keyboard closed.
        editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
        editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
        editor.textInputLayout.setVisibility(View.GONE);
        // closeInput posts a HideKeyboardRunnable for the area, so it runs after this click
        // handler returns.
        ImageEditing.closeInput(editor.textInputLayout);
    }
}
