// Stand-in for the ad service's request and its builder.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Builds an empty request; the library's builder also takes test devices and keywords.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
