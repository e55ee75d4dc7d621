/*
 * Stand-in for hjq's SettingBar: a settings row with a left text and a right text, built in code
 * from the plain XML attributes leftText and rightText.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Reads only the namespace-free attributes leftText and rightText and shows no icons or divider
 * line, unlike hjq's SettingBar, which takes its own styled attributes and also supports left and
 * right icons and a divider.
 */
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (50 * density));
        int padding = (int) (15 * density);
        setPadding(padding, 0, padding, 0);

        mLeftView = new TextView(context);
        mLeftView.setTextSize(15);
        mLeftView.setTextColor(0xFF333333);
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightView = new TextView(context);
        mRightView.setTextSize(14);
        mRightView.setTextColor(0xFF999999);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            setLeftText(attrs.getAttributeValue(null, "leftText"));
            setRightText(attrs.getAttributeValue(null, "rightText"));
        }
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public CharSequence getLeftText() {
        return mLeftView.getText();
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }
}
