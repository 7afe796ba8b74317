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
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ralviria.backgroundchanger.MyTouch.MoveTouchListener;

import java.util.ArrayList;

/**
 * Erases parts of source by drawing touch strokes onto an offscreen layer. onDraw only copies that
 * layer to the screen.
 */
public class DrawingView extends View implements View.OnTouchListener {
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
        // The layer is screen-sized and source is drawn onto it unscaled at 0,0. Anything beyond
        // the screen bounds is cut off.
        layer = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
        // -1 is MATCH_PARENT and 16 is Gravity.CENTER_VERTICAL.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 16));
        this.source = source;
        canvas = new Canvas();
        canvas.setBitmap(layer);
        canvas.drawBitmap(this.source, 0.0f, 0.0f, null);
        erasePaint = new Paint();
        erasePaint.setAlpha(0);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes every pixel under the stroke fully transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);
        keepPaint = new Paint();
        keepPaint.setColor(Color.BLACK);
        keepPaint.setStyle(Paint.Style.STROKE);
        keepPaint.setStrokeJoin(Paint.Join.ROUND);
        keepPaint.setStrokeCap(Paint.Cap.ROUND);
        // DST_IN with an opaque colour leaves the covered layer pixels as they are. This stroke is
        // 10px wider than the erase stroke.
        keepPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        currentPath = new Path();
        // Seeding paths with the first Path means paths is never empty, so onDraw always draws the
        // layer at least once.
        paths.add(currentPath);
    }

    public float getPOINTSIZE() {
        return pointSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer is drawn once for each entry in paths, and entries grow by one per finished
        // stroke.
        for (Object path : paths) {
            canvas.drawBitmap(layer, 0.0f, 0.0f, null);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        // Widths are read on every event and the whole path is redrawn, so a size change
        // mid-stroke applies to the entire current stroke.
        erasePaint.setStrokeWidth(pointSize);
        keepPaint.setStrokeWidth(pointSize + 10.0f);
        switch (event.getAction()) {
            // 0 is DOWN, 1 is UP and 2 is MOVE. Any other action, such as CANCEL, returns false
            // without redrawing.
            case 0:
                currentPath.moveTo((float) touchX, (float) touchY);
                canvas.drawPath(currentPath, keepPaint);
                canvas.drawPath(currentPath, erasePaint);
                break;
            case 1:
                currentPath.lineTo((float) touchX, (float) touchY);
                canvas.drawPath(currentPath, keepPaint);
                canvas.drawPath(currentPath, erasePaint);
                // Only after UP is the path stored and a fresh one started. redoPaths is not
                // touched here.
                paths.add(currentPath);
                currentPath = new Path();
                break;
            case 2:
                currentPath.lineTo((float) touchX, (float) touchY);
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
     * Mode must be non-null. "true" restores erasing, "false" switches to MoveTouchListener, and
     * anything else removes touch handling.
     */
    public void setIs_touch(String Mode) {
        touchMode = Mode;
        if (Mode.equals("true")) {
            setOnTouchListener(this);
        } else if (Mode.equals("false")) {
            setOnTouchListener(new MoveTouchListener());
        } else {
            setOnTouchListener(null);
        }
    }

    /**
     * The new size takes effect at the next touch event.
     */
    public void setPOINTSIZE(float pointSize) {
        this.pointSize = pointSize;
    }
}
