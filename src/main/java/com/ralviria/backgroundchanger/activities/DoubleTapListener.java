/*
 * Consumes double-tap gestures by returning true without acting on them; other gestures get the
 * SimpleOnGestureListener defaults.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ImageEditing editor ;

    DoubleTapListener(ImageEditing editor){
        this.editor = editor;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }
}
