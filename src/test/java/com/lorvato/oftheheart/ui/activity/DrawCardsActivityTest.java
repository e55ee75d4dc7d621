/*
 * Robolectric tests of the tarot flow. A question is typed in BianjiTiwenActivity, three cards are
 * drawn in DrawCardsActivity by swiping card backs up, and FabuTiwen2Activity publishes the
 * question and pays from the balance. Each screen is built from the intent the previous one
 * started, and results are checked against Backend.post queries. swipeUp fakes the finger gesture
 * and then advances the main looper clock so the reveal finishes. One test reorders the activity's
 * private deck through reflection to force repeated names, and another builds the screen while the
 * deck request is set to Backend.DOWN.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.PaiListBean;
import com.lorvato.oftheheart.bean.QuestionListBean;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.bean.WendadetailsBean;
import com.lorvato.oftheheart.network.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@RunWith(RobolectricTestRunner.class)
public class DrawCardsActivityTest {

    @Test
    public void tarotQuestionIsWrittenDrawnAndPaidFromTheBalance() {
        Backend.start();
        UserBean.DataBean me = Backend.login("13800000000");
        // The balance is read before the flow so the final check can expect exactly 10 less, the
        // price FabuTiwenActivityTest's table gives for fabu_tw_num1 on the tarot screen.
        double before = umoney(me.getId());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tiwen_left).performClick();
        BianjiTiwenActivity ask = Robolectric.buildActivity(BianjiTiwenActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ask.findViewById(R.id.tv_tiwen).performClick();
        assertEquals("请输入您咨询的问题", ShadowToast.getTextOfLatestToast());
        // Runs pending work before the second tap; the first tap, with an empty question, only
        // shows the toast.
        idle(0);
        ((EditText) ask.findViewById(R.id.editText1)).setText("这份工作还要坚持吗？");
        ((RadioButton) ask.findViewById(R.id.rb_type2)).setChecked(true);
        ask.findViewById(R.id.tv_tiwen).performClick();
        DrawCardsActivity draw = Robolectric.buildActivity(DrawCardsActivity.class,
                shadowOf(ask).getNextStartedActivity()).setup().get();

        // the shuffle plays once, then the 156 card backs are laid out
        draw.findViewById(R.id.tv_xipai).performClick();
        GifDrawable gif = (GifDrawable) ((GifImageView) draw.findViewById(R.id.gif_xipai)).getDrawable();
        assertTrue(gif.isRunning());
        // Advancing the clock by exactly one GIF duration lets the shuffle animation play once;
        // after it stops, the shuffle overlay is gone and the 156 backs are in the list.
        idle(gif.getDuration());
        assertFalse(gif.isRunning());
        assertEquals(View.GONE, draw.findViewById(R.id.rl_xipai).getVisibility());
        RecyclerView cards = draw.findViewById(R.id.recyclerView);
        assertEquals(156, cards.getAdapter().getItemCount());
        draw.findViewById(R.id.tv_wancheng).performClick();
        // Finishing before three cards are drawn is refused with a toast.
        assertEquals("请选够三张牌", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            // Position 5 is swiped each time; every draw removes one card from the adapter, so
            // each swipe hits a different card and 156 becomes 153.
            swipeUp(cards, 5);
        }
        assertEquals(153, cards.getAdapter().getItemCount());
        String drawn = text(draw, R.id.draw_img11) + text(draw, R.id.draw_img22) + text(draw, R.id.draw_img33);
        // Each result slot reads name•direction, with the direction 正位 or 逆位; the joined string is
        // kept to compare with the publish screen and the stored question.
        assertTrue(drawn, drawn.matches("([^•]+•(正位|逆位)){3}"));

        draw.findViewById(R.id.tv_wancheng).performClick();
        FabuTiwen2Activity publish = Robolectric.buildActivity(FabuTiwen2Activity.class,
                shadowOf(draw).getNextStartedActivity()).setup().get();
        // rb_type2 on the question screen shows up here as the 事业 kind of 塔罗.
        assertEquals("塔罗•事业", text(publish, R.id.fabu_tw_type));
        assertEquals(drawn, text(publish, R.id.fabu_img11) + text(publish, R.id.fabu_img22) + text(publish, R.id.fabu_img33));
        publish.findViewById(R.id.fabu_tw_commit).performClick();
        // Waits until the latest dialog is the payment choice, recognised by its balance option,
        // before tapping that option.
        Backend.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance).performClick();
        Backend.await(publish::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful balance payment closes the whole chain: the publish, draw and question
        // screens all finish.
        assertTrue(draw.isFinishing() && ask.isFinishing());
        assertEquals(before - 10, umoney(me.getId()), 0.001);

        // the paid question is on the square with the three cards drawn
        String id = GsonUtils.getPerson(Backend.post("/app/answer/selectAnswerList", "page", "1", "rows", "1"),
                QuestionListBean.class).getData().get(0).getId();
        WendadetailsBean.DataBean asked = GsonUtils.getPerson(Backend.post("/app/answer/selectAnswerById", "id", id),
                WendadetailsBean.class).getData();
        assertEquals("这份工作还要坚持吗？", asked.getQustionTitle());
        assertEquals("事业", asked.getType());
        assertEquals(drawn, GsonUtils.getPersons(asked.getThreeCard(), PaiListBean.DataBean.class).stream()
                .map(card -> card.getName() + "•" + card.getDirection()).collect(Collectors.joining()));
    }

    @Test
    public void aDrawNeverTakesACardWhoseNameIsDrawnEvenWhenAllCardsBelowAreTaken() throws Exception {
        Backend.start();
        DrawCardsActivity draw = Robolectric.buildActivity(DrawCardsActivity.class).setup().get();
        // paiList is private; reflection hands the test the activity's own list, so reordering it
        // changes what the draw screen deals.
        Field field = DrawCardsActivity.class.getDeclaredField("paiList");
        field.setAccessible(true);
        // The deck arrives asynchronously, so all 156 entries must be present before the
        // reordering.
        Backend.await(() -> deck(draw, field).size() == 156);
        // a shuffle that put both directions of the first two cards' names at the front: A B A' B' C D …
        List<PaiListBean.DataBean> deck = deck(draw, field), front = new ArrayList<>();
        front.add(deck.get(0));
        // B is the first card whose name differs from A's; the loop then appends, for A and then
        // for B, the first other card with the same name, giving A B A' B'.
        front.add(deck.stream().filter(c -> !c.getName().equals(front.get(0).getName())).findFirst().get());
        for (int i = 0; i < 2; i++) {
            String name = front.get(i).getName();
            front.add(deck.stream().filter(c -> c.getName().equals(name) && !front.contains(c)).findFirst().get());
        }
        // removeAll followed by addAll at index 0 moves those four cards to the front in that
        // order, so the fifth card, C, is the one expected as the third draw.
        deck.removeAll(front);
        deck.addAll(0, front);
        String c = deck.get(4).getName();

        draw.findViewById(R.id.tv_xipai).performClick();
        idle(((GifDrawable) ((GifImageView) draw.findViewById(R.id.gif_xipai)).getDrawable()).getDuration());
        RecyclerView cards = draw.findViewById(R.id.recyclerView);
        // The first draw takes A at position 0; A leaves the list, so B is now at 0 and A' at 1.
        swipeUp(cards, 0);
        swipeUp(cards, 1);   // A' at the card: B below it is taken
        swipeUp(cards, 0);   // A' and B' at the card and above it: C is taken
        // The third slot holds C's name, so both A' and B' were passed over.
        assertEquals(c, text(draw, R.id.draw_img33).split("•")[0]);
        swipeUp(cards, 0);   // a fourth swipe draws nothing
        assertEquals("抽牌已完成", ShadowToast.getTextOfLatestToast());
        draw.findViewById(R.id.tv_wancheng).performClick();
        // The three_card extra of the started publish intent holds the taken cards as JSON in draw
        // order: A, B, C.
        List<PaiListBean.DataBean> taken = GsonUtils.getPersons(shadowOf(draw).getNextStartedActivity()
                .getStringExtra("three_card"), PaiListBean.DataBean.class);
        assertEquals(Arrays.asList(front.get(0).getName(), front.get(1).getName(), c),
                taken.stream().map(PaiListBean.DataBean::getName).collect(Collectors.toList()));
    }

    @Test
    public void aShuffleBeforeTheDeckArrivedAsksForItAgain() {
        Backend.start();
        DrawCardsActivity[] draw = new DrawCardsActivity[1];
        // The activity is built inside Backend.via while selectPaiList is set to Backend.DOWN, so
        // its startup request for the deck goes to the downed route.
        Backend.via("selectPaiList", Backend.DOWN, () -> draw[0] = Robolectric.buildActivity(DrawCardsActivity.class).setup().get());
        draw[0].findViewById(R.id.tv_xipai).performClick();
        // After the first shuffle tap and a settled backend, the overlay is still visible and no
        // cards are laid out; the second tap must then play normally, so a single swipe yields a
        // valid name•direction.
        Backend.settle();
        assertEquals(View.VISIBLE, draw[0].findViewById(R.id.rl_xipai).getVisibility());
        draw[0].findViewById(R.id.tv_xipai).performClick();
        idle(((GifDrawable) ((GifImageView) draw[0].findViewById(R.id.gif_xipai)).getDrawable()).getDuration());
        swipeUp(draw[0].findViewById(R.id.recyclerView), 0);
        assertTrue(text(draw[0], R.id.draw_img11).matches("[^•]+•(正位|逆位)"));
    }

    @SuppressWarnings("unchecked")
    private static List<PaiListBean.DataBean> deck(DrawCardsActivity draw, Field field) {
        try {
            // Field.get returns the reference held in the field, so edits made through it reach
            // the activity.
            return (List<PaiListBean.DataBean>) field.get(draw);
        } catch (IllegalAccessException e) {
            // A reflection failure becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Swipes the card at position up the way a finger does, then lets the reveal run its course. */
    static void swipeUp(RecyclerView cards, int position) {
        idle(0);
        // The idle(0) above runs pending layout first; findViewHolderForAdapterPosition returns
        // null for a position with no laid-out view.
        View card = cards.findViewHolderForAdapterPosition(position).itemView;
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // One DOWN at the card's centre, twenty MOVEs of 20 px each 10 ms apart, then an UP 400 px
        // above the start at 210 ms: a steady upward drag of about 1.9 px per ms.
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Three seconds of looper time is the allowance for the reveal to end before the next
        // swipe or assertion.
        idle(3000);
    }

    static void idle(long millis) {
        // idleFor advances the paused main looper's clock and runs every task due within that
        // span; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static double umoney(String userid) {
        return GsonUtils.getPerson(Backend.post("/app/user/selectAppUserById", "userid", userid), UserBean.class)
                .getData().getUmoney();
    }
}
