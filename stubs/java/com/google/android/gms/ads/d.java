// Stand-in for the ad service's request, as the interstitial and native-express view take it.
package com.google.android.gms.ads;

public class d {
}
