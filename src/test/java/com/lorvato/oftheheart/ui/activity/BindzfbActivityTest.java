/*
 * Robolectric test of payment-account binding. Withdrawing from the wallet without an account
 * prompts and opens the bind screen, which checks its fields in order and saves to the server. The
 * refreshed user then opens withdrawal, whose title action unbinds after a confirm dialog. That
 * clears the account both locally and on the server.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindzfbActivityTest {

    @Test
    public void bindsAnAlipayAccountFromTheWalletAndUnbindsItFromWithdraw() {
        Backend.start();
        UserBean.DataBean user = Backend.login("13900000042");
        MyMoneyActivity wallet = MyMoneyActivityTest.openWallet();
        MyMoneyActivityTest.tap(wallet.findViewById(R.id.sb_mymoney_tixian));
        assertEquals("请先绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        // The same tap both shows the prompt toast and starts the bind screen.
        Intent started = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(BindzfbActivity.class.getName(), started.getComponent().getClassName());

        BindzfbActivity bind = Robolectric.buildActivity(BindzfbActivity.class, started).setup().get();
        // An empty form fails on the account first; only once the account is filled does the name
        // check fire.
        MyMoneyActivityTest.tap(bind.findViewById(R.id.bing_commit));
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.bind_zfb)).setText("j42@example.com");
        MyMoneyActivityTest.tap(bind.findViewById(R.id.bing_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.bind_name)).setText("张三");
        MyMoneyActivityTest.tap(bind.findViewById(R.id.bing_commit));
        // The save answer arrives on a network thread and the screen closes only after it lands,
        // so the wait runs the looper until then.
        Backend.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", MyMoneyActivityTest.server(user.getId()).getAlipayName());

        // Back on the wallet, the refreshed user opens withdrawal, whose title right unbinds.
        wallet = MyMoneyActivityTest.openWallet();
        // Without the bound account the withdraw tap would open the bind screen again, so the test
        // waits for the refreshed stored user.
        Backend.await(() -> "j42@example.com".equals(MyActivity.userBean().getAlipayNo()));
        MyMoneyActivityTest.tap(wallet.findViewById(R.id.sb_mymoney_tixian));
        started = Shadows.shadowOf(wallet).getNextStartedActivity();
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class, started).setup().get();
        clickText(tixian.getWindow().getDecorView(), "解绑");
        Dialog menu = ShadowDialog.getLatestDialog();
        clickText(menu.getWindow().getDecorView(), "确定");
        Backend.await(tixian::isFinishing);
        // Unbinding leaves an empty string, not null, both in the stored user and on the server.
        assertEquals("", MyActivity.userBean().getAlipayNo());
        assertEquals("", MyMoneyActivityTest.server(user.getId()).getAlipayNo());
    }

    /**
     * Depth-first search that taps the first TextView whose whole text equals the label, then
     * stops. Returns false when no view in the tree matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            MyMoneyActivityTest.tap(view);
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
