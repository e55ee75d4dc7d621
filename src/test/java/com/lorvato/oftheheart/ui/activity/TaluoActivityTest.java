/*
 * Runs the same checks for the tarot and horoscope entries on the home screen. Each entry opens
 * its list screen, which must show the newest question's title. A row tap opens
 * WendaDetailsActivity with that question's id, and the ask button opens BianjiTiwenActivity with
 * the flag matching the entry. The newest question is first fetched straight from the server, so
 * the UI is compared with the backend's own first item.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.QuestionListBean;
import com.lorvato.oftheheart.network.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaluoActivityTest {

    @Test
    public void tarotAndHoroscopeListsShowTheQuestionsAndLeadToAskingAndDetail() {
        Backend.start();
        Backend.login("13900000062");
        // Page 1 with 10 rows; get(0) needs a non-empty list, and its first item is the one the
        // list screens are expected to show.
        QuestionListBean.DataBean newest = GsonUtils.getPerson(Backend.post("/app/answer/selectAnswerList",
                "page", "1", "rows", "10"), QuestionListBean.class).getData().get(0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each entry holds the home view to tap, the ask button id on the list screen, and a flag.
        // Flag 1 maps to TaluoActivity and 2 to XingzuoActivity, and the same number is expected
        // as the flag extra.
        int[][] entries = {{R.id.rl_left, R.id.btn_tiwen, 1}, {R.id.rl_right, R.id.tv_tiwen, 2}};
        for (int[] entry : entries) {
            home.findViewById(entry[0]).performClick();
            Intent list = shadowOf(home).getNextStartedActivity();
            Class<? extends Activity> expected = entry[2] == 1 ? TaluoActivity.class : XingzuoActivity.class;
            assertEquals(expected.getName(), list.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(expected, list).setup().get();
            Backend.await(() -> Backend.texts(screen).contains(newest.getQustion_title()));

            ((RecyclerView) screen.findViewById(R.id.question_recycler)).getChildAt(0).performClick();
            Intent detail = shadowOf(screen).getNextStartedActivity();
            assertEquals(WendaDetailsActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(newest.getId(), detail.getStringExtra("id"));
            // The ask button id differs per screen, hence the second column.
            screen.findViewById(entry[1]).performClick();
            Intent ask = shadowOf(screen).getNextStartedActivity();
            assertEquals(BianjiTiwenActivity.class.getName(), ask.getComponent().getClassName());
            assertEquals(entry[2], ask.getIntExtra("flag", 0));
            shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        }
    }
}
