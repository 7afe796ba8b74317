// Stand-in for the ad service's banner sizes.
package com.facebook.ads;

public enum k {
    BANNER_320_50
}
