/*
 * Click listener that closes the Creation screen by finishing its activity, so the screen beneath
 * it in the back stack shows again.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

class CreationCloseListener implements View.OnClickListener {
    final Creation activity;

    CreationCloseListener(Creation creation) {
        this.activity = creation;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
