/*
 * Keeps the editor's textSize equal to the seek bar progress and applies it to the text view as
 * the user drags.
 */
package com.ralviria.backgroundchanger.activities;

import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final ImageEditing editor;

    TextSizeSeekBarListener(ImageEditing editing) {
        this.editor = editing;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.textSize = progress;
        // The one-argument setTextSize reads the value as scaled pixels, so progress 20 means
        // 20sp.
        editor.textView.setTextSize(editor.textSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
