// Stand-in for the ad service's ad type as its interstitial listener sees it.
package com.facebook.ads;

public interface a_2 {
}
