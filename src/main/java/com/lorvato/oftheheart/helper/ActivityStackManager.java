/*
 * Keeps the live activities in creation order, fed by lifecycle callbacks, so it can return the
 * newest one or finish all of them.
 */
package com.lorvato.oftheheart.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：MyApplication 在每个 Activity 创建和销毁时通知这里。
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /** 按创建顺序排列，最后一个在栈顶 */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void onCreated(Activity activity) {
        // No duplicate check is made; each create callback appends one entry.
        mActivities.add(activity);
    }

    public void onDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 栈顶的 Activity，没有时为 null
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * 关闭所有 Activity
     */
    public void finishAllActivities() {
        // Iterates over a copy so that removals during the loop cannot throw
        // ConcurrentModificationException, and skips activities that are already finishing.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
