/*
 * Broadcast receiver that, on each broadcast it gets, copies the device token from the default
 * shared preferences into AppData.deviceToken and logs it with MainActivity's tag.
 */
package com.ralviria.backgroundchanger.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralviria.backgroundchanger.api.AppData;

class DeviceTokenReceiver extends BroadcastReceiver {
    final MainActivity activity;

    DeviceTokenReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The token is read only once sentTokenToServer is true; otherwise AppData.deviceToken
        // keeps its old value. A missing device_token key yields null.
        if (sharedPreferences.getBoolean("sentTokenToServer", false)) {
            AppData.deviceToken = sharedPreferences.getString("device_token", null);
            Log.d(this.activity.tag, "onReceive() called with: DEVICE_ID[ " + AppData.deviceToken + " ]");
        }
    }
}
