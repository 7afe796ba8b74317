/*
 * Supplies one swatch per colour value to a list or grid, tinting a recycled ImageView with that
 * colour through a cached holder. getItem and getItemId carry no data, so callers must use the
 * position to index their own array.
 */
package com.ralviria.backgroundchanger.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralviria.backgroundchanger.R;

public class ColorAdapter extends BaseAdapter {

    private final int[] colors;
    private Context context;

    public ColorAdapter(Context context, int[] values) {
        this.context = context;
        // The array is kept by reference, so later changes by the caller appear on the next bind.
        colors = values;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ColorViewHolder holder;
        if (view == null) {
            // The context must be an Activity, since its inflater is taken by cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.listitem_color, parent, false);
            holder = new ColorViewHolder();
            holder.colorImage = (ImageView) view.findViewById(R.id.imgbutton);
            view.setTag(holder);
        } else {
            holder = (ColorViewHolder) view.getTag();
        }
        holder.colorImage.setTag(holder);
        holder.colorImage.setColorFilter(colors[position]);
        return view;
    }
}
