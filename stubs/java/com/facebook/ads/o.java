// Stand-in for the ad service's interstitial: a load reports "loaded" later on the main thread,
// no network; c() (show) shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o implements a_2 {
    private v listener;
    private boolean loaded;

    public o(Context context, String placementId) {
    }

    public void a(v listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a(o.this);
                }
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
    }
}
