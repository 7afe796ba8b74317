/*
 * Prepares a working bitmap from MainActivity.bitmap using the crop size and mask flags set by
 * CropImageActivity, then lets the user erase parts of it by touch in a DrawingView. Reset, Erase
 * and Zoom buttons switch the DrawingView's touch mode and highlight the active button, with
 * isEraseIdle tracking whether erasing is on. Done captures what the frame shows into the static
 * resultBitmap and opens ImageEditing, while Back restarts CropImageActivity as a fresh task.
 */
package com.ralviria.backgroundchanger.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ralviria.backgroundchanger.AdManager;
import com.ralviria.backgroundchanger.R;

public class EraseImage extends BaseCompatActivity implements View.OnClickListener {

    /**
     * Unerased starting bitmap; Reset builds a new DrawingView from it to discard erasures.
     */
    Bitmap sourceBitmap;
    DrawingView eraseView;
    private FrameLayout eraseFrame;
    private ImageView backButton;
    private ImageView doneButton;
    private LinearLayout resetButton;
    private LinearLayout eraseButton;
    private LinearLayout zoomButton;
    private boolean isEraseIdle = true;

    private SeekBar sizeSeekBar;
    private LinearLayout sizeLayout;

    /**
     * Static handoff of the finished picture, set just before ImageEditing starts.
     */
    public static Bitmap resultBitmap = null;

    /**
     * prepareBitmap must run before the DrawingView is built, because the view receives
     * sourceBitmap.
     */
    private void initViews() {
        prepareBitmap();
        eraseFrame = (FrameLayout) findViewById(R.id.main_Frm_Erase);
        eraseView = new DrawingView(this, sourceBitmap);
        eraseView.setTouchMode("");
        eraseFrame.addView(eraseView);
        backButton = (ImageView) findViewById(R.id.iv_Back);
        backButton.setOnClickListener(this);
        doneButton = (ImageView) findViewById(R.id.iv_Done);
        doneButton.setOnClickListener(this);
        resetButton = (LinearLayout) findViewById(R.id.ll_Reset);
        resetButton.setOnClickListener(this);
        eraseButton = (LinearLayout) findViewById(R.id.ll_Erase);
        eraseButton.setOnClickListener(this);
        zoomButton = (LinearLayout) findViewById(R.id.ll_Zoom);
        zoomButton.setOnClickListener(this);
        sizeLayout = (LinearLayout) findViewById(R.id.ll_Seekbar_Eraser_Size);
        sizeLayout.setVisibility(View.INVISIBLE);
        sizeSeekBar = (SeekBar) findViewById(R.id.seek_Erase_Size);
        sizeSeekBar.setOnSeekBarChangeListener(new PointSizeSeekListener(this));
        // Set after the listener is attached so a change to 50 reaches it.
        sizeSeekBar.setProgress(50);
    }

    /**
     * The result size always equals the crop size, for example 1080 by 1200, in both branches.
     */
    private void prepareBitmap() {
        if (CropImageActivity.hasMask) {
            // Mask the scaled image with the path traced in the crop view
            Bitmap resized = Bitmap.createScaledBitmap(MainActivity.bitmap, CropImageActivity.cropWidth, CropImageActivity.cropHeight, true);
            // A blank mask with the scaled image's size and config receives the filled path first.
            Bitmap mask = Bitmap.createBitmap(resized.getWidth(), resized.getHeight(), resized.getConfig());
            Canvas canvas = new Canvas(mask);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Path path = new Path();
            // No moveTo comes first, so the outline starts at the origin and the fill closes it
            // back there.
            for (int i = 0; i < CropView.points.size(); i++) {
                path.lineTo(((Point) CropView.points.get(i)).x, ((Point) CropView.points.get(i)).y);
            }
            // The default paint fills with opaque colour, so pixels inside the outline become
            // opaque and the rest stay transparent.
            canvas.drawPath(path, paint);
            // SRC_IN keeps image pixels only where the mask is opaque, giving the inside of the
            // outline; SRC_OUT keeps them only where it is transparent, giving the outside.
            if (CropImageActivity.invertMask) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            } else {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            }
            canvas.drawBitmap(resized, 0, 0, paint);
            sourceBitmap = mask;
        } else {
            sourceBitmap = Bitmap.createScaledBitmap(MainActivity.bitmap, CropImageActivity.cropWidth, CropImageActivity.cropHeight, true);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Back:
                Intent intent = new Intent(this, CropImageActivity.class);
                // CLEAR_TASK with NEW_TASK empties the task, so the crop screen starts again as
                // its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            case R.id.iv_Done:
                // The drawing cache renders the frame as shown, so the snapshot holds the erased
                // result rather than sourceBitmap.
                eraseFrame.setDrawingCacheEnabled(true);
                Bitmap snapshot = Bitmap.createBitmap(eraseFrame.getDrawingCache());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Bitmap.setConfig exists only from KitKat, so older devices keep the cache's
                    // config.
                    snapshot.setConfig(Bitmap.Config.ARGB_8888);
                }
                eraseFrame.setDrawingCacheEnabled(false);
                resultBitmap = snapshot;
                // This screen is not finished, so it stays below ImageEditing in the back stack.
                startActivity(new Intent(this, ImageEditing.class));
                return;
            case R.id.ll_Reset:
                // Reset drops the current view and its erasures, and turns erase mode off.
                resetButton.setBackgroundColor(getResources().getColor(R.color.orangee));
                eraseButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                zoomButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                eraseFrame.removeView(eraseView);
                eraseView = new DrawingView(this, sourceBitmap);
                eraseView.setTouchMode("");
                eraseFrame.addView(eraseView);
                sizeLayout.setVisibility(View.INVISIBLE);
                isEraseIdle = true;
                return;
            case R.id.ll_Erase:
                resetButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                eraseButton.setBackgroundColor(getResources().getColor(R.color.orangee));
                zoomButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // isEraseIdle is true while erasing is off. This press turns touch erasing on and
                // shows the size bar, and the next press turns it off again.
                if (isEraseIdle) {
                    eraseView.setTouchMode("true");
                    sizeLayout.setVisibility(View.VISIBLE);
                    isEraseIdle = false;
                    return;
                }
                eraseView.setTouchMode("false");
                sizeLayout.setVisibility(View.INVISIBLE);
                isEraseIdle = true;
                return;
            case R.id.ll_Zoom:
                resetButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                eraseButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                zoomButton.setBackgroundColor(getResources().getColor(R.color.orangee));
                // Zoom sets isEraseIdle to true, so the next Erase press turns erasing on again.
                eraseView.setTouchMode("false");
                sizeLayout.setVisibility(View.INVISIBLE);
                isEraseIdle = true;
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase_image);
        initViews();
        AdManager.showBannerAd(EraseImage.this, (RelativeLayout) findViewById(R.id.adViewContainer_Banner));
    }

}
