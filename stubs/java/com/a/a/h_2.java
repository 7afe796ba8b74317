// Stand-in for the image loader: h_2.a(context).a(url).a(view) hands the work to Picasso.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class h_2 {
    private final Context context;
    private String url;

    private h_2(Context context) {
        this.context = context;
    }

    public static h_2 a(Context context) {
        return new h_2(context);
    }

    public h_2 a(String url) {
        this.url = url;
        return this;
    }

    public void a(ImageView view) {
        Picasso.with(context).load(url).into(view);
    }
}
