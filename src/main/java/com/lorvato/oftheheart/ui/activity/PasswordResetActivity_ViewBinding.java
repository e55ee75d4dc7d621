/*
 * Binds the password-reset screen. The two password inputs and the commit button are looked up and
 * stored in PasswordResetActivity, and taps on the button go to onClick(View). unbind clears the
 * fields and the listener, and may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

/** @noinspection ALL*/
public final class PasswordResetActivity_ViewBinding implements Unbinder {
    private PasswordResetActivity target;

    /**
     * Held only so unbind can detach the button's listener.
     */
    private View viewCommit;

    @UiThread
    public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
        this.target = target;

        View view;
        target.mPasswordView1 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password1, "field 'mPasswordView1'", EditText.class);
        target.mPasswordView2 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password2, "field 'mPasswordView2'", EditText.class);
        // Throws if the id is missing. The cast below throws if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_password_reset_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.btn_password_reset_commit, "field 'mCommitView'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Debounced, so a burst of taps does not queue repeated submits.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordResetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPasswordView1 = null;
        target.mPasswordView2 = null;
        target.mCommitView = null;

        // Removing the listener releases the anonymous class that holds the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
