/*
 * Tests the customer's order screen, MyOrderActivity, and four order list adapters, and provides
 * helpers that MyOrder2ActivityTest shares. book creates an unpaid order through the backend, and
 * row opens the screen from a Me tab button and waits for an order's row in a given tab. order
 * builds a bean from status, isEva and isRefund without the backend. rows binds beans to an
 * adapter and renders each row as text, and rebound checks what a reused row shows after a second
 * bind. The tests cover the unpaid button opening the second tab, a failed load more, and which
 * status text and buttons each adapter shows.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParser;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.ScreenViews;
import com.lorvato.oftheheart.ui.adapter.OrderDListAdapter;
import com.lorvato.oftheheart.ui.fragment.Order1Fragment;
import com.lorvato.oftheheart.ui.adapter.OrderListAdapter;
import com.lorvato.oftheheart.ui.adapter.OrderPListAdapter;
import com.lorvato.oftheheart.ui.adapter.OrderTListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /** Books a consultant's service unpaid (a WeChat order that is never paid) and returns its order code. */
    static String book(UserBean.DataBean user, String serviceId) {
        String reply = Backend.post("/pay/toinfopay", "userid", user.getId(), "pay_type", "2", "type", "1",
                "consult_id", serviceId);
        // The reply's data.ordercode is returned as the handle later lookups match rows by.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("ordercode").getAsString();
    }

    /** The row of the order with that code, in the tab that the Me tab's button opens MyOrderActivity on. */
    static View row(HomeActivity home, int meButton, Class<? extends Fragment> tab, String code) {
        home.findViewById(meButton).performClick();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // A one-element array carries the found row out of the lambda passed to Backend.await.
        View[] row = new View[1];
        Backend.await(() -> {
            for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
                // Fragments of other classes give a null list, and the inner loop's null check
                // skips them.
                RecyclerView list = tab.isInstance(fragment) ? fragment.getView().findViewById(R.id.order_recycler) : null;
                for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
                    if (code.equals(((OrderListBean.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i)).getOrdercode())) {
                        // findViewHolderForAdapterPosition is null for a position not laid out, in
                        // which case null is stored and the wait goes on.
                        row[0] = list.findViewHolderForAdapterPosition(i).itemView;
                    }
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void meTabUnpaidButtonOpensMyOrdersOnTheUnpaidTab() {
        Backend.start();
        String code = book(Backend.login("13900000806"), "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_dfk).performClick();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = orders.findViewById(R.id.mVp);
        // Index 1 is the tab the unpaid button selects; the new order must appear there with its
        // status, consultant, service, price and pay button texts.
        assertEquals(1, pager.getCurrentItem());
        Backend.await(() -> Backend.texts(orders).contains(code));
        assertTrue(Backend.texts(orders).containsAll(Arrays.asList("待付款", "星语老师", "塔罗-感情", "68.0", "立即付款")));

        pager.setCurrentItem(2, false);
        // The third tab shows its empty text, since the new user has no order there.
        Backend.await(() -> Backend.texts(orders).contains("暂无数据"));
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageNextTime() {
        Backend.start();
        Backend.login("13900000810");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Lets the first page of Order1Fragment load before the helper makes a load more against
        // selectConsulOrderByUserid fail.
        Backend.settle();
        assertEquals(1, Backend.pageAfterAFailedLoadMore(ScreenViews.fragment(orders, Order1Fragment.class),
                "selectConsulOrderByUserid"));
    }

    @Test
    public void rowsShowTheStatusTextAndTheButtonsOfTheirTab() {
        Backend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Flags are (status, isEva, isRefund): unpaid 0,2,2; waiting 1,2,2; reviewable 2,2,2;
        // reviewed 2,1,2; refunding 1,2,1. By the expected texts, isEva 1 means already reviewed,
        // and a refunding bean shows on 全部 as a plain waiting row.
        OrderListBean.DataBean unpaid = order(0, 2, 2), waiting = order(1, 2, 2), reviewable = order(2, 2, 2),
                reviewed = order(2, 1, 2), refunding = order(1, 2, 1);
        // 全部: pay while unpaid, contact while waiting, review once done and not reviewed; no refund here.
        assertEquals(Arrays.asList("待付款 立即付款", "待咨询 联系咨询师", "已完成 去评价", "已完成", "待咨询 联系咨询师"),
                rows(activity, new OrderListAdapter(activity), unpaid, waiting, reviewable, reviewed, refunding));
        // 待咨询, 待评价 and 退款 show their one button on every row.
        assertEquals(Arrays.asList("待咨询 联系咨询师"), rows(activity, new OrderDListAdapter(activity), waiting));
        assertEquals(Arrays.asList("已完成 去评价"), rows(activity, new OrderPListAdapter(activity), reviewable));
        // OrderTListAdapter shows its button whatever the status: both the waiting and the done
        // bean get 申请退款.
        assertEquals(Arrays.asList("待咨询 申请退款", "已完成 申请退款"), rows(activity, new OrderTListAdapter(activity), refunding, reviewed));
        // a row that showed contact for a waiting order hides it when it shows an unpaid one
        assertEquals(View.GONE, rebound(new OrderListAdapter(activity), waiting, unpaid, R.id.item_order_lxzx));
    }

    /** The button's visibility on a row that first showed the order first and then is bound again to then. */
    static int rebound(BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> adapter, OrderListBean.DataBean first,
                       OrderListBean.DataBean then, int button) {
        // Builds its own host activity, so callers pass only the adapter, the two beans and the
        // button id.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Two beans give two rows; binding position 1 onto row 0's holder then reuses a row
        // without scrolling.
        adapter.setNewData(new ArrayList<>(Arrays.asList(first, then)));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        BaseViewHolder row = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        // The button must start visible for the first bean, so the value returned reflects what
        // the second bind set.
        assertEquals(View.VISIBLE, row.getView(button).getVisibility());
        adapter.onBindViewHolder(row, 1);
        return row.getView(button).getVisibility();
    }

    static OrderListBean.DataBean order(int status, int isEva, int isRefund) {
        OrderListBean.DataBean bean = new OrderListBean.DataBean();
        // The code is a fixed prefix followed by the three flags, for example order(1, 2, 1) ends
        // in 121, so beans with different flags get different codes.
        bean.setOrdercode("2025" + status + isEva + isRefund);
        bean.setStatus(status);
        bean.setIs_eva(isEva);
        bean.setIs_refund(isRefund);
        return bean;
    }

    /** Each row as its status text followed by the texts of its visible buttons. */
    private static List<String> rows(Activity activity, BaseQuickAdapter<OrderListBean.DataBean, ?> adapter, OrderListBean.DataBean... beans) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(Arrays.asList(beans)));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        // An exact 1080 by 10000 layout is tall enough to give each of these few rows a view
        // holder.
        list.layout(0, 0, 1080, 10000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < beans.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder shown = new StringBuilder(((TextView) row.findViewById(R.id.item_order_status)).getText());
            // Button texts are appended in the order lxzx, ljfk, qpj, tk and only when VISIBLE, so
            // a GONE or INVISIBLE button adds nothing.
            for (int id : new int[]{R.id.item_order_lxzx, R.id.item_order_ljfk, R.id.item_order_qpj, R.id.item_order_tk}) {
                if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                    shown.append(' ').append(((TextView) row.findViewById(id)).getText());
                }
            }
            out.add(shown.toString());
        }
        return out;
    }
}
