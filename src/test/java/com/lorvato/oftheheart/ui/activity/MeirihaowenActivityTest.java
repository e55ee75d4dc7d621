/*
 * Opens the Meirihaowen list from the home screen's more link and checks the last row's title and
 * author prefix. Tapping that row as a guest starts Login2Activity. After Backend.login, the same
 * tap starts MeiriDetailsActivity with the row's id and title.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeirihaowenActivityTest {

    @Test
    public void articleListShowsCountsAndOpensAnArticleOnceLoggedIn() {
        Backend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mrhw_more).performClick();
        MeirihaowenActivity articles = Robolectric.buildActivity(MeirihaowenActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = articles.findViewById(R.id.jxhw_recycler);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = ScreenViews.rows(list);
        // The seeded entry being checked is the last row of the list.
        int first = rows.size() - 1;
        assertTrue(rows.get(first).startsWith("新年塔罗：给自己的三张牌|作者：星语老师|"));

        ScreenViews.clickRow(list, first);
        // The row leads to login while no user is stored; after Backend.login the same list, not
        // reopened, leads to the details screen instead.
        assertEquals(Login2Activity.class.getName(), Shadows.shadowOf(articles).getNextStartedActivity().getComponent().getClassName());
        Backend.login("13900000517");
        ScreenViews.clickRow(list, first);
        Intent started = Shadows.shadowOf(articles).getNextStartedActivity();
        assertEquals(MeiriDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("id"));
        assertEquals("新年塔罗：给自己的三张牌", started.getStringExtra("title"));
    }
}
