// Stand-in for the ad service's banner view: an empty view; a() (load) does nothing, no network.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class l extends FrameLayout {
    public l(Context context, String placementId, k size) {
        super(context);
    }

    public void a() {
    }
}
