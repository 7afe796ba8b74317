// Stand-in for the ad service's request, as the banner view takes it (also a d).
package com.google.android.gms.ads;

public class d_2 extends d {
}
