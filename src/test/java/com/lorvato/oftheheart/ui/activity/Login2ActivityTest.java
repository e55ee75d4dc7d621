/*
 * Drives the login screen under Robolectric against the test backend. openFromMeTab reaches the
 * screen the way a guest does, through HomeActivity's Me tab, so the consent dialog it raises can
 * be read with ShadowDialog. The tests check three things. The dialog's links open WebActivity on
 * the backend's pages, and cancelling brings the dialog back on the next visit while accepting
 * stops it. An SMS code login ends on HomeActivity with the user stored and signed in to chat. The
 * submit button enables only once the phone has eleven digits and the code six.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.ease.UserDao;
import com.lorvato.oftheheart.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest {

    /** A guest's tap on the Me tab opens the login screen. */
    private static Login2Activity openFromMeTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_exit).performClick();
        // getNextStartedActivity pops the intent HomeActivity asked to start; Robolectric does not
        // launch it, so the next line builds the login activity from that intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Login2Activity.class, started).setup().get();
    }

    @Test
    public void consentLinksOpenThePagesAndTheDialogReturnsUntilAccepted() {
        Backend.start();
        Login2Activity login = openFromMeTab();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        TextView data = first.findViewById(R.id.tv_data);
        Spanned text = (Spanned) data.getText();
        // Each clickable span in the consent text is one link. Its visible text picks the expected
        // page: the span reading 《用户协议》 maps to /agreent.html and any other link to /privacy.html.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String name = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(data);
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // The link text is the assertion message, so a failure names the link that opened the
            // wrong page.
            assertEquals(name, Backend.server().baseUrl() + (name.equals("《用户协议》") ? "/agreent.html" : "/privacy.html"),
                    web.getStringExtra("url"));
        }

        // Cancelling only dismisses the dialog, so the next visit raises a second consent dialog
        // and the count reaches two.
        first.findViewById(R.id.tv_cancle).performClick();
        assertFalse(first.isShowing());
        openFromMeTab();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(2, consentDialogs());
        // Accepting dismisses the dialog and stores showDialog as false; a third visit then shows
        // no new consent dialog, so the count stays at two.
        second.findViewById(R.id.tv_sure).performClick();
        assertFalse(second.isShowing());
        assertFalse(SPUtils.getBoolean("showDialog", true));
        openFromMeTab();
        assertEquals(2, consentDialogs());
    }

    /**
     * Counts only shown dialogs that hold the consent text view, so other dialogs shown during the
     * test do not change the count.
     */
    private static long consentDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_data) != null).count();
    }

    @Test
    public void smsCodeLoginStoresTheUserSignsInToChatAndOpensHome() {
        Backend.start();
        String phone = "13900000701";
        Login2Activity login = openFromMeTab();
        // Accepts the consent dialog first so the form behind it can be used.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.cv_login_countdown).performClick();
        String sent = login.getString(R.string.common_code_send_hint);
        // Requesting a code is asynchronous; the send-hint toast marks that the request went
        // through, after which lastCode gives the code the backend holds for this phone.
        Backend.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.et_login_code)).setText(Backend.server().lastCode(phone));
        login.findViewById(R.id.btn_login_commit).performClick();
        // The await covers the asynchronous login. The lines after it expect HomeActivity to have
        // been started and the stored user to carry the phone. They also expect the chat client's
        // current user to be the user id, and the local contact list to hold the user's nickname
        // under that id.
        Backend.await(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserBean.DataBean user = MyActivity.userBean();
        assertEquals(phone, user.getUserphone());
        assertEquals(user.getId(), EMClient.getInstance().getCurrentUser());
        assertEquals(user.getNickname(), new UserDao(login).getContactList().get(user.getId()).getNickname());
    }

    @Test
    public void loginNeedsElevenDigitPhoneAndSixDigitCode() {
        Backend.start();
        // Built directly rather than through the Me tab, since only the form's enabling rule and
        // the phone check are tested here.
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_login_phone);
        EditText code = login.findViewById(R.id.et_login_code);
        TextView commit = login.findViewById(R.id.btn_login_commit);
        assertFalse(commit.isEnabled());
        // A ten-digit phone keeps the button disabled even with a six-digit code; a five-digit
        // code does too, and seven digits still enable it.
        phone.setText("1390000070");
        code.setText("123456");
        assertFalse(commit.isEnabled());
        phone.setText("13900000701");
        code.setText("12345");
        assertFalse(commit.isEnabled());
        code.setText("123456");
        assertTrue(commit.isEnabled());
        code.setText("1234567");
        assertTrue(commit.isEnabled());

        // With a ten-digit phone the countdown does not start: the input-error toast appears and
        // the label keeps its get-code text.
        phone.setText("1390000070");
        TextView countdown = login.findViewById(R.id.cv_login_countdown);
        countdown.performClick();
        assertEquals(login.getString(R.string.common_phone_input_error), ShadowToast.getTextOfLatestToast());
        assertEquals(login.getString(R.string.get_code), countdown.getText().toString());
        // Runs whatever the click posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
