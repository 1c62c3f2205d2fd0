/*
 * Wraps one private SharedPreferences file named CommonPref behind an eager singleton. Every call
 * looks the file up again through BasicConfig, so the app context must be set before first use.
 */
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

/**
 * Common key-value settings, kept in the app context's SharedPreferences.
 */
public class CommonPref {
    private static final CommonPref instance = new CommonPref();

    public static CommonPref instance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return BasicConfig.getInstance().getAppContext().getSharedPreferences("CommonPref", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the value.
        prefs().edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
