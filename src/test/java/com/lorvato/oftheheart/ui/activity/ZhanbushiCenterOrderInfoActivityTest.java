/*
 * Drives a booking end to end against the Backend test server. A guest opens a consultant's page,
 * picks the first service in the order popup, reaches the order screen and tries each payment
 * choice in turn. pay() opens the payment dialog and waits for the loading dialog to close.
 * orders() and umoney() read the server's state back, so the test can check that the failed
 * attempts leave orders unpaid. A balance payment by a second login must then finish the screen
 * and lower that account's balance by the 66 price.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZhanbushiCenterOrderInfoActivityTest {

    @Test
    public void bookingAServicePaysFromBalanceRefusesAShortBalanceAndLeavesWeChatUnpaid() {
        Backend.start();
        // The test expects this account's balance to fall short of the 66.0 price, which the first
        // balance attempt relies on.
        UserBean.DataBean guest = Backend.login("13900000514");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhanbushiGerenzhuyeActivity.class)
                .putExtra("id", "C0000000000000000000000000000003");
        ZhanbushiGerenzhuyeActivity page = Robolectric.buildActivity(ZhanbushiGerenzhuyeActivity.class, intent).setup().get();
        RecyclerView services = page.findViewById(R.id.zbsgrzy_recycler);
        Backend.await(() -> services.getAdapter().getItemCount() > 0);
        ScreenViews.clickRow(services, 0);
        // Clicking a service row shows a popup rather than starting a screen, so the newest popup
        // window is taken from the application shadow.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView commit = popup.getContentView().findViewById(R.id.pop_zbscen_commit);
        assertEquals("合计：￥66.0        立即下单", commit.getText().toString());
        commit.performClick();

        ZhanbushiCenterOrderInfoActivity order = Robolectric.buildActivity(ZhanbushiCenterOrderInfoActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(Backend.texts(order).containsAll(java.util.Arrays.asList("易道先生", "周易六爻问事", "￥66.0")));
        pay(order, R.id.tv_pay_balance);
        assertEquals("余额不足！！！", ShadowToast.getTextOfLatestToast());
        pay(order, R.id.tv_pay_wechat);
        assertTrue(orders(guest.getId()).contains("周易六爻问事"));
        pay(order, R.id.tv_pay_alipay);
        // Splitting on the service name gives three pieces only when the name appears twice, so
        // the WeChat and Alipay attempts each left one order, and the next line checks that none
        // of them has status 1.
        assertEquals(3, orders(guest.getId()).split("周易六爻问事").length);
        assertFalse(orders(guest.getId()).contains("\"status\":1"));
        assertFalse(order.isFinishing());

        // The same order screen is paid again after switching the login to an account the test
        // expects to cover the price, without rebuilding the screen.
        UserBean.DataBean demo = Backend.login("13800000000");
        pay(order, R.id.tv_pay_balance);
        Backend.await(order::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The balance after payment must equal the balance seen at login minus 66, compared within
        // 0.001 because umoney is a double.
        assertEquals(demo.getUmoney() - 66, umoney(demo.getId()), 0.001);
    }

    /**
     * Idles the main looper first, so queued main-thread work from the previous step runs before
     * the commit button opens the choice dialog. choice is a view id inside that dialog.
     */
    private static void pay(ZhanbushiCenterOrderInfoActivity order, int choice) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.order_info_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // the loading dialog stays until the screen has handled the server's answer
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns the raw JSON of up to 50 orders on page 1 for the user with type 0. Callers search
     * it as plain text.
     */
    private static String orders(String userid) {
        return Backend.post("/app/consult/selectConsulOrderByUserid", "userid", userid, "type", "0", "page", "1", "rows", "50");
    }

    /**
     * Reads data.umoney from the user record. The call fails if the answer has no data object.
     */
    private static double umoney(String userid) {
        return JsonParser.parseString(Backend.post("/app/user/selectAppUserById", "userid", userid))
                .getAsJsonObject().getAsJsonObject("data").get("umoney").getAsDouble();
    }
}
