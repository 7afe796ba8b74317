/*
 * Click handler for the editor's hide-menu button, acting on ImageEditing.menuPanel through the
 * activity it is built with.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

class HideMenuPanelListener implements View.OnClickListener {

    private final ImageEditing editing;

    HideMenuPanelListener(ImageEditing editing) {
        this.editing = editing;
    }

    @Override
    public void onClick(View v) {
        // Only push_up_out, started last, remains on the view; push_up_in is replaced at once.
        editing.menuPanel.startAnimation(AnimationUtils.loadAnimation(editing.getApplicationContext(), R.anim.push_up_in));
        editing.menuPanel.startAnimation(AnimationUtils.loadAnimation(editing.getApplicationContext(), R.anim.push_up_out));
        // Hides ImageEditing.menuPanel. GONE takes it out of the layout, so its space is freed
        // rather than left blank as with INVISIBLE.
        editing.menuPanel.setVisibility(View.GONE);
    }
}
