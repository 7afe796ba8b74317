/*
 * ACTION_DOWN picks move or resize, each ACTION_MOVE applies the finger's step since the last
 * event, and ACTION_UP turns a touch that stayed still into a click. Resizing writes layout
 * params. Moving changes translation only, so the parent's layout is untouched. onDraw paints the
 * border and the handle over the picture unless setControlItemsHidden has hidden them.
 */
package com.ralviria.backgroundchanger.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A sticker moved with a finger and resized from the handle at its bottom right corner. Its
 * control items are a border and that handle. Every move or resize is told to the listener.
 */
public class StickerImageView extends ImageView {

    private final StickerChangeListener listener;
    private final Paint paint = new Paint();
    private final int handleSize;
    private boolean controlsHidden;
    private boolean resizing;
    private float downX, downY, lastX, lastY;

    public StickerImageView(Context context, StickerChangeListener listener) {
        super(context);
        this.listener = listener;
        // Sized by its picture unless added with other layout params
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 24 dp in pixels, e.g. 48 at density 2. It is the handle's side and also the smallest
        // size a resize allows.
        handleSize = (int) (24 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0, 150, 255));
        paint.setStrokeWidth(4);
    }

    public void setControlItemsHidden(boolean hidden) {
        controlsHidden = hidden;
        // Redraws so that the border and handle appear or vanish at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!controlsHidden) {
            int w = getWidth(), h = getHeight();
            // One Paint draws both shapes, so its style is switched for each: outline first, then
            // the filled handle.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0, 0, w, h, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(w - handleSize, h - handleSize, w, h, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates, because the view itself moves under the finger
        float x = event.getRawX(), y = event.getRawY();
        // lastX and lastY are set after every event, ACTION_DOWN included, so the first move
        // measures from the touch-down point.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // The handle resizes only while it shows
                resizing = !controlsHidden && event.getX() > getWidth() - handleSize
                        && event.getY() > getHeight() - handleSize;
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    // WRAP_CONTENT is negative, so the measured width is the base until a resize
                    // writes a real size. E.g. width 100 and a finger step of +30 give 130. The
                    // floor keeps the handle reachable.
                    lp.width = Math.max(handleSize, (lp.width > 0 ? lp.width : getWidth()) + (int) (x - lastX));
                    lp.height = Math.max(handleSize, (lp.height > 0 ? lp.height : getHeight()) + (int) (y - lastY));
                    setLayoutParams(lp);
                } else {
                    // E.g. down at (10, 10), then a move to (60, 40): the translation grows by
                    // (50, 30).
                    setTranslationX(getTranslationX() + x - lastX);
                    setTranslationY(getTranslationY() + y - lastY);
                }
                // Fires for moves and resizes alike, on every MOVE event.
                listener.onStickerChanged();
                break;
            case MotionEvent.ACTION_UP:
                // A touch that stayed in place is a tap
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(x - downX) < slop && Math.abs(y - downY) < slop)
                    performClick();
                break;
        }
        lastX = x;
        lastY = y;
        // Claims every gesture so that MOVE and UP events keep arriving.
        return true;
    }
}
