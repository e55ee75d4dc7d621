/*
 * Walks from the wallet to MingxiActivity for a logged-in seeded user and finds the seeded
 * consultation payment by its time. It checks that row's label and amount, then checks that
 * clicking it opens ZFDetailsActivity showing the label, amount, payment method and time. It
 * reuses openWallet and tap from MyMoneyActivityTest.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhangdanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MingxiActivityTest {

    @Test
    public void statementListsTheUsersBillsAndOpensOne() {
        Backend.start();
        Backend.login("13800000000");
        MyMoneyActivity wallet = MyMoneyActivityTest.openWallet();
        MyMoneyActivityTest.tap(wallet.findViewById(R.id.sb_mymoney_mingxi));
        Intent started = Shadows.shadowOf(wallet).getNextStartedActivity();
        MingxiActivity mingxi = Robolectric.buildActivity(MingxiActivity.class, started).setup().get();
        RecyclerView recycler = mingxi.findViewById(R.id.mingxi_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recycler.getAdapter();
        Backend.await(() -> adapter.getItemCount() > 0);

        // The seeded consultation paid by WeChat on 2025-02-21.
        List<?> rows = adapter.getData();
        // Finds the adapter index of the bill whose ctime matches the seeded time.
        int position = 0;
        while (!"2025-02-21 10:01:00".equals(((ZhangdanBean.DataBean) rows.get(position)).getCtime())) {
            position++;
        }
        // Scrolling to the position and then measuring and laying out at 480 by 800 makes
        // RecyclerView create a holder there; without a layout, findViewHolderForAdapterPosition
        // would return null.
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("咨询支付", ((TextView) row.findViewById(R.id.item_mingxi_txt1)).getText().toString());
        assertEquals("￥128.0", ((TextView) row.findViewById(R.id.item_mingxi_txt2)).getText().toString());

        // The item listener is invoked directly with the laid-out row and its position instead of
        // through a view click.
        adapter.getOnItemClickListener().onItemClick(adapter, row, position);
        started = Shadows.shadowOf(mingxi).getNextStartedActivity();
        ZFDetailsActivity bill = Robolectric.buildActivity(ZFDetailsActivity.class, started).setup().get();
        assertTrue(Backend.texts(bill).containsAll(List.of("咨询支付", "￥128.0", "微信", "2025-02-21 10:01:00")));
    }
}
