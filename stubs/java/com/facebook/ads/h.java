// Stand-in for the ad service's error as its interstitial listener sees it.
package com.facebook.ads;

public class h {
}
