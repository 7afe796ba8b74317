// Stand-in for the ad service's ad type as its native-ad listener sees it.
package com.facebook.ads;

public interface Ad {
}
