package com.almeto.baby;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the "baby" preferences for the ad counters and flags. App calls init once.
 */
public class SharedPrefsHelper {

    /**
     * This is null until init runs, so every get or put before init throws a NullPointerException.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("baby", Context.MODE_PRIVATE);
    }

    public static void put(String key, int value) {
        // apply writes to disk in the background. A get straight after it already sees the new
        // value.
        prefs.edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static int get(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
