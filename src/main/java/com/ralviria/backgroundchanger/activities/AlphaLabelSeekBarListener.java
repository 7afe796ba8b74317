/*
 * Sends seek bar progress to the editor as the target view's alpha and writes a label that is
 * centred on zero.
 */
package com.ralviria.backgroundchanger.activities;

import android.widget.SeekBar;

class AlphaLabelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditing editor;

    AlphaLabelSeekBarListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        ImageEditing.setTargetAlpha(editor, editor.targetView,
                progress);

        // The label treats 510 as the top of the bar and 255 as its middle, so 255 shows 0;
        // progress 408 gives (int)(408/510*100) - 50 = 80 - 50 = 30.
        if (progress == 255) {
            editor.alphaLabel.setText("0");
        } else if (progress > 255) {
            editor.alphaLabel.setText(""
                    + ((int) (progress / 510f * 100) - 50));
        } else {
            editor.alphaLabel.setText(""
                    + ((int) (progress / 510f * 100) - 50));
        }

    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
