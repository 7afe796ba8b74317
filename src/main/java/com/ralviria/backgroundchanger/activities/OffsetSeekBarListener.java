/*
 * Sends seek bar progress, raised by 100, to the editor as the target view's offset, and labels
 * the bar relative to its middle.
 */
package com.ralviria.backgroundchanger.activities;

import android.widget.SeekBar;

class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final ImageEditing editor;

   OffsetSeekBarListener(ImageEditing editing) {
      this.editor = editing;
   }

   public void onProgressChanged(SeekBar seekBar, int progress,
                                 boolean fromUser) {

      // The editor gets progress + 100, so progress 0 arrives as 100.
      ImageEditing.setTargetOffset(editor, editor.targetView,
            progress + 100);


      // the label shows the position relative to the middle of the bar
      if (progress == 190) {
         editor.offsetLabel.setText("0");
      } else if (progress > 190) {

         // The label treats 380 as the top and 190 as the middle; progress 285 gives
         // (int)(285/380*100) - 50 = 75 - 50 = 25.
         editor.offsetLabel.setText(""
               + ((int) (progress / 380f * 100) - 50));
      } else {
         editor.offsetLabel.setText(""
               + ((int) (progress / 380f * 100) - 50));
      }

   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
