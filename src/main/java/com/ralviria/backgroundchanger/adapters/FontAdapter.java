/*
 * Shows one sample label per font file, reusing rows through FontViewHolder and setting each
 * label's typeface from the asset path at that position. getItem and getItemId return no data, so
 * selection must be mapped by position.
 */
package com.ralviria.backgroundchanger.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralviria.backgroundchanger.R;

public class FontAdapter extends BaseAdapter {

    /**
     * Paths relative to the app's assets folder.
     */
    private final String[] fontPaths;
    private Context context;

    public FontAdapter(Context context, String[] values) {
        this.context = context;
        fontPaths = values;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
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
        FontViewHolder holder;
        if (view == null) {
            // The cast requires an Activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.listitem_fontstyle, parent, false);
            holder = new FontViewHolder();
            holder.fontLabel = (TextView) view.findViewById(R.id.img_grid_item);
            view.setTag(holder);
        } else {
            holder = (FontViewHolder) view.getTag();
        }
        // The typeface is loaded from assets on every bind, recycled rows included; a missing path
        // makes createFromAsset throw a RuntimeException.
        holder.typeface = Typeface.createFromAsset(context.getAssets(), fontPaths[position]);
        holder.fontLabel.setTypeface(holder.typeface);
        return view;
    }
}
