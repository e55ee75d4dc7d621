/*
 * Stand-in for hjq's ToastUtils: shows short android.widget.Toast messages with the application
 * context given to init(). Calls from a background thread are passed to the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    /** Must be called once, from Application.onCreate, before any show. */
    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        Application application = application();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        show(application().getText(resId));
    }

    private static Application application() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        return sApplication;
    }
}
