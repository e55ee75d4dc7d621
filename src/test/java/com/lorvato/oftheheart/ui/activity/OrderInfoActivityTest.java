/*
 * Drives an unpaid order from the unpaid tab into the order-info screen and checks both pay
 * choices against the test backend. Backend.start comes first, then a login and a booking through
 * the MyOrderActivityTest helpers. Results are confirmed by querying the server through
 * Backend.post, not only through the UI. The two private helpers read the unpaid-order list and
 * the user's balance from the server.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonParser;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.fragment.Order2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {

    @Test
    public void unpaidRowPaysByBalanceWhileWechatLeavesItUnpaid() {
        Backend.start();
        // 小鱼 (seed user, balance 200) books 星语老师's ￥68 service.
        UserBean.DataBean user = Backend.login("13800000011");
        String code = MyOrderActivityTest.book(user, "1");
        // The balance is read before paying so the last assertion can check that exactly 68 was
        // taken: a before of 200 must end at 132.
        double before = umoney(user);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = MyOrderActivityTest.row(home, R.id.my_dfk, Order2Fragment.class, code);
        // The pay button on the row starts OrderInfoActivity. Its intent is taken from whichever
        // activity hosts the row, not from home.
        row.findViewById(R.id.item_order_ljfk).performClick();
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                shadowOf((Activity) row.getContext()).getNextStartedActivity()).setup().get();
        assertTrue(Backend.texts(info).contains("合计：￥68.0        立即支付"));

        info.findViewById(R.id.order_info_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_wechat).performClick();
        // WeChat pay only closes the dialog here. The screen stays open and the order stays
        // unpaid, so the same order can then be paid by balance.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(info.isFinishing());
        assertTrue(unpaid(user).contains(code));

        info.findViewById(R.id.order_info_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance).performClick();
        // Balance pay finishes the screen once the server answers, so isFinishing is awaited
        // rather than asserted at once.
        Backend.await(info::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(unpaid(user).contains(code));
        assertEquals(before - 68, umoney(user), 0.001);
    }

    private static String unpaid(UserBean.DataBean user) {
        // Type 1 selects the unpaid list. A 50-row first page is searched as raw JSON text for the
        // order code.
        return Backend.post("/app/consult/selectConsulOrderByUserid", "userid", user.getId(), "type", "1", "page", "1", "rows", "50");
    }

    private static double umoney(UserBean.DataBean user) {
        // Reads data.umoney from the user record; the chain throws if data is missing.
        return JsonParser.parseString(Backend.post("/app/user/selectAppUserById", "userid", user.getId()))
                .getAsJsonObject().getAsJsonObject("data").get("umoney").getAsDouble();
    }
}
