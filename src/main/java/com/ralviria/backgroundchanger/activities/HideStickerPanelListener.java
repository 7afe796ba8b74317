/*
 * Click handler that closes the sticker panel. ImageEditing keeps that panel in optionPanel, which
 * btn_sticker shows without animation; the filter field optionsPanel is a different view.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

class HideStickerPanelListener implements View.OnClickListener {

    private final ImageEditing editing;

    HideStickerPanelListener(ImageEditing editing) {
        this.editing = editing;
    }

    @Override
    public void onClick(View v) {
        // push_up_out replaces push_up_in as the view's animation, so only it is started.
        editing.optionPanel.startAnimation(AnimationUtils.loadAnimation(editing.getApplicationContext(), R.anim.push_up_in));
        editing.optionPanel.startAnimation(AnimationUtils.loadAnimation(editing.getApplicationContext(), R.anim.push_up_out));
        // Hides ImageEditing.optionPanel. GONE takes it out of the layout, so its space is freed
        // rather than left blank as with INVISIBLE.
        editing.optionPanel.setVisibility(View.GONE);
    }

}
