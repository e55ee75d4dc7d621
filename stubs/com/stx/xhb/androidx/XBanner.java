/*
 * Stand-in for XBanner (com.stx.xhb.androidx.XBanner, xiaohaibin): a paging banner built in code as a
 * ViewPager of ImageViews with an optional tip line. Only the members the app calls: setData, loadImage,
 * setOnItemClickListener, setPageChangeDuration. Pages advance on their own with a Handler while the
 * banner is attached to a window.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the models, tips, image adapter and click listener in fields. setData and loadImage each
 * install a new pager adapter, reset the tip to page 0 and restart a timer that runs on the main
 * looper only while the banner is attached.
 */
public class XBanner extends FrameLayout {

    /** Fills the image view of one page from its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Called when a page is tapped. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final TextView mTipView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    /** Time between two automatic page changes, in ms. */
    private int mInterval = 5000;
    private boolean mAttached;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) {
                // After the last page this scrolls back to page 0, where XBanner loops on without
                // end; the timer also keeps running while the user touches the banner, which
                // XBanner pauses.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            restartAutoPlay();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setBackgroundColor(0x44000000);
        mTipView.setSingleLine(true);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mTipView.setPadding(pad, pad / 2, pad, pad / 2);
        mTipView.setVisibility(GONE);
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    /** Sets the models (one page each) and the optional tip texts shown over them. */
    public void setData(List<?> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        rebuild();
    }

    /** Sets the adapter that loads each page's image. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        rebuild();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Sets the time between two automatic page changes, in ms, and restarts the timer. */
    public void setPageChangeDuration(int duration) {
        // Used here as the auto-play interval; in XBanner this sets how long one page-change
        // animation takes, and the interval is set separately.
        mInterval = duration;
        restartAutoPlay();
    }

    private void rebuild() {
        mViewPager.setAdapter(new BannerPagerAdapter());
        showTip(0);
        restartAutoPlay();
    }

    private void showTip(int position) {
        if (mTips != null && position < mTips.size()) {
            mTipView.setText(mTips.get(position));
            mTipView.setVisibility(VISIBLE);
        } else {
            mTipView.setVisibility(GONE);
        }
    }

    private void restartAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
        if (mAttached) {
            mHandler.postDelayed(mAutoPlay, mInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private final class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(container.getContext());
            final Object model = mModels.get(position);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, imageView, position);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, imageView, position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
