/*
 * Sets the editor's target view alpha straight from seek bar progress, multiplied by 2.5 and
 * truncated to an int.
 */
package com.ralviria.backgroundchanger.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

   final ImageEditing editor;

   AlphaSeekBarListener(ImageEditing editing) {
      this.editor = editing;
   }

   /**
    * View.setAlpha needs API level 11, hence the annotation.
    */
   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   @Override
   public void onProgressChanged(SeekBar seekBar, int progress,
                                 boolean fromUser) {
      // Example: progress 3 gives (int)7.5 = 7.
      editor.targetView.setAlpha((int) (progress * 2.5));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
