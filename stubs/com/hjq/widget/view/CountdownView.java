/*
 * Stand-in for hjq's CountdownView: a text view for "send code" buttons. A click first runs the
 * click listener, then (unless the listener called resetState) disables the view and counts down
 * from 60 seconds, showing "N 秒"; at 0 the original text comes back and the view is enabled.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    /** Text shown before the countdown, put back when it ends. */
    private CharSequence mRecordText;
    private int mCurrentSecond;
    /** Set by resetState, so a countdown is not started by the click that called it. */
    private boolean mStopped;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops any countdown and restores the original text and the enabled state.
     */
    public void resetState() {
        mStopped = true;
        removeCallbacks(this);
        if (mRecordText != null) {
            setText(mRecordText);
            mRecordText = null;
        }
        setEnabled(true);
    }

    @Override
    public boolean performClick() {
        mStopped = false;
        boolean click = super.performClick();
        if (!mStopped && mRecordText == null) {
            mRecordText = getText();
            mCurrentSecond = TOTAL_SECONDS;
            setEnabled(false);
            run();
        }
        return click;
    }

    /** Shows the seconds left and ticks again after one second, or ends the countdown at 0. */
    @Override
    public void run() {
        if (mCurrentSecond <= 0) {
            resetState();
            return;
        }
        setText(mCurrentSecond + " 秒");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
