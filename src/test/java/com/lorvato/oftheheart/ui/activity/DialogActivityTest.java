/*
 * Drives DialogActivity's buttons under Robolectric and checks that each one opens a showing
 * dialog or raises a toast. The message dialog's text is compared with its string resource. The
 * other seven buttons are tapped in turn, and each must show a dialog that is a different instance
 * from the one before it. The last button only raises a toast. Every tap goes through click, which
 * idles the main looper first.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Test
    public void buttonsShowTheirDialogsAndToasts() {
        Backend.start();
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();

        click(activity, R.id.btn_dialog_message);
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals(activity.getString(R.string.bound_message_text),
                ((TextView) message.findViewById(R.id.tv_message_message)).getText().toString());

        // Order matters only for the instance check: each button's dialog is compared with the one
        // the previous button left as latest, so two buttons sharing one dialog object would fail
        // here.
        int[] others = {R.id.btn_dialog_bottom_menu, R.id.btn_dialog_center_menu, R.id.btn_dialog_pay,
                R.id.btn_dialog_address, R.id.btn_dialog_date, R.id.btn_dialog_share, R.id.btn_dialog_wait};
        Dialog last = message;
        for (int id : others) {
            click(activity, id);
            assertNotSame(last, ShadowDialog.getLatestDialog());
            last = ShadowDialog.getLatestDialog();
            assertTrue(last.isShowing());
        }

        click(activity, R.id.btn_dialog_fail_toast);
        assertEquals(activity.getString(R.string.bound_toast_fail), ShadowToast.getTextOfLatestToast());
    }

    /** The bound listeners drop a click until the main looper has run since the previous one. */
    private static void click(DialogActivity activity, int id) {
        // Without this, the second of two quick taps would be dropped and getLatestDialog would
        // still return the earlier dialog.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }
}
