/*
 * Stand-in for PageIndicatorView (com.rd.PageIndicatorView, romandanylyk): a View drawing a row of dots with
 * one selected. Only setCount, setSelection and setViewPager (the dots then follow the pager's adapter size
 * and selected page).
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a dot count and a selected index, measures a row just wide enough for the dots plus
 * padding, and draws the dots centred; setCount pulls the selection back inside the new count.
 */
public class PageIndicatorView extends View {

    private static final int UNSELECTED_COLOR = Color.parseColor("#33ffffff");
    private static final int SELECTED_COLOR = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCount;
    private int mSelection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius, spacing and colours are fixed and XML attributes are ignored, and the selection
        // changes without animation, unlike the library, which reads its piv_ attributes and
        // animates the change.
        float density = getResources().getDisplayMetrics().density;
        mRadius = 6 * density;
        mSpacing = 8 * density;
    }

    public void setCount(int count) {
        mCount = Math.max(0, count);
        if (mSelection >= mCount) {
            mSelection = Math.max(0, mCount - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= mCount) {
            return;
        }
        mSelection = position;
        invalidate();
    }

    public int getSelection() {
        return mSelection;
    }

    /** Takes the dot count from the pager's adapter and follows its selected page. */
    public void setViewPager(ViewPager pager) {
        setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
        setSelection(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                         @Nullable PagerAdapter newAdapter) {
                setCount(newAdapter == null ? 0 : newAdapter.getCount());
                setSelection(viewPager.getCurrentItem());
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = (int) (2 * mRadius);
        int width = mCount == 0 ? 0 : (int) (mCount * 2 * mRadius + (mCount - 1) * mSpacing);
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(diameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = mCount * 2 * mRadius + (mCount - 1) * mSpacing;
        float x = (getWidth() - contentWidth) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }
}
