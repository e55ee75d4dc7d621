/*
 * Robolectric tests of the consultant centre. Only a qualified consultant reaches it from the home
 * tab, and the centre shows the logged-in user's profile. Its online menu changes the shown state,
 * the stored user flag and the server record. Each order button opens the orders screen on the
 * matching tab. ConsultantSide.click presses the entries, and pickOnline chooses a state from the
 * popup menu and checks that the menu closed.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyZBSActivityTest {

    @Test
    public void meTabCentreIsForConsultantsShowsTheProfileAndSwitchesOnline() {
        Backend.start();
        Backend.login("13900000903");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConsultantSide.click(home, R.id.my_zbszx);
        assertEquals("请先进行占卜师资格审核", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Logging in returns the user bean, and the checks below compare against its score and id.
        UserBean.DataBean user = Backend.login("13800000003");
        ConsultantSide.click(home, R.id.my_zbszx);
        MyZBSActivity centre = Robolectric.buildActivity(MyZBSActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        assertEquals("易道先生", ConsultantSide.text(centre, R.id.my_zbs_name));
        assertEquals(user.getGoodScore(), ConsultantSide.text(centre, R.id.my_zbs_dj));
        assertEquals("狮子座", ConsultantSide.text(centre, R.id.my_zbs_xingzuo));
        assertEquals("周易", ConsultantSide.text(centre, R.id.my_zbs_label));
        assertEquals("在线", ConsultantSide.text(centre, R.id.my_online));

        // The state already shown sends nothing; the other one flips the label, the stored flag and the server.
        pickOnline(centre, "在线");
        // No progress dialog appears for the state already shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        pickOnline(centre, "离线");
        assertEquals("离线", ConsultantSide.text(centre, R.id.my_online));
        // The stored flag is 2 once offline and 1 once online, as the checks pair it with 离线 and
        // 在线.
        Backend.await(() -> MyActivity.userBean().getIsOnline() == 2);
        assertEquals("已下线", ShadowToast.getTextOfLatestToast());
        // The server's own copy of the user is read back to show that the change reached it.
        assertTrue(Backend.post("/app/user/selectAppUserById", "userid", user.getId()).contains("\"isOnline\":2"));
        pickOnline(centre, "在线");
        Backend.await(() -> MyActivity.userBean().getIsOnline() == 1);
        assertEquals("已上线", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.post("/app/user/selectAppUserById", "userid", user.getId()).contains("\"isOnline\":1"));
    }

    @Test
    public void eachOrderButtonOpensItsTab() {
        Backend.start();
        Backend.login("13800000003");
        MyZBSActivity centre = Robolectric.buildActivity(MyZBSActivity.class).setup().get();
        // The arrays run in parallel, so index i sets the button, the expected flag extra and the
        // selected tab. For example, i = 1 presses my_dzx, sends flag 1 and selects 待咨询.
        int[] buttons = {R.id.my_allorder, R.id.my_dzx, R.id.my_dpj, R.id.my_dtk};
        String[] tabs = {"全部", "待咨询", "待评价", "退款"};
        for (int i = 0; i < buttons.length; i++) {
            ConsultantSide.click(centre, buttons[i]);
            Intent intent = shadowOf(centre).getNextStartedActivity();
            assertEquals(i, intent.getIntExtra("flag", -1));
            MyOrder2Activity orders = Robolectric.buildActivity(MyOrder2Activity.class, intent).setup().get();
            TabLayout tabLayout = orders.findViewById(R.id.mTb);
            assertEquals(tabs[i], tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText());
        }
    }

    /**
     * Opens the menu from ll_online and clicks each TextView row whose text equals state, so every
     * match is clicked if texts repeat. It then requires the menu to have closed.
     */
    private static void pickOnline(MyZBSActivity centre, String state) {
        ConsultantSide.click(centre, R.id.ll_online);
        Dialog menu = ShadowDialog.getLatestDialog();
        ViewGroup rows = menu.findViewById(R.id.ll_menu_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Children that aren't TextView are skipped.
            if (rows.getChildAt(i) instanceof TextView && state.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertFalse(menu.isShowing());
    }
}
