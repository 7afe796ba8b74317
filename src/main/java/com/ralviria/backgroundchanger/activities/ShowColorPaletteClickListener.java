/*
 * Toggles the colour panel of the text toolbar and leaves it as the only open panel. The colour
 * button gets its highlighted image, the other toolbar buttons get their normal images, and the
 * blur, style, font and pattern panels are hidden. On every click the colour grid gets a new
 * ColorAdapter over ImageEditing.colors and a new ColorSelectedListener, which reaches the editor
 * through this listener.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.adapters.ColorAdapter;

class ShowColorPaletteClickListener implements View.OnClickListener {

    final ImageEditing editor;

     ShowColorPaletteClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    @Override
    public void onClick(View v) {
        if (editor.textView.getText().toString().equalsIgnoreCase("")) {

        } else {

        }

        // Only GONE counts as closed, so a visible or INVISIBLE panel is hidden.
        if (editor.colorPanel.getVisibility() == View.GONE) {

            editor.colorPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.colorPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));

            editor.colorPanel.setVisibility(View.VISIBLE);
        } else {
            editor.colorPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_in));
            editor.colorPanel.startAnimation(AnimationUtils.loadAnimation(editor.getApplicationContext(), R.anim.push_up_out));
            editor.colorPanel.setVisibility(View.GONE);
        }
        // The button images and the other panels are set the same way whether the panel has just
        // opened or closed.
        editor.addTextButton.setImageResource(R.mipmap.btn_add_text);
        editor.colorButton.setImageResource(R.mipmap.btn_color_hover);
        editor.textSizeButton.setImageResource(R.mipmap.btn_text_size);
        editor.patternButton.setImageResource(R.mipmap.btn_pattern);
        editor.styleButton.setImageResource(R.mipmap.btn_style);
        editor.blurButton.setImageResource(R.drawable.ic_blur);
        editor.blurPanel.setVisibility(View.GONE);
        editor.textStylePanel.setVisibility(View.GONE);
        editor.fontPanel.setVisibility(View.GONE);
        editor.patternPanel.setVisibility(View.GONE);

        // Adapter and listener are set again on each click; ColorSelectedListener looks up
        // ImageEditing.colors by grid position, so both must list the same colours in the same
        // order.
        editor.colorGrid.setAdapter(new ColorAdapter(editor, ImageEditing.colors));
        editor.colorGrid.setOnItemClickListener(new ColorSelectedListener(this));
    }
}
