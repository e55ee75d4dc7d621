/*
 * Logs a user in and changes the signature on the server only, then opens the Me tab. The header
 * first shows the stored user, whose signature is empty. The server's signature appears only after
 * MyActivity.userBean holds it and the activity has been paused and resumed.
 */
package com.lorvato.oftheheart.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentProfileTest {

    @Test
    public void meTabShowsTheStoredUserAndRefreshesItFromTheServer() {
        Backend.start();
        UserBean.DataBean user = Backend.login("13900000801");
        // The change goes straight to the server, so the locally stored user still has no
        // signature when the activity is built.
        Backend.post("/app/user/updateSignature", "userid", user.getId(), "signature", "服务器上的签名");

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TextView name = home.findViewById(R.id.my_name);
        TextView signature = home.findViewById(R.id.my_txtflag);
        assertEquals(user.getNickname(), name.getText().toString());
        assertEquals("", signature.getText().toString());

        // The 1012 reply replaces the stored user; the header follows on the next resume.
        Backend.await(() -> "服务器上的签名".equals(MyActivity.userBean().getSignature()));
        // Pausing and resuming makes the header read the stored user again; asserted before this,
        // the signature would still read "".
        controller.pause().resume();
        assertEquals("服务器上的签名", signature.getText().toString());
    }
}
