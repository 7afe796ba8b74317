// Stand-in for the ad service's interstitial: a load reports "loaded" later on the main thread,
// no network; b() (show) shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
    private AdListener listener;
    private boolean loaded;

    public j(Context context) {
    }

    // Ad unit id
    public void a(String adUnitId) {
    }

    public void a(d request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
    }
}
