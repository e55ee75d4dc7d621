package com.lorvato.oftheheart.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: a ScrollView over one row per item, with {@code offset} blank rows above
 * and below so that the middle row is the selection. After a scroll ends it snaps to the nearest
 * row; a changed selection, or any setSeletion call, is reported to the OnWheelViewListener.
 */
public class WheelView extends ScrollView {

    /**
     * Called with the index in the item list and the item text. A class (not an interface),
     * because callers override it with a super call.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    private final LinearLayout mContainer;
    /** Row height in px (40dp). */
    private final int mItemHeight;
    private final List<String> mItems = new ArrayList<>();
    /** Blank rows shown above and below the selected row. */
    private int mOffset = 1;
    private int mSelectedIndex;
    private OnWheelViewListener mListener;

    /** Polls the scroll position until it stops moving, then snaps. */
    private int mLastScrollY;
    private final Runnable mScrollChecker = new Runnable() {
        @Override
        public void run() {
            if (mLastScrollY != getScrollY()) {
                mLastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            int index = Math.round(getScrollY() / (float) mItemHeight);
            index = Math.max(0, Math.min(index, mItems.size() - 1));
            smoothScrollTo(0, index * mItemHeight);
            if (index != mSelectedIndex) {
                mSelectedIndex = index;
                notifySelected();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the number of blank rows above and below the selection; call before setItems.
     */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    /**
     * Replaces the items; the current selection is kept if it still fits, else moved to the last
     * item. The listener is not called.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mContainer.removeAllViews();
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createRow(""));
        }
        for (String item : mItems) {
            mContainer.addView(createRow(item));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createRow(""));
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = mItemHeight * (mOffset * 2 + 1);
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        } else {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, mItems.size() - 1));
        scrollToSelection();
    }

    /**
     * Selects the item at position (sic, name kept from the callers) and reports it.
     */
    public void setSeletion(int position) {
        mSelectedIndex = position;
        scrollToSelection();
        notifySelected();
    }

    public String getSeletedItem() {
        return mItems.get(mSelectedIndex);
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            removeCallbacks(mScrollChecker);
            postDelayed(mScrollChecker, 50);
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshColors(Math.round(t / (float) mItemHeight));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Before the first layout the scroll range is 0, so the selection is scrolled to here.
        if (changed) {
            scrollTo(0, mSelectedIndex * mItemHeight);
        }
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setText(text);
        return row;
    }

    private void scrollToSelection() {
        removeCallbacks(mScrollChecker);
        scrollTo(0, mSelectedIndex * mItemHeight);
        refreshColors(mSelectedIndex);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, mSelectedIndex * mItemHeight);
            }
        });
    }

    /** Darkens the row at item index and greys the others. */
    private void refreshColors(int index) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(i == index + mOffset ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void notifySelected() {
        if (mListener != null) {
            mListener.onSelected(mSelectedIndex, getSeletedItem());
        }
    }
}
