/*
 * Toggles the font panel and hides the blur, text style, colour and pattern panels. The style
 * button gets its highlighted image, while the add-text, colour, size, pattern and blur buttons
 * get their normal ones. Each click gives the font grid a new FontAdapter over fontPaths and a new
 * FontSelectedListener, which reaches the editor through this listener.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.adapters.FontAdapter;

class ShowFontPanelClickListener implements View.OnClickListener {

    final ImageEditing editor;

     ShowFontPanelClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onClick(View v) {
        if (editor.textView.getText().toString().equalsIgnoreCase("")) {

        } else {

        }

        // Only GONE counts as closed, so a visible or INVISIBLE panel is hidden.
        if (editor.fontPanel.getVisibility() == View.GONE) {

            editor.fontPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));

            editor.fontPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));

            editor.fontPanel.setVisibility(View.VISIBLE);
        } else {
            editor.fontPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.fontPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.fontPanel.setVisibility(View.GONE);
        }
        // Button images and the other panels are set the same way in both branches, so only one
        // text panel stays open.
        editor.addTextButton.setImageResource(R.mipmap.btn_add_text);
        editor.colorButton.setImageResource(R.mipmap.btn_color);
        editor.textSizeButton.setImageResource(R.mipmap.btn_text_size);
        editor.patternButton.setImageResource(R.mipmap.btn_pattern);
        editor.styleButton.setImageResource(R.mipmap.btn_style_hover);
        editor.blurButton.setImageResource(R.drawable.ic_blur);
        editor.blurPanel.setVisibility(View.GONE);
        editor.textStylePanel.setVisibility(View.GONE);
        editor.colorPanel.setVisibility(View.GONE);
        editor.patternPanel.setVisibility(View.GONE);

        // FontSelectedListener loads fontPaths[position], so the adapter must be built from this
        // same array for a tapped cell to match its font.
        editor.fontGrid.setAdapter(new FontAdapter(editor, editor.fontPaths));
        editor.fontGrid.setOnItemClickListener(new FontSelectedListener(this
                ));
    }
}
