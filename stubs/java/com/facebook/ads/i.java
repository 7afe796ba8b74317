// Stand-in for the ad service's native-ad listener: a(ad) is "loaded", a(ad, error) "failed".
package com.facebook.ads;

public interface i {
    void a(Ad ad);

    void a(Ad ad, AdError error);

    void b(Ad ad);
}
