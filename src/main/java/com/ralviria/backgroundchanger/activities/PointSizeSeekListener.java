/*
 * Passes each seek bar progress value, unscaled, to editor.eraseView.setPointSize on every change,
 * whether the change came from the user or from code. Starting and stopping tracking do nothing.
 */
package com.ralviria.backgroundchanger.activities;

import android.widget.SeekBar;

class PointSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraseImage editor;
    PointSizeSeekListener(EraseImage editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.eraseView.setPointSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
