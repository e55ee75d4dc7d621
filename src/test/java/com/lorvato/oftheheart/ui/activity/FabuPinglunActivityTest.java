/*
 * Tests FabuPinglunActivity, the review form for a finished consultation order. One test reaches
 * it from the pending-review tab after booking, paying and finishing an order through
 * MyOrderActivityTest.book and Backend.post. It then submits three ratings and a text and reads
 * the review back from the server. Another test reads the score the form would send through
 * setPublicInterfaceData(1035) as the bars change. A third makes the submit call fail and checks
 * that the form stays open.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.fragment.Order4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FabuPinglunActivityTest {

    /**
     * User id whose review list is fetched after submitting.
     */
    private static final String YIDAO = "C0000000000000000000000000000003";

    @Test
    public void finishedOrderIsReviewedFromThePendingReviewTab() {
        Backend.start();
        // 晨光 (seed user, balance 120) books 易道先生's ￥66 service, pays it, and the consultation is done.
        UserBean.DataBean user = Backend.login("13800000012");
        String code = MyOrderActivityTest.book(user, "5");
        // The order is paid and marked finished directly on the backend, so only the review step
        // goes through the UI.
        Backend.post("/pay/toinfopay", "userid", user.getId(), "pay_type", "3", "type", "1", "ordercode", code);
        Backend.post("/app/consult/updateOrderFinish", "ordercode", code);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // row finds the order's row in the Order4Fragment list on the my_dpj tab; its context is
        // the activity expected to start the review screen.
        View row = MyOrderActivityTest.row(home, R.id.my_dpj, Order4Fragment.class, code);
        row.findViewById(R.id.item_order_qpj).performClick();
        FabuPinglunActivity review = Robolectric.buildActivity(FabuPinglunActivity.class,
                shadowOf((Activity) row.getContext()).getNextStartedActivity()).setup().get();
        assertTrue(Backend.texts(review).contains("易道先生"));

        // An empty text is refused with a toast and the form stays open; the looper is then run
        // before the next tap.
        review.findViewById(R.id.pingjia_commit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        ((RatingBar) review.findViewById(R.id.ratingbar1)).setRating(5);
        ((RatingBar) review.findViewById(R.id.ratingbar2)).setRating(5);
        ((RatingBar) review.findViewById(R.id.ratingbar3)).setRating(4);
        ((EditText) review.findViewById(R.id.et_special_txt)).setText("卦象清楚，建议实用");
        review.findViewById(R.id.pingjia_commit).performClick();
        Backend.await(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        String reviews = Backend.post("/app/consult/selectConsultEvaByUserid", "userid", YIDAO, "page", "1", "rows", "50");
        // The score is the mean of the three bars, (5 + 5 + 4) / 3 = 14/3, which the listing shows
        // as 4.7.
        assertTrue(reviews.contains("\"content\":\"卦象清楚，建议实用\",\"score\":4.7"));
    }

    @Test
    public void scoreIsTheMeanOfTheThreeBarsWhichStartAtOne() {
        Backend.start();
        Backend.login("13900000808");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FabuPinglunActivity.class)
                .putExtra("data", new OrderListBean.DataBean());
        FabuPinglunActivity review = Robolectric.buildActivity(FabuPinglunActivity.class, intent).setup().get();
        // Untouched bars read 1, so the mean starts at 1. Setting bar1 to 5 and bar3 to 4 with
        // bar2 still at 1 gives (5 + 1 + 4) / 3 = 10/3; raising bar2 to 3 then gives (5 + 3 + 4) /
        // 3 = 4.
        assertEquals(1f, review.setPublicInterfaceData(1035).get("score"));
        ((RatingBar) review.findViewById(R.id.ratingbar1)).setRating(5);
        ((RatingBar) review.findViewById(R.id.ratingbar3)).setRating(4);
        assertEquals(10f / 3, review.setPublicInterfaceData(1035).get("score"));
        ((RatingBar) review.findViewById(R.id.ratingbar2)).setRating(3);
        assertEquals(4f, review.setPublicInterfaceData(1035).get("score"));
    }

    @Test
    public void aReviewThatCannotBeSentClosesTheLoadingAndKeepsTheForm() {
        Backend.start();
        Backend.login("13900000809");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FabuPinglunActivity.class)
                .putExtra("data", new OrderListBean.DataBean());
        FabuPinglunActivity review = Robolectric.buildActivity(FabuPinglunActivity.class, intent).setup().get();
        ((EditText) review.findViewById(R.id.et_special_txt)).setText("很准");
        // The submit runs while addConsulOrderEvaByUserid is set to Backend.DOWN; afterwards the
        // loading dialog must be dismissed and the activity left open with the text.
        Backend.via("addConsulOrderEvaByUserid", Backend.DOWN, () -> review.findViewById(R.id.pingjia_commit).performClick());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(review.isFinishing());
    }
}
