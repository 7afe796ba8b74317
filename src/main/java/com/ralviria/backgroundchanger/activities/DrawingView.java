/*
 * An eraser view that copies a source bitmap into a screen-sized layer and lets touch strokes cut
 * it away. Each stroke is drawn into the layer twice: first with keepPaint in DST_IN mode, then
 * with erasePaint in CLEAR mode. onDraw shows the layer. setPointSize sets the brush width used
 * from the next touch event. setTouchMode swaps this eraser for a move listener or removes touch
 * handling.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ralviria.backgroundchanger.MyTouch.MoveTouchListener;

import java.util.ArrayList;

public class DrawingView extends View implements View.OnTouchListener {
    /**
     * A screen-sized ARGB_8888 bitmap that holds the edited pixels; the canvas field draws into
     * it.
     */
    Bitmap layer;
    Bitmap source;
    Canvas canvas;
    Paint erasePaint;
    Paint keepPaint;
    private ArrayList paths = new ArrayList();
    private ArrayList redoPaths = new ArrayList();
    Path currentPath;
    int touchX = -100;
    int touchY = -100;
    private float pointSize = 50.0f;
    String touchMode = "";

    public DrawingView(Context context, Bitmap source) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Sized to the display, not to the source. Since the source is drawn at 0,0, a larger
        // source is cut off at the right and bottom, and a smaller one leaves transparent space.
        layer = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        this.source = source;
        canvas = new Canvas();
        canvas.setBitmap(layer);
        canvas.drawBitmap(this.source, 0.0f, 0.0f, null);
        erasePaint = new Paint();
        // Alpha 0 together with the CLEAR mode below makes every pixel under the stroke fully
        // transparent.
        erasePaint.setAlpha(0);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);
        keepPaint = new Paint();
        keepPaint.setColor(Color.BLACK);
        keepPaint.setStyle(Paint.Style.STROKE);
        keepPaint.setStrokeJoin(Paint.Join.ROUND);
        keepPaint.setStrokeCap(Paint.Cap.ROUND);
        // keepPaint's stroke is set 10 px wider than the erase stroke on each touch event.
        keepPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        currentPath = new Path();
        paths.add(currentPath);
    }

    public float getPointSize() {
        return pointSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Object path : paths) {
            canvas.drawBitmap(layer, 0.0f, 0.0f, null);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are truncated to whole pixels before they are added to the path.
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        // Widths are read on every event, and the whole current path is redrawn, so a size change
        // during a stroke applies to the entire stroke.
        erasePaint.setStrokeWidth(pointSize);
        keepPaint.setStrokeWidth(pointSize + 10.0f);
        switch (event.getAction()) {
            // Any other action, such as CANCEL, returns false without redrawing.
            case MotionEvent.ACTION_DOWN:
                // Each event redraws the full current path, not just the new segment. Repeating
                // CLEAR over pixels that are already cleared leaves them unchanged.
                currentPath.moveTo(touchX, touchY);
                canvas.drawPath(currentPath, keepPaint);
                canvas.drawPath(currentPath, erasePaint);
                break;
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(touchX, touchY);
                canvas.drawPath(currentPath, keepPaint);
                canvas.drawPath(currentPath, erasePaint);
                // The finished path is kept in paths, and a fresh Path starts the next stroke.
                paths.add(currentPath);
                currentPath = new Path();
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(touchX, touchY);
                canvas.drawPath(currentPath, keepPaint);
                canvas.drawPath(currentPath, erasePaint);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * mode must be non-null. "true" restores erasing, "false" switches to MoveTouchListener, and
     * anything else removes touch handling.
     */
    public void setTouchMode(String mode) {
        touchMode = mode;
        if (mode.equals("true")) {
            setOnTouchListener(this);
        } else if (mode.equals("false")) {
            // A new MoveTouchListener is created on each call with "false".
            setOnTouchListener(new MoveTouchListener());
        } else {
            setOnTouchListener(null);
        }
    }

    /**
     * Takes effect on the next touch event. A width of 0 makes Android draw one-pixel hairline
     * strokes.
     */
    public void setPointSize(float pointSize) {
        this.pointSize = pointSize;
    }
}
