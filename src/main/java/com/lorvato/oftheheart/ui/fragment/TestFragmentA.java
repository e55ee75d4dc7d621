/*
 * Supplies fragment_test_a as the layout of a lazy fragment hosted by CopyActivity. initView and
 * initData do nothing, so the screen is the inflated layout exactly as declared.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyLazyFragment;
import com.lorvato.oftheheart.ui.activity.CopyActivity;
import com.lorvato.oftheheart.widget.XCollapsingToolbarLayout;

/**
 * 示例 A：可折叠的标题栏，工具栏上有地址和搜索。
 */
public final class TestFragmentA extends MyLazyFragment<CopyActivity> {

    AppBarLayout mAppBarLayout;
    XCollapsingToolbarLayout mCollapsingToolbarLayout;
    Toolbar mToolbar;
    TextView mAddressView;
    TextView mSearchView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_a;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
