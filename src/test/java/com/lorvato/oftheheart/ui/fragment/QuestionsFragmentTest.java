/*
 * Tests the Q&A tab, the second bottom-navigation item. The first test reads page 1 of
 * selectAnswerList from Backend to learn the newest question and waits for its title on screen. It
 * then opens the question and checks that the ask button sends a guest to login and that the title
 * bar opens the rules page. The second test answers the first refresh with null data and checks
 * that loading more still fills the list with exactly page 2's items.
 */
package com.lorvato.oftheheart.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.QuestionListBean;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.ui.ScreenViews;
import com.lorvato.oftheheart.ui.activity.HomeActivity;
import com.lorvato.oftheheart.ui.activity.Login2Activity;
import com.lorvato.oftheheart.ui.activity.WebActivity;
import com.lorvato.oftheheart.ui.activity.WendaDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuestionsFragmentTest {

    @Test
    public void qaTabListsQuestionsOpensOneAndTheRules() {
        Backend.start();
        // Asking the server for the same first page the tab loads gives the expected first row
        // without fixing its text in the test.
        QuestionListBean.DataBean newest = GsonUtils.getPerson(Backend.post("/app/answer/selectAnswerList",
                "page", "1", "rows", "10"), QuestionListBean.class).getData().get(0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bv_home_navigation);
        // The tab is chosen by the id of menu item 1, as a user tap on the bottom bar would.
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        Backend.await(() -> Backend.texts(home).contains(newest.getQustion_title()));
        assertTrue(Backend.texts(home).contains("来自" + newest.getAnswer_type_name()));

        // a guest may open a question, but asking sends him to the login screen
        RecyclerView list = home.findViewById(R.id.question_recycler);
        // Clicking the list's first child must open WendaDetailsActivity with the newest
        // question's id in the "id" extra, and that screen must show the same title.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(WendaDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest.getId(), detail.getStringExtra("id"));
        WendaDetailsActivity question = Robolectric.buildActivity(WendaDetailsActivity.class, detail).setup().get();
        Backend.await(() -> Backend.texts(question).contains(newest.getQustion_title()));
        // tiwen_left is looked up on home, not on the detail screen: the guest check under test
        // belongs to the tab itself.
        home.findViewById(R.id.tiwen_left).performClick();
        assertEquals(Login2Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The title bar is reached by position, as the first child of the list's grandparent; its
        // third child is the one that opens the rules.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) list.getParent().getParent()).getChildAt(0);
        titleBar.getChildAt(2).performClick();
        Intent rules = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        // The expected URL is built from the test server's base URL, so it follows wherever
        // Backend.server runs.
        assertEquals(Backend.server().baseUrl() + "/rules.html", rules.getStringExtra("url"));
        // Building WebActivity from the intent checks only that the rules page starts without
        // throwing.
        Robolectric.buildActivity(WebActivity.class, rules).setup();
    }

    @Test
    public void aFirstPageWithoutAListStillLoadsMore() {
        Backend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bv_home_navigation);
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        // Backend.settle runs before the refresh is redirected, so the tab's first load has
        // already been answered normally.
        Backend.settle();
        SmartRefreshLayout pull = ScreenViews.fragment(home, QuestionsFragment.class).getView().findViewById(R.id.smart_refresh);
        // Only the selectAnswerList request made during autoRefresh gets the canned reply, status
        // 200 with null data, which gives a first page with no list.
        Backend.via("selectAnswerList", Backend.answering("{\"status\":200,\"msg\":\"\",\"data\":null}"), pull::autoRefresh);
        // A second of main-looper time lets the refresh finish before load-more is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull.autoLoadMore();
        Backend.settle();
        // Page 2 is fetched directly to learn how many items load-more should bring. The adapter
        // count must equal that number, so the null first page added nothing and did not stop
        // paging.
        int second = GsonUtils.getPerson(Backend.post("/app/answer/selectAnswerList", "page", "2", "rows", "10"),
                QuestionListBean.class).getData().size();
        assertEquals(second, ((RecyclerView) home.findViewById(R.id.question_recycler)).getAdapter().getItemCount());
    }
}
