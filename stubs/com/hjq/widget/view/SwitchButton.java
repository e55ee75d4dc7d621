/*
 * Stand-in for hjq's SwitchButton: an on/off switch drawn in code (a rounded track and a round
 * thumb) that toggles when clicked.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.Nullable;

/**
 * Jumps between states with no animation and tells no listener of a change, unlike hjq's
 * SwitchButton, which animates its thumb and reports changes to an OnCheckedChangeListener.
 */
public class SwitchButton extends View implements Checkable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        float radius = height / 2;
        mPaint.setColor(mChecked ? 0xFF4CD964 : 0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, width, height, radius, radius, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(mChecked ? width - radius : radius, radius, radius - 2, mPaint);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
