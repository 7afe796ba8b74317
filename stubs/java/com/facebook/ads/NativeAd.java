// Stand-in for the ad service's native ad: a load reports "loaded" later on the main thread,
// no network; it gives plain texts and a solid-colour icon.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never reports onError, unlike the library's network load.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public Bitmap getAdIcon() {
        Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF3F51B5);
        return icon;
    }

    public String getAdTitle() {
        return "Sample Ad";
    }

    public String getAdBody() {
        return "An example advertisement.";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public String getAdSocialContext() {
        return "Sponsored";
    }

    /**
     * Shows the bitmap at once; in the library this takes a NativeAd.Image and downloads it.
     */
    public static void downloadAndDisplayImage(Bitmap icon, ImageView view) {
        view.setImageBitmap(icon);
    }

    // Registers the views that take clicks (nothing to do here).
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
