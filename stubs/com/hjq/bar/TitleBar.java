/*
 * Stand-in for hjq's TitleBar: a bar with a back arrow / left text, a centred title and a right
 * text, built in code. Reads the plain XML attributes title, leftTitle, rightTitle and backButton
 * ("false" hides the back arrow). Clicks on the three parts go to the OnTitleBarListener.
 */
package com.hjq.bar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final boolean mBackButton;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        setMinimumHeight((int) (48 * density));

        mLeftView = makeText(Gravity.START | Gravity.CENTER_VERTICAL, 15, padding);
        mTitleView = makeText(Gravity.CENTER, 18, padding);
        // Keeps a long title clear of the left and right parts.
        ((LayoutParams) mTitleView.getLayoutParams()).setMargins(padding * 4, 0, padding * 4, 0);
        mRightView = makeText(Gravity.END | Gravity.CENTER_VERTICAL, 15, padding);
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTitleClick(v);
            }
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
        addView(mTitleView);
        addView(mLeftView);
        addView(mRightView);

        mBackButton = attrs == null || !"false".equals(attrs.getAttributeValue(null, "backButton"));
        setLeftTitle(attrs == null ? null : attrs.getAttributeValue(null, "leftTitle"));
        setTitle(attrs == null ? null : attrs.getAttributeValue(null, "title"));
        setRightTitle(attrs == null ? null : attrs.getAttributeValue(null, "rightTitle"));
    }

    private TextView makeText(int gravity, int textSizeSp, int padding) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setTextSize(textSizeSp);
        view.setTextColor(0xFF333333);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    /**
     * Sets the text beside the back arrow (or alone when backButton is "false"); the left part is
     * hidden when it has neither.
     */
    public void setLeftTitle(CharSequence title) {
        CharSequence text = !mBackButton ? title : TextUtils.isEmpty(title) ? "‹" : "‹ " + title;
        mLeftView.setText(text);
        mLeftView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Sets the right text; the right part is hidden while it is empty. */
    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
        mRightView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }
}
