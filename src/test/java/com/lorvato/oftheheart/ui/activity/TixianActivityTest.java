/*
 * Follows a withdrawal from the wallet screen to TixianActivity for a seed user with a 66.5
 * balance and a bound account. Empty, zero and a lone dot are all refused with the same toast.
 * Tapping the available-balance text copies the whole balance into the amount field, and
 * submitting finishes the screen. The server then shows a zero balance and a statement row with
 * type 2, status 0, amount 66.5 and pay type 1.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TixianActivityTest {

    @Test
    public void withdrawsTheWholeDecimalBalanceToTheBoundAlipayAccount() {
        Backend.start();
        UserBean.DataBean user = Backend.login("13800000013");
        MyMoneyActivity wallet = MyMoneyActivityTest.openWallet();
        // The balance is shown with one decimal, so 66.5 is the exact text expected in both the
        // wallet and the withdraw screen.
        assertEquals("66.5", ((TextView) wallet.findViewById(R.id.my_money)).getText().toString());
        MyMoneyActivityTest.tap(wallet.findViewById(R.id.sb_mymoney_tixian));
        Intent started = Shadows.shadowOf(wallet).getNextStartedActivity();
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class, started).setup().get();
        assertTrue(Backend.texts(tixian).contains("支付宝账号：wallet@example.com"));

        TextView money = tixian.findViewById(R.id.tixian_money);
        for (String amount : new String[]{"", "0", "."}) {
            // Resetting toasts makes each assertion see the toast from this very tap, not one left
            // by the previous amount.
            ShadowToast.reset();
            money.setText(amount);
            MyMoneyActivityTest.tap(tixian.findViewById(R.id.tixian_commit));
            assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        }
        TextView all = tixian.findViewById(R.id.tixian_keyong);
        assertEquals("可用余额：66.5元", all.getText().toString());
        MyMoneyActivityTest.tap(all);
        assertEquals("66.5", money.getText().toString());
        MyMoneyActivityTest.tap(tixian.findViewById(R.id.tixian_commit));
        // Submitting finishes the screen only after the server replies, so it is awaited.
        Backend.await(tixian::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        assertEquals(0.0, MyMoneyActivityTest.server(user.getId()).getUmoney(), 0);
        String statement = Backend.post("/app/user/selectAccountByUserId", "userid", user.getId(), "page", "1", "rows", "1");
        // The regex needs these four fields adjacent and in this order in the JSON text. Rows 1
        // keeps only the first entry of the page, and the statement text doubles as the failure
        // message.
        assertTrue(statement, statement.matches(".*\"type\":2,\"status\":0,\"payMoney\":66.5,\"payType\":1.*"));
    }
}
