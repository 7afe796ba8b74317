/*
 * Binds image file paths to rows and decodes each file at full size whenever its row is bound. The
 * list is raw and read live, and each element must be a String path.
 */
package com.ralviria.backgroundchanger.lists;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralviria.backgroundchanger.R;

import java.util.List;

/**
 * One row per saved picture, showing the picture decoded from its path.
 */
public class CreationAdapter extends BaseAdapter {

    private final Context context;
    private final List imagePaths;

    public CreationAdapter(Context context, List imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row only swaps its bitmap. A file that BitmapFactory cannot decode gives
        // null, which leaves the row's image empty.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.listitem_creation, parent, false);
        ((ImageView) view.findViewById(R.id.creation_image))
                .setImageBitmap(BitmapFactory.decodeFile((String) imagePaths.get(position)));
        return view;
    }
}
