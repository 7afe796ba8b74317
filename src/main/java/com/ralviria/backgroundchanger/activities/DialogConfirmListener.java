package com.ralviria.backgroundchanger.activities;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE; every other button does nothing here.
            case -1:
                this.activity.exitApp();
                return;
            default:
                return;
        }
    }
}
