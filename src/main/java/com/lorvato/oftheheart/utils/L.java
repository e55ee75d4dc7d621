/*
 * Logs error-level messages to logcat under a fixed app tag or one the caller passes.
 */
package com.lorvato.oftheheart.utils;

import android.util.Log;

/**
 * 日志
 */
public final class L {

    private static final String TAG = "oftheheart";

    private L() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
