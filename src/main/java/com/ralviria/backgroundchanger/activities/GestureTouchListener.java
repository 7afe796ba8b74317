/*
 * Feeds every raw touch on its view into a GestureDetector and returns the detector's result. When
 * the detector does not consume a down event, the view gets no further events for that gesture.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener{
    final ImageEditing editor ;
    final  GestureDetector gestureDetector;
    GestureTouchListener(ImageEditing editor , GestureDetector gestureDetector){
        this.editor = editor;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
