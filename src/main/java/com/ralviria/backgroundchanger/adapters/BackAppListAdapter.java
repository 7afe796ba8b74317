package com.ralviria.backgroundchanger.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Grid cells for the exit screen, one per promoted app, each with its icon and name. A cell's
 * position indexes all three lists.
 */
public class BackAppListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> icons;
    private final List<String> links;
    private final List<String> names;

    public BackAppListAdapter(Context context, List<String> icons, List<String> links, List<String> names) {
        this.context = context;
        this.icons = icons;
        this.links = links;
        this.names = names;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return MainAppListAdapter.bindApp(context, convertView, parent, icons.get(position), names.get(position));
    }
}
