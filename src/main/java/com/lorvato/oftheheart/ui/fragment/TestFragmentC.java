/*
 * Lazy fragment on fragment_test_c whose only behaviour is onClick. It maps each button id to one
 * action and leaves every other id alone.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyLazyFragment;
import com.lorvato.oftheheart.ui.activity.CopyActivity;

/**
 * 示例 C：图片按钮经 ImageLoader 把应用里的图片加载到 iv_test_image（普通、圆形、圆角、动图），吐司按钮弹出吐司。
 * 权限和状态栏按钮项目里没有对应的功能，隐藏。
 */
public final class TestFragmentC extends MyLazyFragment<CopyActivity> {

    ImageView mImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_c;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_test_image1:
                // All image branches load into the same view, so each click replaces the image
                // shown before.
                ImageLoader.with(this).load(image(R.mipmap.card_back)).into(mImageView);
                break;
            case R.id.btn_test_image2:
                ImageLoader.with(this).load(image(R.mipmap.card_back)).circle().into(mImageView);
                break;
            case R.id.btn_test_image3:
                ImageLoader.with(this).load(image(R.mipmap.card_back)).circle(20).into(mImageView);
                break;
            case R.id.btn_test_image4:
                ImageLoader.with(this).load(image(R.mipmap.xipai)).gif().into(mImageView);
                break;
            case R.id.btn_test_toast:
                ToastUtils.show(R.string.bound_test_toast_text);
                break;
            // Ids not listed here are ignored.
            default:
                break;
        }
    }

    /**
     * 应用内图片资源的地址
     */
    private String image(int id) {
        // Builds an android.resource URI from the context's package name and the numeric id.
        // requireContext throws if the fragment is not attached.
        return "android.resource://" + requireContext().getPackageName() + "/" + id;
    }
}
