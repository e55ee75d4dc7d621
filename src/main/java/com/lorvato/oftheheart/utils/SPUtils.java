/*
 * Static helpers that read, write and remove boolean and string entries in one private preferences
 * file.
 */
package com.lorvato.oftheheart.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvato.oftheheart.common.MyApplication;

/**
 * SharedPreferences 读写，所有数据存在同一个文件 "oftheheart" 中
 */
public final class SPUtils {

    private static final String NAME = "oftheheart";

    private SPUtils() {
    }

    private static SharedPreferences sp() {
        // Fetched anew on each call through the application singleton, which must already exist.
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
