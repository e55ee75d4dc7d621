/*
 * Reports the display's current width in pixels from the system resources rather than an
 * activity's.
 */
package com.lorvato.oftheheart.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
