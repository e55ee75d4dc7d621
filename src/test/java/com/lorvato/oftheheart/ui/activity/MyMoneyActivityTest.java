/*
 * Tests the wallet screen and provides helpers for other tests. openWallet reaches the wallet from
 * the Me tab and waits for the balance the server holds. tap clicks and then idles the main
 * looper, and server fetches a user fresh through selectAppUserById. The test sets an account
 * number for a new user on the server only. It then checks that the wallet shows a zero balance
 * and that the stored user picks up that account.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MyMoneyActivityTest {

    /** Starts the app, taps the Me tab's wallet button and opens the wallet it starts, showing the server's balance. */
    static MyMoneyActivity openWallet() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bv_home_navigation);
        // Selects the fourth bottom tab, which holds the wallet button.
        navigation.setSelectedItemId(navigation.getMenu().getItem(3).getItemId());
        tap(home.findViewById(R.id.my_money));
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MyMoneyActivity.class.getName(), started.getComponent().getClassName());
        MyMoneyActivity wallet = Robolectric.buildActivity(MyMoneyActivity.class, started).setup().get();
        TextView money = wallet.findViewById(R.id.my_money);
        // The expected balance comes from the server rather than the stored user, and appending ""
        // turns it into the label's text, for example a umoney of 0.0 reads "0.0".
        String balance = server(MyActivity.userBean().getId()).getUmoney() + "";
        Backend.await(() -> balance.equals(money.getText().toString()));
        return wallet;
    }

    /** A click, then the main looper idled (ButterKnife ignores a second click until its re-enable runs). */
    static void tap(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static UserBean.DataBean server(String userId) {
        return GsonUtils.getPerson(Backend.post("/app/user/selectAppUserById", "userid", userId), UserBean.class).getData();
    }

    @Test
    public void walletShowsTheServersBalanceAndRefreshesTheStoredUser() {
        Backend.start();
        UserBean.DataBean user = Backend.login("13900000041");
        // The account is set on the server only, so the stored user can learn it only through what
        // the wallet loads.
        Backend.post("/app/user/updatePayTypeByUserid", "userid", user.getId(), "accountno", "j41@example.com",
                "realname", "钱包");

        MyMoneyActivity wallet = openWallet();
        assertEquals("0.0", ((TextView) wallet.findViewById(R.id.my_money)).getText().toString());
        // Polling the stored user's AlipayNo until it equals the accountno sent shows that the
        // wallet replaced the stored user with the server's copy.
        Backend.await(() -> "j41@example.com".equals(MyActivity.userBean().getAlipayNo()));
    }
}
