/*
 * Supplies fragment_test_b as the layout of a lazy fragment hosted by CopyActivity. initView,
 * initData and onClick are all empty, so any behaviour on this screen comes from the widgets in
 * the layout.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SwitchButton;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyLazyFragment;
import com.lorvato.oftheheart.ui.activity.CopyActivity;

/**
 * 示例 B：开关按钮，点击后自己倒计时的倒计时按钮。
 */
public final class TestFragmentB extends MyLazyFragment<CopyActivity> {

    SwitchButton mSwitchButton;
    CountdownView mCountdownView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_b;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 倒计时由 CountdownView 在点击后自己进行
     */
    public void onClick(View v) {
    }
}
