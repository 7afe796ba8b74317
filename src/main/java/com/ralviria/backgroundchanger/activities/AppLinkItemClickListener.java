/*
 * Opens the link for a tapped row of the main app list, taken from AppData.mainLinks by row
 * position; a long toast shows if no app can open it.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralviria.backgroundchanger.api.AppData;

class AppLinkItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    AppLinkItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int pos, long id) {
        // Row order must match mainLinks order, so tapping position 2 opens the third stored link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.mainLinks.get(pos)));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
