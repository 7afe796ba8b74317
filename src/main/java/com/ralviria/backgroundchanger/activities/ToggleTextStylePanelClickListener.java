/*
 * Toggles the text style panel and hides the blur, pattern, font and colour panels. The text size
 * button gets its highlighted image and the other buttons their normal ones. Unlike the colour,
 * font and pattern toggles, it sets no grid adapter or item listener.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

class ToggleTextStylePanelClickListener implements View.OnClickListener {

    final ImageEditing editor;

    ToggleTextStylePanelClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onClick(View v) {

        if (editor.textView.getText().toString().equalsIgnoreCase("")) {

        } else {

        }

        // Only GONE counts as closed, so a visible or INVISIBLE panel is hidden.
        if (editor.textStylePanel.getVisibility() == View.GONE) {

            editor.textStylePanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.textStylePanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.textStylePanel.setVisibility(View.VISIBLE);
        } else {
            editor.textStylePanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.textStylePanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.textStylePanel.setVisibility(View.GONE);
        }
        // Button images and the other panels are set the same way in both branches, so only one
        // text panel stays open.
        editor.addTextButton.setImageResource(R.mipmap.btn_add_text);
        editor.colorButton.setImageResource(R.mipmap.btn_color);
        editor.textSizeButton.setImageResource(R.mipmap.btn_text_size_hover);
        editor.patternButton.setImageResource(R.mipmap.btn_pattern);
        editor.styleButton.setImageResource(R.mipmap.btn_style);
        editor.blurButton.setImageResource(R.drawable.ic_blur);
        editor.blurPanel.setVisibility(View.GONE);
        editor.patternPanel.setVisibility(View.GONE);
        editor.fontPanel.setVisibility(View.GONE);
        editor.colorPanel.setVisibility(View.GONE);
    }
}
