package com.lorvato.oftheheart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to reveal a delete button. Its single child is a horizontal
 * LinearLayout holding the row content (stretched to the screen width by the adapter) followed
 * by the delete button. On release the row snaps open when it was slid past half of the button's
 * width, else closed. Each new layout (e.g. a recycled row) starts closed.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int width = getButtonWidth();
            smoothScrollTo(width > 0 && getScrollX() >= width / 2 ? width : 0, 0);
        }
        return handled;
    }

    /** Width of the delete button: the last child of the row's LinearLayout. */
    private int getButtonWidth() {
        ViewGroup row = (ViewGroup) getChildAt(0);
        return row.getChildAt(row.getChildCount() - 1).getWidth();
    }
}
