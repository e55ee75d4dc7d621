/*
 * Checks the register screen's code countdown. A ten-digit phone is refused with a toast, leaves
 * the button label unchanged and sends nothing. An eleven-digit phone gets a six-digit code
 * recorded by the test server.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.EditText;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void countdownSendsTheCodeAndRefusesAShortPhone() {
        Backend.start();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_register_phone);

        phone.setText("1390000011");
        activity.findViewById(R.id.cv_register_countdown).performClick();
        assertEquals(activity.getString(R.string.common_phone_input_error), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.get_code), activity.mCountdownView.getText().toString());
        // A null lastCode shows that no code request reached the server for the rejected number.
        assertNull(Backend.server().lastCode("1390000011"));

        // Runs queued main-thread work so the first tap has settled before the phone changes.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        phone.setText("13900000111");
        activity.findViewById(R.id.cv_register_countdown).performClick();
        // The send-hint toast follows the server's reply, so it is awaited.
        Backend.await(() -> activity.getString(R.string.common_code_send_hint).equals(ShadowToast.getTextOfLatestToast()));
        // The test server keeps the last code per phone; a sent code is six characters long.
        assertEquals(6, Backend.server().lastCode("13900000111").length());
    }
}
