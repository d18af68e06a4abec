/*
 * Wraps the private SharedPreferences file "ocean_sp" with one int reader and int and boolean
 * writers. Each getInstance call builds a new wrapper over that same file.
 */
package com.welveria.android.ocean.shell.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept across launches in one SharedPreferences file.
 */
public class SPUtils {

    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getSharedPreferences("ocean_sp", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void save(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getInt right after already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
