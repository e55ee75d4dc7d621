/*
 * Stand-in for PageMenuLayout (com.stx.xhb.pagemenulibrary.PageMenuLayout, xiaohaibin): a ViewPager, built in
 * code, whose pages are RecyclerView grids of menu cells. Rows and columns per page come from the plain XML
 * attributes pagemenu_row_count and pagemenu_span_count (no namespace; default 2 rows x 5 columns). Only the
 * members the app calls: setPageDatas, getPageCount, setOnPageListener.
 */
package com.stx.xhb.pagemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * setPageDatas computes the page count by ceiling division and installs a pager adapter whose page
 * n gets a RecyclerView grid bound to its slice of the shared list, with holders made from the
 * creator's layout id and createHolder. For example, 12 items at 2 x 5 give (12 + 9) / 10 = 2
 * pages, and the second page holds min(10, 12 - 10) = 2 cells, items 10 and 11.
 */
public class PageMenuLayout<T> extends FrameLayout {

    private final int mRowCount;
    private final int mSpanCount;
    private final ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageListener;
    private int mPageCount;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowCount = intAttr(attrs, "pagemenu_row_count", 2);
        mSpanCount = intAttr(attrs, "pagemenu_span_count", 5);
        mViewPager = new WrapHeightViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static int intAttr(AttributeSet attrs, String name, int def) {
        // Only attributes without a namespace are read, so app:pagemenu_row_count, as the library
        // declares it, is ignored here and the default applies; a non-numeric value throws
        // NumberFormatException.
        String value = attrs == null ? null : attrs.getAttributeValue(null, name);
        return value == null ? def : Integer.parseInt(value.trim());
    }

    /** Splits datas into pages of rows x columns cells; each cell is made by creator. */
    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        List<T> list = datas == null ? new ArrayList<T>() : datas;
        int pageSize = mRowCount * mSpanCount;
        mPageCount = (list.size() + pageSize - 1) / pageSize;
        mViewPager.setAdapter(new MenuPagerAdapter(list, creator, pageSize));
    }

    public int getPageCount() {
        return mPageCount;
    }

    /** Replaces the listener told about page changes. */
    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        if (mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mPageListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    private final class MenuPagerAdapter extends PagerAdapter {

        private final List<T> mDatas;
        private final PageMenuViewHolderCreator mCreator;
        private final int mPageSize;

        MenuPagerAdapter(List<T> datas, PageMenuViewHolderCreator creator, int pageSize) {
            mDatas = datas;
            mCreator = creator;
            mPageSize = pageSize;
        }

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), mSpanCount));
            recyclerView.setAdapter(new PageItemAdapter(mDatas, mCreator, page * mPageSize,
                    Math.min(mPageSize, mDatas.size() - page * mPageSize)));
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** The cells of one page: items [start, start + count) of the whole list. */
    private final class PageItemAdapter extends RecyclerView.Adapter<AbstractHolder> {

        private final List<T> mDatas;
        private final PageMenuViewHolderCreator mCreator;
        private final int mStart;
        private final int mCount;

        PageItemAdapter(List<T> datas, PageMenuViewHolderCreator creator, int start, int count) {
            mDatas = datas;
            mCreator = creator;
            mStart = start;
            mCount = count;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            return mCreator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            int pos = mStart + position;
            holder.bindView(holder, mDatas.get(pos), pos);
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }

    /** A ViewPager that, unless given an exact height, is as tall as its tallest page. */
    private static final class WrapHeightViewPager extends ViewPager {

        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                // The first pass lets the pager create its pages.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
