/*
 * Static click-timing check whose state is shared by all callers.
 */
package com.lorvato.oftheheart.helper;

import android.os.SystemClock;

/**
 * 防双击判断（如“再按一次退出”）
 */
public final class DoubleClickHelper {

    /** 两次点击的最长间隔 */
    private static final long INTERVAL = 1500;

    /** 上次点击的时间，-1 表示还没有点击过（或上一次已算作双击） */
    private static long sLastTime = -1;

    private DoubleClickHelper() {
    }

    /**
     * 距上一次调用不到 1500 毫秒时返回 true
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = sLastTime >= 0 && now - sLastTime < INTERVAL;
        // A detected double click resets the state, so calls at 5000, 6000 and 6200 ms return
        // false, true and false.
        sLastTime = doubleClick ? -1 : now;
        return doubleClick;
    }
}
