/*
 * Passes seek bar progress unchanged to the editor as the target view's scale and labels the bar
 * relative to its middle.
 */
package com.ralviria.backgroundchanger.activities;

import android.widget.SeekBar;

class ScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditing editor;

    ScaleSeekBarListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        editor.setTargetScale(editor.targetView,
                progress);

        // The label treats 22 as the top and 11 as the middle. Progress 11 shows 0, 0 shows -50,
        // and 22 gives (int)(22/22*100) - 50 = 50.
        if (progress == 11) {
            editor.scaleLabel.setText("0");
        } else if (progress > 11) {

            editor.scaleLabel.setText(""
                    + ((int) (progress / 22f * 100) - 50));
        } else {
            editor.scaleLabel.setText(""
                    + ((int) (progress / 22f * 100) - 50));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
