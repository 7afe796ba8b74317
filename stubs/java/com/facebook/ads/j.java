// Stand-in for the ad service's settings: a(String) adds a test device (nothing to do here).
package com.facebook.ads;

public class j {
    public static void a(String deviceHash) {
    }
}
