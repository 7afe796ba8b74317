/*
 * Toggles the pattern panel and hides the blur, text style, font and colour panels. The pattern
 * button gets its highlighted image and the other toolbar buttons their normal ones. Each click
 * gives the panel a new PatternAdapter over patternIds and a new PatternSelectedListener, which
 * reaches the editor through this listener.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.adapters.PatternAdapter;

class ShowPatternPanelClickListener implements View.OnClickListener {

    final ImageEditing editor;

     ShowPatternPanelClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onClick(View v) {
        if (editor.textView.getText().toString().equalsIgnoreCase("")) {

        } else {

        }

        // Only GONE counts as closed, so a visible or INVISIBLE panel is hidden.
        if (editor.patternPanel.getVisibility() == View.GONE) {

            editor.patternPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.patternPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.patternPanel.setVisibility(View.VISIBLE);
        } else {
            editor.patternPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.patternPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.patternPanel.setVisibility(View.GONE);
        }
        // Button images and the other panels are set the same way in both branches, so only one
        // text panel stays open.
        editor.addTextButton.setImageResource(R.mipmap.btn_add_text);
        editor.colorButton.setImageResource(R.mipmap.btn_color);
        editor.textSizeButton.setImageResource(R.mipmap.btn_text_size);
        editor.patternButton.setImageResource(R.mipmap.btn_pattern_hover);
        editor.styleButton.setImageResource(R.mipmap.btn_style);
        editor.blurButton.setImageResource(R.drawable.ic_blur);
        editor.blurPanel.setVisibility(View.GONE);
        editor.textStylePanel.setVisibility(View.GONE);
        editor.fontPanel.setVisibility(View.GONE);
        editor.colorPanel.setVisibility(View.GONE);

        // Unlike the colour and font toggles, the adapter and item listener go on patternPanel
        // itself, so that panel is the grid. PatternSelectedListener decodes patternIds[position],
        // so the adapter must use the same array.
        editor.patternPanel.setAdapter(new PatternAdapter(editor, editor.patternIds));
        editor.patternPanel.setOnItemClickListener(new PatternSelectedListener(this));
    }
}
