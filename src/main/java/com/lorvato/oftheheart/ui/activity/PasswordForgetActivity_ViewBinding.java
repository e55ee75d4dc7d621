/*
 * Binds the forgot-password screen. The phone and code inputs, the countdown view and the commit
 * button are found in the layout and stored in PasswordForgetActivity. Both clickable views send
 * taps to the single onClick(View) method. unbind nulls the fields and then detaches both
 * listeners, and a second unbind throws.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.CountdownView;
import com.lorvato.oftheheart.R;

/** @noinspection ALL*/
public final class PasswordForgetActivity_ViewBinding implements Unbinder {
    private PasswordForgetActivity target;

    /**
     * Kept so unbind can remove the countdown view's listener.
     */
    private View viewCountdown;
    /**
     * Kept so unbind can remove the commit button's listener.
     */
    private View viewCommit;

    @UiThread
    public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_phone, "field 'mPhoneView'", EditText.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_code, "field 'mCodeView'", EditText.class);
        // Throws if the id is missing. The next line casts the view to the CountdownView widget
        // and throws on any other type.
        view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'mCountdownView' and method 'onClick'");
        target.mCountdownView = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'mCountdownView'", CountdownView.class);
        viewCountdown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on, so the shared handler can tell the countdown from
                // the commit button.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_password_forget_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.btn_password_forget_commit, "field 'mCommitView'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordForgetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneView = null;
        target.mCodeView = null;
        target.mCountdownView = null;
        target.mCommitView = null;

        // Detaching both listeners drops the anonymous classes that hold the activity reference.
        viewCountdown.setOnClickListener(null);
        viewCountdown = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
