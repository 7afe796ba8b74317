package com.ralviria.backgroundchanger.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralviria.backgroundchanger.AppConfig;

class BannerLinkClickListener implements View.OnClickListener {
    final MainActivity activity;

    BannerLinkClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // bannerLink holds the banner's app_link only after BannerResponseCallback has run; with
        // no app to open it, a long toast shows.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.bannerLink));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
