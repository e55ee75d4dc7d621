/*
 * Application subclass that keeps a static reference to itself and initialises the toast library.
 * It also reports each activity's creation and destruction to ActivityStackManager, so that class
 * can track the open screens.
 */
package com.lorvato.oftheheart.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.helper.ActivityStackManager;

/**
 * 项目中的 Application：初始化 Toast，并把 Activity 的创建与销毁交给 ActivityStackManager 记录。
 */
public class MyApplication extends Application {

    /**
     * Set in both the constructor and onCreate, each time to the same instance.
     */
    private static MyApplication sInstance;

    public MyApplication() {
        // 构造时就赋值，字段初始化里用到 getInstance() 的类（如 MessageFragment）不会拿到 null
        sInstance = this;
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Must run before any ToastUtils.show call elsewhere in the app.
        ToastUtils.init(this);
        // Only activities created after this registration are recorded; the other lifecycle
        // callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().onCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().onDestroyed(activity);
            }
        });
    }
}
