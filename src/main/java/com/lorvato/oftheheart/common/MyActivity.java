/*
 * Base screen class. onCreate sets the layout and binds the views, then finds the first TitleBar
 * in the content tree and routes its clicks here, then calls initView() and initData() in that
 * order. The login user is shared through static helpers that read and write one SP string key, so
 * every activity sees the same stored user. The loading dialog and the main-thread Handler belong
 * to each instance.
 */
package com.lorvato.oftheheart.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.utils.SPUtils;

/**
 * 项目中的 Activity 基类：设置布局、绑定 ButterKnife、接好标题栏，再依次调用 initView()、initData()。
 * 登录用户以 Gson 字符串保存在 SP 的 "bean" 下。
 */
public abstract class MyActivity extends AppCompatActivity implements OnTitleBarListener {

    /** SP key of the logged-in user (Gson of UserBean.DataBean); Login2Activity writes it, logout removes it */
    static final String KEY_USER = "bean";

    /**
     * Bound to the main looper, so postDelayed runs its task on the UI thread whichever thread
     * calls it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Null when the layout holds no TitleBar; onCreate and setTitle check for that.
     */
    private TitleBar mTitleBar;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before the title bar search, since both look
        // inside the inflated views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mTitleBar = findTitleBar(findViewById(android.R.id.content));
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
            // Without its own label, getTitle() would be the app name, so in that case the bar
            // keeps whatever title the layout gave it.
            if (hasOwnLabel()) {
                mTitleBar.setTitle(getTitle());
            }
        }
        // Subclass setup runs after binding, so their bound fields are already set.
        initView();
        initData();
    }

    /** 布局 id */
    protected abstract int getLayoutId();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected abstract void initData();

    /**
     * Whether the manifest gives this activity a label of its own (otherwise getTitle() is the app name).
     */
    private boolean hasOwnLabel() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
            // labelRes 0 means no label resource; nonLocalizedLabel covers a label given as a
            // literal string.
            return info.labelRes != 0 || info.nonLocalizedLabel != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The first TitleBar in the view tree (depth first), or null.
     */
    static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in index order and each subtree is searched fully before the
            // next, so a bar nested inside child 0 wins over a bar that is child 1.
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * 当前登录的用户，未登录时为空用户（各字段为 null）
     */
    public static UserBean.DataBean userBean() {
        String json = SPUtils.getString(KEY_USER, null);
        // When nothing is stored this returns a fresh bean rather than null, so callers can call
        // its getters directly; they then get null values.
        return json == null ? new UserBean.DataBean() : GsonUtils.getPerson(json, UserBean.DataBean.class);
    }

    /** 是否保存了登录用户 */
    public static boolean isLogin() {
        // Only checks that the key exists, not that its JSON parses.
        return SPUtils.getString(KEY_USER, null) != null;
    }

    /**
     * 保存（更新）当前登录的用户
     */
    public void setUserBean(UserBean.DataBean bean) {
        SPUtils.putString(KEY_USER, new Gson().toJson(bean));
    }

    /**
     * 设置标题，同时显示在标题栏上（setTitle(int) 也会走到这里）
     */
    @Override
    public void setTitle(CharSequence title) {
        // Super is called first, so getTitle() already returns the new text.
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    /** 标题栏左边：返回 */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * 显示加载对话框（已显示时不重复显示）
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
            // Not cancelable, so back does not close it; only showComplete does.
            mLoading.setCancelable(false);
        }
        // Repeated calls leave the one dialog showing instead of stacking dialogs.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    /**
     * 关闭加载对话框
     */
    public void showComplete() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(getText(id));
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 跳转到另一个界面并关闭当前界面
     */
    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivity(clazz);
        finish();
    }

    /**
     * 延迟在主线程执行
     */
    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public MyActivity getActivity() {
        return this;
    }
}
