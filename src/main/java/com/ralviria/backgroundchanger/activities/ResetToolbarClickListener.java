/*
 * Toggles the text input panel and resets the editor's toolbar, but only while the text field is
 * empty. A hidden panel is shown; a shown panel is hidden and the keyboard closed. Either way, the
 * add-text button gets its hover icon and the other tool buttons get their default icons. The
 * colour, text style, pattern and font panels are hidden as well.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

class ResetToolbarClickListener implements View.OnClickListener {
    final ImageEditing editor ;

    ResetToolbarClickListener(ImageEditing editor){
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // This is true only for empty text. Any typed text, even a single space, makes the click
        // do nothing.
        if (editor.textInput.getText().toString().equalsIgnoreCase("")) {
            if (editor.textInputLayout.getVisibility() == View.GONE) {
                editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
                editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
                editor.textInputLayout.setVisibility(View.VISIBLE);
            } else {
                editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
                editor.textInputLayout.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
                editor.textInputLayout.setVisibility(View.GONE);
                // Closing the keyboard happens only on the hide path; showing the panel leaves the
                // keyboard as it was.
                ImageEditing.closeInput(editor.addTextButton);
            }
            // These resets run on both paths, so the colour, style, pattern and font tools are
            // always closed after the toggle.
            editor.addTextButton.setImageResource(R.mipmap.btn_add_text_hover);
            editor.colorButton.setImageResource(R.mipmap.btn_color);
            editor.textSizeButton.setImageResource(R.mipmap.btn_text_size);
            editor.patternButton.setImageResource(R.mipmap.btn_pattern);
            editor.styleButton.setImageResource(R.mipmap.btn_style);
            editor.blurButton.setImageResource(R.drawable.ic_blur);
            editor.colorPanel.setVisibility(View.GONE);
            editor.textStylePanel.setVisibility(View.GONE);
            editor.patternPanel.setVisibility(View.GONE);
            editor.fontPanel.setVisibility(View.GONE);
        }
    }
}
