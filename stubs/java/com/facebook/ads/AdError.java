// Stand-in for the ad service's error as its native-ad listener sees it.
package com.facebook.ads;

public class AdError {
}
