/*
 * Dialog button listener for MainActivity: pressing the positive button calls exitApp, and any
 * other button is ignored here.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which holds a button constant, and it is matched against BUTTON_POSITIVE.
        switch (which) {
            // Every other button does nothing here.
            case DialogInterface.BUTTON_POSITIVE:
                this.activity.exitApp();
                return;
            default:
                return;
        }
    }
}
