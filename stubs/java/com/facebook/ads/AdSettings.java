// Stand-in for the ad service's settings: adding a test device does nothing here.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
