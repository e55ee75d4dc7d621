/*
 * Tests the horoscope question screen FabuTiwenActivity and the price rules it shares with
 * FabuTiwen2Activity. The first test goes from home through BianjiTiwenActivity to the publish
 * screen. It tries WeChat payment and then balance payment, checking the question list and the
 * balance after each. pay opens the payment dialog, picks an option and waits for the dialog that
 * follows to close. newest and umoney read the server's state back through Backend.post.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.QuestionListBean;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.network.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FabuTiwenActivityTest {

    @Test
    public void horoscopeQuestionStaysUnpaidByWechatAndIsPaidFromTheBalance() {
        Backend.start();
        UserBean.DataBean me = Backend.login("13800000000");
        double before = umoney(me.getId());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tiwen_right).performClick();
        BianjiTiwenActivity ask = Robolectric.buildActivity(BianjiTiwenActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) ask.findViewById(R.id.editText1)).setText("下个月适合出远门吗？");
        ((RadioButton) ask.findViewById(R.id.rb_type3)).setChecked(true);
        ask.findViewById(R.id.tv_tiwen).performClick();
        FabuTiwenActivity publish = Robolectric.buildActivity(FabuTiwenActivity.class,
                shadowOf(ask).getNextStartedActivity()).setup().get();
        // tiwen_right with rb_type3 yields the 星座 kind with the 其它 subtype.
        assertEquals("星座•其它", ((TextView) publish.findViewById(R.id.fabu_tw_type)).getText().toString());
        assertEquals("下个月适合出远门吗？", ((TextView) publish.findViewById(R.id.fabu_tw_txt)).getText().toString());

        // Choosing WeChat leaves everything unpaid: the screen stays open, the newest question is
        // not this one and the balance is unchanged.
        pay(publish, R.id.tv_pay_wechat);
        assertFalse(publish.isFinishing());
        assertFalse(newest().getQustion_title().equals("下个月适合出远门吗？"));
        assertEquals(before, umoney(me.getId()), 0.001);

        // Lets the looper run before the second commit tap, the same pause DialogActivityTest's
        // click helper takes between clicks.
        shadowOf(Looper.getMainLooper()).idle();
        pay(publish, R.id.tv_pay_balance);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing() && ask.isFinishing());
        // Balance payment deducts 20, the horoscope price for fabu_tw_num1 in the table checked
        // below.
        assertEquals(before - 20, umoney(me.getId()), 0.001);
        assertEquals("下个月适合出远门吗？", newest().getQustion_title());
        assertEquals("星座", newest().getAnswer_type_name());
    }

    @Test
    public void priceFollowsTheAnswerCountForEachKind() {
        Backend.start();
        String cards = "[{\"name\":\"恋人\",\"direction\":\"正位\"},{\"name\":\"星星\",\"direction\":\"逆位\"},"
                + "{\"name\":\"太阳\",\"direction\":\"正位\"}]";
        Activity horoscope = Robolectric.buildActivity(FabuTiwenActivity.class).setup().get();
        // FabuTiwen2Activity is given a three_card extra of three name and direction pairs.
        Activity tarot = Robolectric.buildActivity(FabuTiwen2Activity.class,
                new Intent().putExtra("three_card", cards)).setup().get();
        // Counts are tapped from num3 down to num1, and each price is checked after the looper
        // runs. The same three taps give 100, 60 and 20 on the horoscope screen and 50, 30 and 10
        // on the tarot screen, and the commit label repeats each amount.
        int[] counts = {R.id.fabu_tw_num3, R.id.fabu_tw_num2, R.id.fabu_tw_num1};
        String[][] prices = {{"100", "60", "20"}, {"50", "30", "10"}};
        Activity[] screens = {horoscope, tarot};
        for (int kind = 0; kind < 2; kind++) {
            for (int i = 0; i < 3; i++) {
                screens[kind].findViewById(counts[i]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(prices[kind][i], ((TextView) screens[kind].findViewById(R.id.fabu_tw_money)).getText().toString());
                assertEquals("合计：￥" + prices[kind][i] + "        立即支付",
                        ((TextView) screens[kind].findViewById(R.id.fabu_tw_commit)).getText().toString());
            }
        }
    }

    private static void pay(FabuTiwenActivity publish, int choice) {
        publish.findViewById(R.id.fabu_tw_commit).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance) != null);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // The option tap leaves a new latest dialog, captured here; waiting until it is no longer
        // showing lets the caller's assertions see the outcome of the payment.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.await(() -> !loading.isShowing());
    }

    private static QuestionListBean.DataBean newest() {
        // Reads the first row of a one-row first page of the answer list.
        return GsonUtils.getPerson(Backend.post("/app/answer/selectAnswerList", "page", "1", "rows", "1"),
                QuestionListBean.class).getData().get(0);
    }

    private static double umoney(String userid) {
        return GsonUtils.getPerson(Backend.post("/app/user/selectAppUserById", "userid", userid), UserBean.class)
                .getData().getUmoney();
    }
}
