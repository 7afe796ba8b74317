/*
 * Binds promoted apps to rows. The count and the items come from links, and each row shows the
 * icon and name at its position. The adapter holds the caller's lists, so names and icons need at
 * least as many entries as links.
 */
package com.ralviria.backgroundchanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralviria.backgroundchanger.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per promoted app: its icon, loaded from its URL, and its name. The lists are read as they
 * are at bind time, and a row's position indexes all three.
 */
public class MainAppListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> links;
    private final List<String> names;
    private final List<String> icons;

    public MainAppListAdapter(Context context, List<String> links, List<String> names, List<String> icons) {
        this.context = context;
        this.links = links;
        this.names = names;
        this.icons = icons;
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
        // A recycled row is filled again in place. Picasso loads the icon in the background, and
        // for a reused ImageView it drops the earlier request, so a late icon does not land on the
        // wrong row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.listitem_app, parent, false);
        Picasso.with(context).load(icons.get(position)).into((ImageView) view.findViewById(R.id.app_icon));
        ((TextView) view.findViewById(R.id.app_name)).setText(names.get(position));
        return view;
    }
}
