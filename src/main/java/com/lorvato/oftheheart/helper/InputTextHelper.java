/*
 * Watches a set of text views and sets the enabled state of one main view after every edit, and
 * once when built. The builder collects the views, the main view and an optional listener, and
 * build() registers one shared watcher on each view. When a listener is set, its return value
 * alone decides the state.
 */
package com.lorvato.oftheheart.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框监听：任一输入框文字变化时更新主按钮是否可点。
 * 有监听器时由 onInputChange 决定，没有时要求所有输入框都不为空。
 */
public final class InputTextHelper implements TextWatcher {

    private final List<TextView> mViews;
    private final View mMainView;
    private final OnInputTextListener mListener;

    private InputTextHelper(Builder builder) {
        mViews = builder.mViews;
        mMainView = builder.mMainView;
        mListener = builder.mListener;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * 根据当前输入刷新主按钮状态
     */
    private void notifyChanged() {
        // With no main view set there is nothing to update.
        if (mMainView == null) {
            return;
        }
        if (mListener != null) {
            mMainView.setEnabled(mListener.onInputChange(this));
            return;
        }
        for (TextView view : mViews) {
            // No trimming is done, so a field holding only spaces counts as filled.
            if (view.getText().toString().isEmpty()) {
                mMainView.setEnabled(false);
                return;
            }
        }
        // Also reached when no views were added, which leaves the main view enabled.
        mMainView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the after-change callback reacts, once the text is final.
        notifyChanged();
    }

    public static final class Builder {

        private final List<TextView> mViews = new ArrayList<>();
        private View mMainView;
        private OnInputTextListener mListener;

        private Builder() {
        }

        public Builder addView(TextView view) {
            mViews.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public Builder setListener(OnInputTextListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 开始监听，并立即按当前输入设置一次主按钮状态
         */
        public InputTextHelper build() {
            InputTextHelper helper = new InputTextHelper(this);
            for (TextView view : mViews) {
                // The same helper instance watches every view.
                view.addTextChangedListener(helper);
            }
            // Sets the initial state without waiting for the first edit.
            helper.notifyChanged();
            return helper;
        }
    }

    public interface OnInputTextListener {

        /**
         * 输入发生变化，返回主按钮是否可点
         */
        boolean onInputChange(InputTextHelper helper);
    }
}
