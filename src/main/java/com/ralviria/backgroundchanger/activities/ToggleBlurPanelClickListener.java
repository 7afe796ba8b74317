/*
 * Click handler for the blur button of the text dialog's toolbar. It flips blurPanel between GONE
 * and VISIBLE, then hides the size, pattern, font and colour panels and resets all six toolbar
 * images. Each branch starts two animations, and only the second one started stays on the view.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

/**
 * Toggles blurPanel and closes the other tool panels. Every toolbar button, blur included, is set
 * to its normal image, so none shows as active.
 */
class ToggleBlurPanelClickListener implements View.OnClickListener {
    /**
     * The activity whose dialog views this changes; every field used here must already be set by
     * onCreate.
     */
    final ImageEditing editor;

    ToggleBlurPanelClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onClick(View v) {

        if (editor.textView.getText().toString().equalsIgnoreCase("")) {

        } else {

        }

        // GONE counts as closed, so a second tap hides the panel.
        if (editor.blurPanel.getVisibility() == View.GONE) {

            editor.blurPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.blurPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.blurPanel.setVisibility(View.VISIBLE);
        } else {
            // Reached for VISIBLE and also for INVISIBLE, so an INVISIBLE panel is set GONE rather
            // than shown.
            editor.blurPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.blurPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.blurPanel.setVisibility(View.GONE);
        }
        editor.addTextButton.setImageResource(R.mipmap.btn_add_text);
        editor.colorButton.setImageResource(R.mipmap.btn_color);
        editor.textSizeButton.setImageResource(R.mipmap.btn_text_size);
        editor.patternButton.setImageResource(R.mipmap.btn_pattern);
        editor.styleButton.setImageResource(R.mipmap.btn_style);
        editor.blurButton.setImageResource(R.drawable.ic_blur);
        // Every other tool panel is closed so only one is open at a time.
        editor.textStylePanel.setVisibility(View.GONE);
        editor.patternPanel.setVisibility(View.GONE);
        editor.fontPanel.setVisibility(View.GONE);
        // blurPanel is not in this list, so the toggle above alone decides its state.
        editor.colorPanel.setVisibility(View.GONE);


    }
}
