/*
 * Hands the "images" extra to an ImagePagerAdapter and ties the dot indicator to the same pager,
 * so the dots follow paging.
 */
package com.lorvato.oftheheart.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.adapter.ImagePagerAdapter;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

/**
 * 查看图片：翻看 "images" 传来的图片，圆点指示当前页；点图片关闭。
 */
public final class ImageActivity extends MyActivity {

    ViewPager mViewPager;
    PageIndicatorView mIndicatorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing extra yields null, which reaches the adapter as is.
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        mViewPager.setAdapter(new ImagePagerAdapter(this, images));
        mIndicatorView.setViewPager(mViewPager);
    }
}
