/*
 * Tests the consultant's order screen, MyOrder2Activity. The first test creates an order from a
 * seeded buyer through /pay/toinfopay and opens the screen from MyZBSActivity. It then follows
 * that order's row on the MyOrder2Fragment tab: its status and name, a click into
 * Order2DetailsActivity, the contact button into ChatActivity with the buyer's id, and the done
 * button, which moves the order to the MyOrder5Fragment tab. The other tests check that
 * Order2ListAdapter hides the done button when a row is rebound to another status, and that a
 * failed load more on the last two tabs is handled as Backend.pageAfterAFailedLoadMore expects.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.ui.ScreenViews;
import com.lorvato.oftheheart.ui.adapter.Order2ListAdapter;
import com.lorvato.oftheheart.ui.fragment.MyOrder2Fragment;
import com.lorvato.oftheheart.ui.fragment.MyOrder4Fragment;
import com.lorvato.oftheheart.ui.fragment.MyOrder5Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyOrder2ActivityTest {

    /**
     * The seeded buyer's user id: the order is created for it, and the chat intent must carry it
     * as userId.
     */
    private static final String BUYER = "B0000000000000000000000000000004";

    @Test
    public void centreShowsAReceivedOrderToConsultAndMarksItDone() {
        Backend.start();
        Backend.login("13800000003");
        // The order code is read from data.ordercode in the reply and is what every later lookup
        // matches rows by.
        String code = JsonParser.parseString(Backend.post("/pay/toinfopay", "userid", BUYER, "pay_type", "3", "type", "1",
                "consult_id", "5")).getAsJsonObject().getAsJsonObject("data").get("ordercode").getAsString();
        MyZBSActivity centre = Robolectric.buildActivity(MyZBSActivity.class).setup().get();
        ConsultantSide.click(centre, R.id.my_dzx);
        MyOrder2Activity orders = Robolectric.buildActivity(MyOrder2Activity.class, shadowOf(centre).getNextStartedActivity())
                .setup().get();
        RecyclerView toConsult = list(orders, MyOrder2Fragment.class);
        // row returns null until the list holds the order, so it is looked up again after the
        // wait.
        Backend.await(() -> row(toConsult, code) != null);
        View row = row(toConsult, code);
        assertEquals("待咨询", ((TextView) row.findViewById(R.id.item_order_status)).getText().toString());
        assertEquals("阿木", ((TextView) row.findViewById(R.id.item_order_name)).getText().toString());

        row.performClick();
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(Order2DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(Backend.texts(Robolectric.buildActivity(Order2DetailsActivity.class, details).setup().get())
                .contains("订单编号：" + code));
        row.findViewById(R.id.item_order_lx).performClick();
        Intent chat = shadowOf(orders).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(BUYER, chat.getStringExtra("userId"));

        row.findViewById(R.id.item_order_yzx).performClick();
        // Done, it leaves this tab (the tab shows its empty view when nothing else waits) and is under 已完成.
        Backend.await(() -> !toConsult.isShown() || row(toConsult, code) == null);
        ((ViewPager) orders.findViewById(R.id.mVp)).setCurrentItem(4);
        // Page index 4 holds MyOrder5Fragment, the tab the existing comment calls 已完成.
        RecyclerView done = list(orders, MyOrder5Fragment.class);
        Backend.await(() -> row(done, code) != null);
        assertEquals("已完成", ((TextView) row(done, code).findViewById(R.id.item_order_status)).getText().toString());
    }

    @Test
    public void aRowThatShowedAnOrderToConsultHidesConsultForAnotherStatus() {
        Backend.start();
        // Beans come from MyOrderActivityTest.order(status, isEva, isRefund); going by the texts
        // asserted there, status 1 shows as 待咨询 and status 2 as 已完成.
        OrderListBean.DataBean waiting = MyOrderActivityTest.order(1, 2, 2), done = MyOrderActivityTest.order(2, 2, 2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // rebound first asserts the done button is visible for the waiting order, so GONE here
        // means the rebind hid it.
        assertEquals(View.GONE, MyOrderActivityTest.rebound(new Order2ListAdapter(activity), waiting, done, R.id.item_order_yzx));
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageNextTime() {
        Backend.start();
        Backend.login("13800000003");
        MyOrder2Activity orders = Robolectric.buildActivity(MyOrder2Activity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.mVp);
        for (Class<? extends Fragment> tab : Arrays.asList(MyOrder4Fragment.class, MyOrder5Fragment.class)) {
            // Indices 3 and 4 hold MyOrder4Fragment and MyOrder5Fragment; passing false skips the
            // smooth scroll so the page changes at once.
            pager.setCurrentItem(tab == MyOrder4Fragment.class ? 3 : 4, false);
            Backend.settle();
            // The helper must report 1 for each tab after a load more against
            // selectConsulOrderListByUserid fails; the fragment class name labels any failure.
            assertEquals(tab.getName(), 1, Backend.pageAfterAFailedLoadMore(ScreenViews.fragment(orders, tab), "selectConsulOrderListByUserid"));
        }
    }

    private static RecyclerView list(MyOrder2Activity orders, Class<? extends Fragment> tab) {
        // getView is non-null only once the fragment's view has been created.
        return ScreenViews.fragment(orders, tab).getView().findViewById(R.id.order_recycler);
    }

    /** The laid-out row of the order, or null while the list doesn't hold it. */
    private static View row(RecyclerView list, String code) {
        // Scans the adapter's data rather than the laid-out children, so an order beyond the first
        // screen is still found; the 8000-pixel-tall layout then gives its position a view holder.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (code.equals(((OrderListBean.DataBean) adapter.getData().get(i)).getOrdercode())) {
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 8000);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }
}
