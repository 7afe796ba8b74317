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

public class w implements Ad {
    private i listener;

    public w(Context context, String placementId) {
    }

    public void a(i listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(w.this);
                }
            }
        });
    }

    // Icon
    public Bitmap c() {
        Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF3F51B5);
        return icon;
    }

    // Title
    public String e() {
        return "Sample Ad";
    }

    // Body
    public String f() {
        return "An example advertisement.";
    }

    // Call to action
    public String g() {
        return "Learn More";
    }

    // Social context
    public String h() {
        return "Sponsored";
    }

    public static void a(Bitmap icon, ImageView view) {
        view.setImageBitmap(icon);
    }

    // Registers the views that take clicks (nothing to do here).
    public void a(View view, List<View> clickableViews) {
    }
}
