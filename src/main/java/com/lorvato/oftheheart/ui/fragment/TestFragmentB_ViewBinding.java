/*
 * Binds TestFragmentB's switch button and countdown view through ButterKnife and sends clicks on
 * the countdown view to target.onClick. The clicked view is also kept in countdownView, so unbind
 * can remove its listener after nulling the fragment's fields. unbind works once only.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SwitchButton;
import com.lorvato.oftheheart.R;

public final class TestFragmentB_ViewBinding implements Unbinder {
    private TestFragmentB target;

    /**
     * Held apart from target.mCountdownView, which unbind nulls before this listener is detached.
     */
    private View countdownView;

    @UiThread
    public TestFragmentB_ViewBinding(TestFragmentB target, View source) {
        this.target = target;

        View view;
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.sb_test_switch, "field 'mSwitchButton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.cv_test_countdown, "field 'mCountdownView' and method 'onClick'");
        target.mCountdownView = Utils.castView(view, R.id.cv_test_countdown, "field 'mCountdownView'", CountdownView.class);
        countdownView = view;
        // The listener captures target, so unbind must detach it to release the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        TestFragmentB target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwitchButton = null;
        target.mCountdownView = null;
        countdownView.setOnClickListener(null);
        countdownView = null;
    }
}
