/*
 * Measures and paints a horizontal row of circles, one per page, with the selected index
 * highlighted. Callers set the count, which changes the size and so needs a new layout, and the
 * current index, which only needs a repaint. onMeasure and onDraw use the same row-width formula,
 * so the drawn row fits the measured size.
 */
package com.lorvato.oftheheart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvato.oftheheart.R;

/**
 * Row of page dots: the current one in the primary colour, the others grey. Dots are 6dp wide
 * with 6dp between them, centred in the view.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private final int mSelectedColor;
    private final int mNormalColor = Color.parseColor("#D8D8D8");
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
        mSelectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public void setIndicatorCount(int count) {
        mCount = count;
        // The measured width depends on the count, so a redraw alone would keep the old size.
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count dots plus one gap fewer than dots. For example, 3 dots at radius 6px
        // with a 12px gap give 3*12+2*12 = 60px plus padding, and 0 dots give 0 because the gap
        // term is clamped.
        int width = (int) Math.ceil(mCount * mRadius * 2 + Math.max(0, mCount - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = mCount * mRadius * 2 + Math.max(0, mCount - 1) * mGap;
        // Centres the row on the full view width. With a width of 100px and a total of 60px, the
        // centres fall at 26, 50 and 74px.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            // An index outside 0..count-1 leaves every dot grey.
            mPaint.setColor(i == mCurrent ? mSelectedColor : mNormalColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += mRadius * 2 + mGap;
        }
    }
}
