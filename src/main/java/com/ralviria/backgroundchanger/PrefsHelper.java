/*
 * Reads and writes int and boolean values in the app's default SharedPreferences, so every caller
 * using the same key sees the same stored value. Each call fetches the preferences afresh and
 * needs no setup.
 */
package com.ralviria.backgroundchanger;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static void putIntPref(Context context, String key, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit() writes synchronously, so the value is persisted before this method returns.
        editor.commit();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns defaultValue when the key is absent, with the result boxed into a Boolean.
        return preferences.getBoolean(key, defaultValue);
    }

    public static Integer getIntPref(Context context, String key, int defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(key, defaultValue);
    }
}
