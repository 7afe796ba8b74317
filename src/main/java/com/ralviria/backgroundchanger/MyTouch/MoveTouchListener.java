/*
 * Drives a pan and pinch gesture on a view from its touch events, keeping per-gesture state in
 * fields, so each instance serves one view. startDistance doubles as the mode. At 0 a one-finger
 * drag moves the view, and a positive value is the pinch baseline. After any finger lifts, -1
 * blocks both until the next first touch.
 */
package com.ralviria.backgroundchanger.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and zooms it with two: the view's scale follows the
 * change in distance between the fingers.
 */
public class MoveTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    private float startDistance, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used for dragging because the view's own coordinates
                // shift as it is translated.
                lastX = event.getRawX();
                lastY = event.getRawY();
                startDistance = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startDistance > 0) {
                        // Example: with startScale 1, fingers 200 px apart at the second touch and
                        // 300 px now, the scale is 1.5. The > 0 test also avoids dividing by a
                        // zero distance.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (startDistance == 0) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The view stays where the zoom left it until the last finger lifts.
                startDistance = -1;
                break;
        }
        // Returning true claims ACTION_DOWN; without that the view would get no further events of
        // the gesture.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
