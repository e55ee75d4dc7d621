/*
 * Binds the same five good_score strings through the three consultant-list adapters: the home
 * list, the lobby and the topic details. Each adapter must show every score as text with one
 * decimal and set a star bar from the score. check() attaches each adapter to a real RecyclerView
 * with a linear layout manager so ScreenViews.rowView can read the bound rows.
 */
package com.lorvato.oftheheart.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.DaoshiBean;
import com.lorvato.oftheheart.bean.ZhuantiDetailsBean;
import com.lorvato.oftheheart.bean.ZixundatingBean;
import com.lorvato.oftheheart.ui.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsultantScoreTest {

    /**
     * SCORES and SHOWN are parallel: 0 shows as 0.0, 0.5 as 0.5, 3.25 as 3.2, 4.56 as 4.6 and 5 as
     * 5.0. Every score keeps exactly one decimal.
     */
    private static final String[] SCORES = {"0", "0.5", "3.25", "4.56", "5"};
    private static final String[] SHOWN = {"0.0", "0.5", "3.2", "4.6", "5.0"};

    @Test
    public void homeLobbyAndTopicListsShowScoresWithOneDecimalAndStarsFromTheScore() {
        // A plain Activity supplies the context the adapters and views need, so none of the app's
        // screens or server calls are involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DaoshiBean.DataBean> home = new ArrayList<>();
        List<ZixundatingBean.DataBean> lobby = new ArrayList<>();
        List<ZhuantiDetailsBean.DataBean.ListBean> topic = new ArrayList<>();
        for (String score : SCORES) {
            DaoshiBean.DataBean a = new DaoshiBean.DataBean();
            ZixundatingBean.DataBean b = new ZixundatingBean.DataBean();
            ZhuantiDetailsBean.DataBean.ListBean c = new ZhuantiDetailsBean.DataBean.ListBean();
            a.setGood_score(score);
            b.setGood_score(score);
            c.setGood_score(score);
            home.add(a);
            lobby.add(b);
            topic.add(c);
        }
        check(activity, new HomeTingniqingsuAdapter(activity), home, R.id.item_tnqs_xj);
        check(activity, new ZixundatingAdapter(activity), lobby, R.id.item_zxdt_xj);
        check(activity, new ZhuantiDetailsAdapter(activity), topic, R.id.item_ztxq_xing);
    }

    private static <T> void check(Activity activity, BaseQuickAdapter<T, ?> adapter, List<T> rows, int scoreId) {
        // A fresh list for each adapter keeps rows from one adapter out of the next adapter's
        // checks.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setNewData(rows);
        for (int i = 0; i < SCORES.length; i++) {
            assertEquals(SHOWN[i], ((TextView) ScreenViews.rowView(list, i, scoreId)).getText().toString());
            RatingBar stars = ScreenViews.rowView(list, i, R.id.ratingbar1);
            // The rating must equal the score capped at the bar's star count, within one rating
            // step. For example, 3.25 accepts any rating within stepSize of 3.25.
            assertEquals(Math.min(Float.parseFloat(SCORES[i]), stars.getNumStars()), stars.getRating(), stars.getStepSize());
        }
    }
}
