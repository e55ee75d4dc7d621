/*
 * Base fragment paired with MyActivity. onCreateView inflates and binds the layout and hooks its
 * first TitleBar, then onViewCreated runs initView() and initData(). The login user helpers go
 * through MyActivity's static methods and the same SP key, so fragments and activities read one
 * stored user. The loading dialog is the host's when the host is a MyActivity, and the fragment's
 * own otherwise.
 */
package com.lorvato.oftheheart.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.utils.SPUtils;

/**
 * 项目中的 Fragment 基类：加载布局、绑定 ButterKnife，视图创建后依次调用 initView()、initData()。
 * 布局里的第一个标题栏的点击会回调到本类的 onLeftClick/onTitleClick/onRightClick。
 */
public abstract class MyLazyFragment<A extends MyActivity> extends Fragment implements OnTitleBarListener {

    private ProgressDialog mLoading;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view, since the fragment's views are not yet part of the
        // activity.
        ButterKnife.bind(this, view);
        // Searches only this fragment's layout, so a bar in the host activity is not picked up.
        TitleBar titleBar = MyActivity.findTitleBar(view);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so bound fields are set.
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
     * 宿主 Activity
     */
    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // The cast is unchecked, so a host of another type fails where the result is used as A;
        // the result is null while the fragment is detached.
        return (A) getActivity();
    }

    /**
     * 当前登录的用户，未登录时为空用户
     */
    public UserBean.DataBean userBean() {
        return MyActivity.userBean();
    }

    public void setUserBean(UserBean.DataBean bean) {
        SPUtils.putString(MyActivity.KEY_USER, new Gson().toJson(bean));
    }

    public boolean isLogin() {
        return MyActivity.isLogin();
    }

    /**
     * 显示加载对话框：宿主是 MyActivity 时用它的，否则用自己的
     */
    public void showLoading() {
        // Using the host's dialog keeps a single loading dialog per screen.
        if (getActivity() instanceof MyActivity) {
            ((MyActivity) getActivity()).showLoading();
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(requireContext());
            mLoading.setMessage("加载中...");
            mLoading.setCancelable(false);
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void showComplete() {
        // Closes the host's dialog and then any dialog this fragment made itself.
        if (getActivity() instanceof MyActivity) {
            ((MyActivity) getActivity()).showComplete();
        }
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * 跳转到另一个界面并关闭宿主 Activity
     */
    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivity(clazz);
        // requireActivity() throws IllegalStateException if the fragment is no longer attached.
        requireActivity().finish();
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
