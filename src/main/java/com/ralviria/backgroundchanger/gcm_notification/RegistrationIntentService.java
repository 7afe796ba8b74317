/*
 * onHandleIntent runs on IntentService's worker thread, so the blocking token call does not hold
 * up the UI. Intents queued twice are handled one after the other.
 */
package com.ralviria.backgroundchanger.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import registration.TokenIssuer;

/**
 * Gets this device's token from the registration service, keeps it in the default shared
 * preferences under "device_token" with "sentTokenToServer" set, then tells the app through the
 * local broadcast "registrationComplete".
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = TokenIssuer.issueToken(this);
        // commit writes synchronously, so a receiver of the broadcast already finds the token in
        // preferences. apply would not guarantee that.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("device_token", token)
                .putBoolean("sentTokenToServer", true)
                .commit();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
