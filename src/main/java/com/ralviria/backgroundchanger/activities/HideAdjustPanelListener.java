/*
 * Click handler for the adjust panel's hide button. It is built with the ImageEditing it acts on
 * and reaches its toolPanel field directly.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralviria.backgroundchanger.R;

class HideAdjustPanelListener implements View.OnClickListener {

    private final ImageEditing editing;

    HideAdjustPanelListener(ImageEditing editing) {
        this.editing = editing;
    }

    @Override
    public void onClick(View v) {
        // Starting push_up_out right after this replaces push_up_in, so only the last animation
        // started runs.
        editing.toolPanel.startAnimation(AnimationUtils.loadAnimation(editing.getApplicationContext(), R.anim.push_up_in));
        editing.toolPanel.startAnimation(AnimationUtils.loadAnimation(editing.getApplicationContext(), R.anim.push_up_out));
        // Hides ImageEditing.toolPanel. GONE takes it out of the layout, so its space is freed
        // rather than left blank as with INVISIBLE.
        editing.toolPanel.setVisibility(View.GONE);
    }

}
