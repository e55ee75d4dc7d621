/*
 * Checks that a bill's type, status and pay type produce the same labels on the bill details
 * screen and in the statement list. Each case builds a bill, opens ZFDetailsActivity with it as
 * the "data" extra, and reads the type and pay-method labels. The same bills are then bound, in
 * order, through ZhangdanAdapter, and each row's text must equal the type label the details screen
 * showed.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhangdanBean;
import com.lorvato.oftheheart.ui.adapter.ZhangdanAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZFDetailsActivityTest {

    @Test
    public void billTypeStatusAndPayMethodTexts() {
        // type, status, payType → statement row and bill type text, bill pay-method text
        Object[][] cases = {
                {0, 1, 3, "问答支付", "余额"},
                {1, 1, 2, "咨询支付", "微信"},
                {2, 0, 1, "提现（待入账）", "支付宝"},
                {2, 1, 1, "提现（已入账）", "支付宝"},
                {2, 2, 1, "提现（审核失败）", "支付宝"},
                {3, 1, 0, "退款", "余额"},
        };
        // Bills are collected across the loop so the adapter check below binds exactly the bills
        // the details screen showed, in the same order as cases.
        List<ZhangdanBean.DataBean> rows = new ArrayList<>();
        for (Object[] c : cases) {
            ZhangdanBean.DataBean bill = new ZhangdanBean.DataBean();
            bill.setType((Integer) c[0]);
            bill.setStatus((Integer) c[1]);
            bill.setPayType((Integer) c[2]);
            rows.add(bill);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZFDetailsActivity.class).putExtra("data", bill);
            ZFDetailsActivity screen = Robolectric.buildActivity(ZFDetailsActivity.class, intent).setup().get();
            assertEquals(c[3], ((TextView) screen.findViewById(R.id.tv_zfd_lixing)).getText().toString());
            assertEquals(c[4], ((TextView) screen.findViewById(R.id.tv_zfd_fangshi)).getText().toString());
        }

        ZhangdanAdapter adapter = new ZhangdanAdapter(RuntimeEnvironment.getApplication());
        adapter.setNewData(rows);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < cases.length; i++) {
            // Each position gets a fresh holder for its own view type, so position i binds
            // rows.get(i), which is the bill built from cases[i].
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            assertEquals(cases[i][3], ((TextView) holder.itemView.findViewById(R.id.item_mingxi_txt1)).getText().toString());
        }
    }
}
