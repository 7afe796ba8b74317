/*
 * Confirms the typed text. It closes the soft input, hides the input layout and shows the confirm
 * bar. When the input is not empty, it stores the input as currentText and restyles the preview
 * with the current text mode and layout size.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.ralviria.backgroundchanger.R;

class ApplyTextClickListener implements View.OnClickListener {
    final ImageEditing editor;

     ApplyTextClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onClick(View v) {
        ImageEditing.closeInput(editor.textInput);
        editor.textInputLayout.setVisibility(View.GONE);
        editor.confirmBar.setVisibility(View.VISIBLE);
        editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
        editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
        // Empty input leaves currentText as it was and only shows a toast.
        if (editor.textInput.getText().toString().equals("")) {
            Toast.makeText(editor, "add text first", Toast.LENGTH_SHORT).show();

        } else {
            editor.currentText = editor.textInput.getText().toString();

            ImageEditing.applyTextStyle(editor, editor.currentText, editor.textMode, editor.layoutWidth, editor.layoutHeight);

        }
        // The field is cleared in both branches, so the next entry starts empty.
        editor.textInput.setText("");
    }
}
