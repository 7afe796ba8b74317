/*
 * Touch points go into the static points list, and onTouch decides when the outline is closed.
 * onDraw reads the list in steps of two to build a dashed white path over the background bitmap.
 * The crop size comes from CropImageActivity.cropWidth and cropHeight when both are positive, and
 * is 700 by 500 otherwise. Closing the outline shows a dialog whose two choices are handled by
 * CropConfirmClickListener and NonCropClickListener. reset clears the points and turns drawing
 * back on.
 */
package com.ralviria.backgroundchanger.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralviria.backgroundchanger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user trace an outline over a scaled copy of MainActivity.bitmap. Closing the
 * outline turns drawing off and opens the crop confirmation dialog.
 */
public class CropView extends View implements View.OnTouchListener {
    int step = 2;
    boolean drawEnabled = true;
    /**
     * endPoint is written both by onDraw and by the ACTION_UP branch of onTouch.
     */
    Point startPoint = null, endPoint;
    /**
     * Static, so every CropView shares it, and each new CropView replaces it with a fresh list; it
     * holds raw Point objects.
     */
    public static List points;
    /**
     * Set on the first accepted touch, and cleared by both dialog listeners.
     */
    boolean hasStartPoint = false;
    int cropHeight = 500, cropWidth = 700;
    Context context;
    Bitmap background;
    private Paint paint;

    public CropView(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);

        Bitmap bitmap = MainActivity.bitmap;
        if (CropImageActivity.cropHeight > 0 && CropImageActivity.cropWidth > 0) {
            cropHeight = CropImageActivity.cropHeight;
            cropWidth = CropImageActivity.cropWidth;
        } else {
            cropHeight = 500;
            cropWidth = 700;
        }
        // Scaled to the exact target size, ignoring the aspect ratio: a 1000 by 1000 source with
        // no crop size set becomes 700 by 500.
        background = Bitmap.createScaledBitmap(bitmap, cropWidth, cropHeight, true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Dashes are 10 px drawn, then 20 px skipped.
        paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
        setOnTouchListener(this);
        points = new ArrayList();
        hasStartPoint = false;
    }

    // True when start lies within 3px of touch and enough points were drawn.
    private boolean isNearStart(Point start, Point touch) {
        int left = touch.x - 3;
        int top = touch.y - 3;
        int right = touch.x + 3;
        int bottom = touch.y + 3;

        // The bounds are exclusive. With touch.x = 100, only x from 98 to 102 passes, and the
        // same holds for y.
        if (left < start.x && start.x < right && top < start.y && start.y < bottom) {
            // The count check keeps the first few touches, which lie close to the start point,
            // from closing the outline at once.
            if (points.size() >= 10) {
                return true;
            }
        }
        return false;
    }

    private void showConfirmDialog() {
        // A translucent theme with a transparent window background, so only the crop_confirmation
        // layout is visible.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.crop_confirmation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside dismisses the dialog without choosing; drawEnabled stays false, so no
        // more points are added until reset runs.
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(R.id.crop)).setOnClickListener(new CropConfirmClickListener(this, dialog));
        ((TextView) dialog.findViewById(R.id.non_crop)).setOnClickListener(new NonCropClickListener(this));
        dialog.show();
    }

    /**
     * Turns drawing back on after an outline was closed, and restores the paint colour and style
     * set in the constructor.
     */
    public void reset() {
        points.clear();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        drawEnabled = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(background, 0, 0, null);
        Path path = new Path();
        boolean first = true;
        // Index 0 starts the path. Each later even index i draws a curve with point i as control
        // and point i+1 as end, and a lone last index draws a straight line. With five points this
        // gives moveTo p0, quadTo(p2, p3), lineTo p4.
        for (int i = 0; i < points.size(); i += 2) {
            Point point = (Point) points.get(i);
            if (first) {
                first = false;
                path.moveTo(point.x, point.y);
            } else if (i < points.size() - 1) {
                Point next = (Point) points.get(i + 1);
                path.quadTo(point.x, point.y, next.x, next.y);
            } else {
                // endPoint is set here only when the point count is odd.
                endPoint = (Point) points.get(i);
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While drawEnabled is true, every touch event adds a point, whether it is a down, move or
        // up event.
        Point touchPoint = new Point();
        touchPoint.x = (int) event.getX();
        touchPoint.y = (int) event.getY();
        if (drawEnabled) {
            if (hasStartPoint) {
                // Coming back near the start after at least ten points appends startPoint itself,
                // so the path ends exactly on it, and drawing stops.
                if (isNearStart(startPoint, touchPoint)) {
                    points.add(startPoint);
                    drawEnabled = false;
                    showConfirmDialog();
                } else {
                    points.add(touchPoint);
                }
            } else {
                points.add(touchPoint);
            }

            // The first accepted touch becomes startPoint; the branch above has already added it
            // to points.
            if (!hasStartPoint) {
                startPoint = touchPoint;
                hasStartPoint = true;
            }
        }

        // invalidate runs even when drawing is off.
        invalidate();
        Log.e("Hi  ==>", "Size: " + touchPoint.x + " " + touchPoint.y);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            Log.d("Action up*******>>>>", "called");
            endPoint = touchPoint;
            // On release with more than 12 points, the outline is closed by appending startPoint.
            // A release near the start is left out because the branch above has already closed it
            // and set drawEnabled to false, which prevents a second dialog.
            if (drawEnabled && points.size() > 12 && !isNearStart(startPoint, endPoint)) {
                drawEnabled = false;
                points.add(startPoint);
                showConfirmDialog();
            }
        }
        // Returning true keeps the move and up events of the gesture coming to this listener.
        return true;
    }
}
