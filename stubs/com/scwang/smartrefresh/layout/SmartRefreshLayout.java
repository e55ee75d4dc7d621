/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: holds one content view (the first child
 * in XML). Pulling the content down while it is at its top, past the header height, starts a
 * refresh (OnRefreshListener); pulling it up while it cannot scroll further starts a load-more
 * (OnLoadMoreListener, only once one is set). finishRefresh / finishLoadMore end them after a
 * delay. autoRefresh / autoLoadMore start them from code. The header and footer are plain texts.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /** Height of the header and footer, also the pull distance that starts them. */
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private final TextView mHeader;
    private final TextView mFooter;
    private final Runnable mFinish = this::reset;

    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = STATE_NONE;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 when not pulling. */
    private int mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeLabel(Gravity.TOP);
        mFooter = makeLabel(Gravity.BOTTOM);
    }

    private TextView makeLabel(int gravity) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(14);
        label.setTextColor(0xFF666666);
        label.setVisibility(INVISIBLE);
        label.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, gravity));
        return label;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        // Behind the content, so they show only where the content has moved away.
        addView(mHeader, 0);
        addView(mFooter, 0);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mPull = pullDirection(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullDirection(ev.getY() - mDownY);
                }
                if (mPull != 0) {
                    moveTo(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    release();
                }
                mPull = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 1 when a move of dy starts a pull-down, -1 when it starts a pull-up, otherwise 0.
     */
    private int pullDirection(float dy) {
        if (mState != STATE_NONE || mContent == null || Math.abs(dy) <= mTouchSlop) {
            return 0;
        }
        if (dy > 0 && !mContent.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && mLoadMoreListener != null && !mContent.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    /** Moves the content by half the finger distance and updates the header or footer text. */
    private void moveTo(float dy) {
        float offset = (mPull > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2;
        mContent.setTranslationY(offset);
        boolean past = Math.abs(offset) >= mHeaderHeight;
        if (mPull > 0) {
            show(mHeader, past ? "释放立即刷新" : "下拉刷新");
        } else {
            show(mFooter, past ? "释放立即加载" : "上拉加载更多");
        }
    }

    /** Starts the refresh or load-more when pulled far enough, otherwise springs back. */
    private void release() {
        if (Math.abs(mContent.getTranslationY()) < mHeaderHeight) {
            reset();
        } else if (mPull > 0) {
            startRefresh();
        } else {
            startLoadMore();
        }
    }

    /**
     * Starts a refresh as if the user had pulled down; false when a refresh or load-more is
     * already running.
     */
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Starts a load-more as if the user had pulled up; false when one is running or no
     * OnLoadMoreListener is set.
     */
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || mLoadMoreListener == null) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        show(mHeader, "正在刷新...");
        slideContent(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        show(mFooter, "正在加载...");
        slideContent(-mHeaderHeight);
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (mState == STATE_REFRESHING) {
            removeCallbacks(mFinish);
            postDelayed(mFinish, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        if (mState == STATE_LOADING) {
            removeCallbacks(mFinish);
            postDelayed(mFinish, delayed);
        }
        return this;
    }

    /** Ends any refresh or load-more and moves the content back. */
    private void reset() {
        mState = STATE_NONE;
        mHeader.setVisibility(INVISIBLE);
        mFooter.setVisibility(INVISIBLE);
        slideContent(0);
    }

    private void slideContent(float translationY) {
        if (mContent != null) {
            mContent.animate().translationY(translationY).setDuration(200);
        }
    }

    private static void show(@NonNull TextView label, String text) {
        label.setText(text);
        label.setVisibility(VISIBLE);
    }
}
