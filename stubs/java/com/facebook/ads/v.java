// Stand-in for the ad service's interstitial listener: a(ad) is "loaded", a(ad, error) "failed".
package com.facebook.ads;

public interface v {
    void a(a_2 ad);

    void a(a_2 ad, h error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
