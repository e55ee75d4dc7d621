/*
 * Signs a user in to the server and to chat, opens the Me tab and walks through the exit menu,
 * whose first row is the question and third row the confirm button. Confirming must close the
 * dialog and clear MyActivity's login. EMClient must be left without a current user, and the name
 * field must show its placeholder. Login2Activity must start while HomeActivity finishes.
 */
package com.lorvato.oftheheart.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.activity.HomeActivity;
import com.lorvato.oftheheart.ui.activity.Login2Activity;
import com.lorvato.oftheheart.ui.ease.ChatLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void confirmedExitRemovesTheUserSignsOutOfChatAndOpensLogin() {
        Backend.start();
        String id = ChatLogin.as("13900000702").getId();
        // the Me tab's profile refresh (1012) stores the server's user: it is let answer before the user leaves
        Backend.post("/app/user/updateNickname", "userid", id, "nickname", "退出者");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView name = home.findViewById(R.id.my_name);
        // Before the refresh is stored, the header shows the login phone with its middle four
        // digits masked.
        assertEquals("139****0702", name.getText().toString());
        Backend.await(() -> "退出者".equals(MyActivity.userBean().getNickname()));

        home.findViewById(R.id.my_exit).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ViewGroup rows = menu.findViewById(R.id.ll_menu_list);
        assertEquals("确定要退出登录吗？", ((TextView) rows.getChildAt(0)).getText().toString());
        TextView confirm = (TextView) rows.getChildAt(2);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        // Waiting until home is finishing puts every check below after the exit steps have run.
        Backend.await(home::isFinishing);

        assertFalse(menu.isShowing());
        assertFalse(MyActivity.isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("昵称", name.getText().toString());
        assertEquals(Login2Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
