/*
 * Robolectric tests of the order detail screen. The first test books an order, finds its row in
 * the all-orders list, and follows it to the detail and then to payment. The payment screen
 * receives the order bean, and the detail closes. The second test builds the detail directly from
 * beans and checks which status text and buttons each combination of status, evaluation and refund
 * flags shows.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.ui.fragment.Order1Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Test
    public void orderRowOpensItsDetailWhosePayButtonGoesOnToPayment() {
        Backend.start();
        // MyOrderActivityTest.book returns the new order's code, which is used to find the row and
        // to check the detail and the payment extra.
        String code = MyOrderActivityTest.book(Backend.login("13900000807"), "3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = MyOrderActivityTest.row(home, R.id.my_allorder, Order1Fragment.class, code);
        row.performClick();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf((Activity) row.getContext()).getNextStartedActivity()).setup().get();
        assertTrue(Backend.texts(details).containsAll(Arrays.asList("待付款", "墨言", "占星-事业", "128.0",
                "订单编号：" + code, "立即付款")));

        details.findViewById(R.id.order_de_fukuan).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the whole order as the Serializable data extra.
        assertEquals(code, ((OrderListBean.DataBean) pay.getSerializableExtra("data")).getOrdercode());
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailShowsTheStatusTextAndTheButtonTheStatusAllows() {
        Backend.start();
        // Each call is shown(status, is_eva, is_refund). For example, shown(1, 2, 1) gives only
        // 待咨询, while shown(1, 2, 2) adds the refund button. Status 2 offers 去评价 only when is_eva
        // is 2, and status 5 reads 已完成 with no button.
        assertEquals(Arrays.asList("待付款 立即付款", "待咨询 申请退款", "待咨询", "已完成 去评价", "已完成", "已完成"),
                Arrays.asList(shown(0, 2, 2), shown(1, 2, 2), shown(1, 2, 1), shown(2, 2, 2), shown(2, 1, 2), shown(5, 2, 2)));
    }

    /**
     * Returns the status text followed by the text of each visible button, in the fixed order pay,
     * refund, evaluate, with one space before each.
     */
    private static String shown(int status, int isEva, int isRefund) {
        OrderListBean.DataBean bean = new OrderListBean.DataBean();
        bean.setStatus(status);
        bean.setIs_eva(isEva);
        bean.setIs_refund(isRefund);
        // Only the three flags are set on the bean before it is passed as the data extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("data", bean);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        StringBuilder out = new StringBuilder(((TextView) details.findViewById(R.id.order_details_status)).getText());
        for (int id : new int[]{R.id.order_de_fukuan, R.id.order_de_tuikuan, R.id.order_de_pingjia}) {
            // Buttons that are GONE or INVISIBLE are both left out.
            if (details.findViewById(id).getVisibility() == View.VISIBLE) {
                out.append(' ').append(((TextView) details.findViewById(id)).getText());
            }
        }
        return out.toString();
    }
}
