/*
 * Drives SearchActivity, opened from the home search box, through three searches. Empty text gives
 * a prompt toast, and a known counsellor name fills the list with that name first. An unknown name
 * shows the no-result view and hides the refresh list. The cancel button then finishes the screen.
 * Each search is fired through onEditorAction with the search action, the keyboard's search path.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchRefusesEmptyTextListsMatchesAndShowsNoResult() {
        Backend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.search_txt).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        TextView box = search.findViewById(R.id.search_txt);
        RecyclerView list = search.findViewById(R.id.zsds_recycler);

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs any posted work before the toast is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入咨询师名~", ShadowToast.getTextOfLatestToast());

        box.setText("墨言");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        // ScreenViews.rows gives each row's texts separated by a bar, so the first row must begin
        // with the searched name followed by the bar.
        assertTrue(ScreenViews.rows(list).get(0).startsWith("墨言|"));

        box.setText("不存在的名字");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> search.findViewById(R.id.search_no).getVisibility() == View.VISIBLE);
        // No-result and the result list are exclusive: once the empty view shows, the refresh
        // container is gone.
        assertEquals(View.GONE, search.findViewById(R.id.smart_refresh).getVisibility());
        search.findViewById(R.id.search_cancl).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());
    }
}
