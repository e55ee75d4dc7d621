/*
 * Follows the topic path from the home screen. The more-topics link opens the topic list, and
 * clicking its last row must start the topic screen with that row's id. The topic screen shows the
 * topic's HTML in a WebView and a list of consultants. Clicking the first consultant must start a
 * screen carrying that consultant's id.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.ScreenViews;
import com.lorvato.oftheheart.ui.adapter.ZhuantiMoreAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ZhuantiMoreActivityTest {

    @Test
    public void topicListOpensATopicWithItsPageAndConsultants() {
        Backend.start();
        Backend.login("13900000516");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ztfx_more).performClick();
        ZhuantiMoreActivity more = Robolectric.buildActivity(ZhuantiMoreActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView topics = more.findViewById(R.id.jxhw_recycler);
        Backend.await(() -> topics.getAdapter().getItemCount() > 0);
        // The last row is used so the test also proves that the clicked position, not the first
        // row, decides which id goes into the intent.
        int last = topics.getAdapter().getItemCount() - 1;
        ScreenViews.clickRow(topics, last);
        Intent started = Shadows.shadowOf(more).getNextStartedActivity();
        assertEquals(((ZhuantiMoreAdapter) topics.getAdapter()).getData().get(last).getId(), started.getStringExtra("id"));

        ZhuantiDetailsActivity topic = Robolectric.buildActivity(ZhuantiDetailsActivity.class, started).setup().get();
        RecyclerView consultants = topic.findViewById(R.id.ztxq_recycler);
        Backend.await(() -> consultants.getAdapter().getItemCount() > 0);
        // The page is read from the WebView shadow's last loadDataWithBaseURL call, so the topic
        // body must be loaded as data and not by URL.
        assertTrue(Shadows.shadowOf((WebView) topic.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("<h3>走出失恋</h3>"));
        // A consultant row is expected to begin with the name, then the score with one decimal,
        // separated by |.
        assertTrue(ScreenViews.rows(consultants).get(0).startsWith("星语老师|5.0|"));
        ScreenViews.clickRow(consultants, 0);
        assertEquals("C0000000000000000000000000000001", Shadows.shadowOf(topic).getNextStartedActivity().getStringExtra("id"));
    }
}
