// Stand-in for the ad service's listener: a() is called when the interstitial has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }
}
