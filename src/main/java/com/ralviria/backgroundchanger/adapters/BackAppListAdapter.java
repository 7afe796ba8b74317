/*
 * Adapts the exit screen's lists to MainAppListAdapter's rows. The constructor takes icons first
 * and passes them on last, to match the parent's order of links, names, icons.
 */
package com.ralviria.backgroundchanger.adapters;

import android.content.Context;

import java.util.List;

/**
 * Grid cells for the exit screen, one per promoted app, each with its icon and name, as the home
 * screen's rows show them. A cell's position indexes all three lists.
 */
public class BackAppListAdapter extends MainAppListAdapter {

    public BackAppListAdapter(Context context, List<String> icons, List<String> links, List<String> names) {
        super(context, links, names, icons);
    }
}
