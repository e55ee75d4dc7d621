/*
 * ButterKnife-style binder for Login2Activity. It finds the phone and code inputs, the countdown
 * view and the commit button in the given view tree and assigns them to the activity's fields.
 * Clicks on the last two are routed to onViewClicked. unbind reverses all of this in one pass and
 * may be called only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;
import com.lorvato.oftheheart.R;

public final class Login2Activity_ViewBinding implements Unbinder {
    private Login2Activity target;

    /**
     * Kept so that unbind can detach the click listeners after the activity's fields are cleared.
     */
    private View cvLoginCountdownView;
    private View btnLoginCommitView;

    @UiThread
    public Login2Activity_ViewBinding(Login2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Login2Activity_ViewBinding(final Login2Activity target, View source) {
        this.target = target;

        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", RegexEditText.class);
        View view;
        // The error text names both the field and the method, so a missing view reports what
        // needed it.
        view = Utils.findRequiredView(source, R.id.cv_login_countdown, "field 'cvLoginCountdown' and method 'onViewClicked'");
        target.cvLoginCountdown = Utils.castView(view, R.id.cv_login_countdown, "field 'cvLoginCountdown'", CountdownView.class);
        cvLoginCountdownView = view;
        // The debounced listener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'btnLoginCommit' and method 'onViewClicked'");
        target.btnLoginCommit = Utils.castView(view, R.id.btn_login_commit, "field 'btnLoginCommit'", AppCompatButton.class);
        btnLoginCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Login2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etLoginPhone = null;
        target.etLoginCode = null;
        target.cvLoginCountdown = null;
        target.btnLoginCommit = null;

        // The listeners are removed so the views no longer hold the anonymous listeners, which
        // capture the activity.
        cvLoginCountdownView.setOnClickListener(null);
        cvLoginCountdownView = null;
        btnLoginCommitView.setOnClickListener(null);
        btnLoginCommitView = null;
    }
}
