/*
 * Shows the picture held in MainActivity.bitmap and lets the user trace a crop outline over it. A
 * crop button toggles the frame between a fitted preview and a CropView for tracing, tracked by
 * isCropIdle. The static crop size and mask flags are read by EraseImage, so the size set here
 * decides the bitmap size there. A result from request 20 asking for home is passed back to the
 * caller before finishing, so a chain of screens can close together.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.ralviria.backgroundchanger.AdManager;
import com.ralviria.backgroundchanger.R;

public class CropImageActivity extends BaseCompatActivity implements View.OnClickListener {

    /**
     * Default 700 by 500 is set in initViews; entering trace mode replaces it with the frame's
     * measured size so traced points and the scaled bitmap share one coordinate space.
     */
    public static int cropHeight = 500;
    public static int cropWidth = 500;

    /**
     * EraseImage unboxes both flags, so they must be assigned before that screen starts.
     */
    public static Boolean hasMask;
    public static Boolean invertMask;
    /**
     * True while the preview is shown, false while a CropView is in the frame.
     */
    private boolean isCropIdle = true;

    FrameLayout cropFrame;
    private CropView cropView;
    private Bundle extras;
    private AdView adView;

    LinearLayout cropButton;
    ImageView btnBack;
    ImageView btnDone;
    private ImageView previewImage;

    /**
     * Called at create and when back leaves trace mode; each call makes a new preview view and
     * resets the crop size to its defaults.
     */
    private void initViews() {
        cropFrame = (FrameLayout) findViewById(R.id.main_Frm_Crop);
        previewImage = new ImageView(this);
        cropFrame.removeView(previewImage);
        previewImage.setImageBitmap(MainActivity.bitmap);
        previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
        cropHeight = 500;
        cropWidth = 700;
        cropFrame.removeView(cropView);
        cropFrame.addView(previewImage);

        cropButton = (LinearLayout) findViewById(R.id.ll_Crop);
        cropButton.setOnClickListener(this);
        btnBack = (ImageView) findViewById(R.id.iv_Back);
        btnBack.setOnClickListener(new CropHomeClickListener(this));
        btnDone = (ImageView) findViewById(R.id.iv_Done);
        btnDone.setOnClickListener(new CropEraseClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case 20:
                // Only RESULT_OK for request 20 is handled; ToHome forwards the same flag up and
                // closes this screen.
                if (resultCode == RESULT_OK) {
                    this.extras = imageReturnedIntent.getExtras();
                    if (this.extras.getBoolean("ToHome")) {
                        Intent i = new Intent();
                        i.putExtra("ToHome", true);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                    // ToCrop keeps this screen open with an OK result and no extras.
                    if (this.extras.getBoolean("ToCrop")) {
                        setResult(RESULT_OK, new Intent());
                        break;
                    }
                    return;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While tracing, back drops the outline and returns to the preview
        if (!this.isCropIdle) {
            cropView.setVisibility(View.GONE);
            cropView.reset();
            cropButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            this.isCropIdle = true;
            // Rebuilds the preview and puts the crop size back to 700 by 500.
            initViews();
        } else {
            super.onBackPressed();
            Log.i("CropImageActivity", "onBackPressed: ");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Crop:
                if (this.isCropIdle) {
                    cropButton.setBackgroundColor(getResources().getColor(R.color.orangee));
                    Toast.makeText(getApplicationContext(), "Crop image with fingure touch", Toast.LENGTH_LONG).show();
                    // Example: a 1080 by 1200 frame makes EraseImage scale the picture to 1080 by
                    // 1200, matching the traced coordinates.
                    cropHeight = cropFrame.getHeight();
                    cropWidth = cropFrame.getWidth();
                    cropView = new CropView(this);
                    cropView.setVisibility(View.VISIBLE);
                    cropFrame.removeView(previewImage);
                    cropFrame.addView(cropView);
                    this.isCropIdle = false;
                    return;
                }
                // A second press swaps the preview back in but keeps the frame-sized crop
                // dimensions.
                cropButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                cropView.setVisibility(View.VISIBLE);
                cropFrame.removeView(cropView);
                cropFrame.addView(previewImage);
                this.isCropIdle = true;
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        AdManager.loadInterstitialAd(CropImageActivity.this);
        initViews();
        adView = (AdView) findViewById(R.id.adView);
        AdManager.showAdMobBanner(CropImageActivity.this, adView);
    }
}
