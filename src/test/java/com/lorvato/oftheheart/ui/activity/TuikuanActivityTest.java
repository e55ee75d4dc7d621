/*
 * Books an order for a seed user and pays it by calling the pay endpoint directly. It then opens
 * the order from the all-orders tab into OrderDetailsActivity and on to TuikuanActivity. The
 * refund screen shows the 66 price. A commit with no reason gets a toast and the screen stays
 * open; with a reason, the screen finishes with a success toast. The order code appearing in the
 * server's type 4 list confirms the request.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.fragment.Order1Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TuikuanActivityTest {

    @Test
    public void paidOrderDetailAsksARefundWithAReason() {
        Backend.start();
        // 小鱼 (seed user, balance 200) books 易道先生's ￥66 service and pays it.
        UserBean.DataBean user = Backend.login("13800000011");
        String code = MyOrderActivityTest.book(user, "5");
        // Paying through the endpoint with pay_type 3 and type 1 skips the pay dialog, so the
        // order is already paid when the tabs load.
        Backend.post("/pay/toinfopay", "userid", user.getId(), "pay_type", "3", "type", "1", "ordercode", code);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The row is found in Order1Fragment under the all-orders entry. Its context is the
        // hosting activity, whose started intent is read next.
        View row = MyOrderActivityTest.row(home, R.id.my_allorder, Order1Fragment.class, code);
        row.performClick();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf((Activity) row.getContext()).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.order_de_tuikuan).performClick();
        TuikuanActivity refund = Robolectric.buildActivity(TuikuanActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // The refund screen carries the order's price, formatted with one decimal.
        assertTrue(Backend.texts(refund).contains("￥66.0"));

        refund.findViewById(R.id.tuikuan_commit).performClick();
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
        // Runs pending main-thread work so the second tap starts from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) refund.findViewById(R.id.et_special_txt)).setText("时间冲突，不需要了");
        refund.findViewById(R.id.tuikuan_commit).performClick();
        Backend.await(refund::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        // After the request, the order code must appear in the type 4 list.
        assertTrue(Backend.post("/app/consult/selectConsulOrderByUserid", "userid", user.getId(), "type", "4",
                "page", "1", "rows", "50").contains(code));
    }
}
