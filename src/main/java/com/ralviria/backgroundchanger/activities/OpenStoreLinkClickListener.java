/*
 * Opens the store page that matches the image the home screen rotation last showed, chosen by
 * activity.storeIndex.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

class OpenStoreLinkClickListener implements View.OnClickListener{
    final MainActivity activity;

    OpenStoreLinkClickListener(MainActivity mainActivity) {
        this.activity= mainActivity;
    }

    @Override
    public void onClick(View v) {

        // Only the values 0 and 1 open a page; any other storeIndex does nothing.
        if (activity.storeIndex == 0)
        activity.openLink("https://play.google.com/store/apps/details?id=com.example.pipeffect1&hl=en");
        else if (activity.storeIndex == 1)
            activity.openLink("https://play.google.com/store/apps/details?id=com.example.dslr&hl=en");
    }
}
