// Stand-in for the ad service's native-ad media view: an empty view in a layout.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the library's MediaView shows the ad's media.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
