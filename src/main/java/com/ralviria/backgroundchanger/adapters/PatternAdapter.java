/*
 * Fills a grid with pattern images given as drawable resource ids, one cell per id, reusing cell
 * views through PatternViewHolder. getItem and getItemId return no data, so click handlers must
 * look the pattern up by position.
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

public class PatternAdapter extends BaseAdapter {

    private final int[] patterns;

    private Context context;

    /**
     * The array is kept by reference; its length sets the cell count.
     */
    public PatternAdapter(Context c, int[] images) {
        super();
        context = c;
        patterns = images;
    }

    @Override
    public int getCount() {
        return patterns.length;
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
        PatternViewHolder holder;
        if (view == null) {
            // Requires an Activity context for the cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.listitem_pattern, parent, false);
            holder = new PatternViewHolder();
            holder.patternImage = (ImageView) view.findViewById(R.id.img_grid_item);
            view.setTag(holder);
        } else {
            holder = (PatternViewHolder) view.getTag();
        }
        // setImageResource decodes the drawable on the UI thread each time a cell is bound.
        holder.patternImage.setImageResource(patterns[position]);
        return view;
    }
}
