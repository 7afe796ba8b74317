/*
 * Opens the link for a tapped cell of the back screen's grid, taken from AppData.backLinks by
 * position; a long toast shows if no activity handles the view intent.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralviria.backgroundchanger.api.AppData;

class BackAppLinkItemClickListener implements AdapterView.OnItemClickListener {
    final BackActivity activity;

    BackAppLinkItemClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Cells must line up with backLinks, which BackSplashResponseCallback fills, so position 0
        // opens the first stored link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.backLinks.get(pos)));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
