/*
 * Checks that the forgot-password screen enables commit only once both phone and code are filled.
 * Commit opens the reset screen, which in turn needs both password fields before it enables its
 * own commit.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PasswordForgetActivityTest {

    @Test
    public void filledPhoneAndCodeOpenPasswordReset() {
        Backend.start();
        PasswordForgetActivity forget = Robolectric.buildActivity(PasswordForgetActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.et_password_forget_phone)).setText("13900000112");
        // With only the phone entered, commit stays disabled; the code field is the second
        // required input.
        assertFalse(forget.mCommitView.isEnabled());
        ((EditText) forget.findViewById(R.id.et_password_forget_code)).setText("123456");
        assertTrue(forget.mCommitView.isEnabled());

        forget.mCommitView.performClick();
        Intent started = Shadows.shadowOf(forget).getNextStartedActivity();
        // The started intent is replayed into PasswordResetActivity, so that screen gets whatever
        // extras the forget screen passed.
        assertEquals(PasswordResetActivity.class.getName(), started.getComponent().getClassName());

        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, started).setup().get();
        reset.mPasswordView1.setText("secret1");
        // One password alone must not enable commit; the button turns on only once the second
        // field matches.
        assertFalse(reset.mCommitView.isEnabled());
        reset.mPasswordView2.setText("secret1");
        assertTrue(reset.mCommitView.isEnabled());
    }
}
