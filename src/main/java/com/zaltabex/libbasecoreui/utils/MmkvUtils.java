/*
 * Stores strings, ints, longs and booleans in one private SharedPreferences file named mmkv. The
 * file is fetched through the Application on every call, so these methods work only after
 * BaseApplication.onCreate has set the application.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * The app's key-value store, kept in SharedPreferences.
 */
public class MmkvUtils {

    private static SharedPreferences prefs() {
        // getSharedPreferences returns the same cached instance for the same name, so fetching it
        // on every access is cheap.
        return BaseApplication.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // save already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void save(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void save(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void save(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String get(String key, String defValue) {
        // Reading a key with the getter of another type throws ClassCastException, e.g. get(key,
        // 0) on a key that was saved as a String.
        return prefs().getString(key, defValue);
    }

    public static int get(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long get(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
