/*
 * Pages through a list of image addresses, creating one zoomable PhotoView per page on demand and
 * removing it when the pager destroys that page. Each view is returned as its own page key, which
 * is why isViewFromObject compares by identity. Tapping any page finishes the hosting activity, so
 * a tap closes the viewer.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.image.ImageLoader;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    private final Activity mActivity;
    private final List<String> mData;

    public ImagePagerAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mActivity);
        photoView.setOnClickListener(this);
        // gif() lets animated images play. The container's context is used for loading, while the
        // activity is used to build the view.
        ImageLoader.with(container.getContext()).load(mData.get(position)).gif().into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // The check skips calling finish again when the activity is already finishing, for example
        // after a second quick tap.
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
