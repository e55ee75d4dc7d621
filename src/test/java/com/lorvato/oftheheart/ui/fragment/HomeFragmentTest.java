/*
 * Drives the home screen against Backend: it waits for the consultant list to fill, then checks
 * the category grid, the consultant rows, the article rows and the topic list. Picking the second
 * category changes the consultant rows. Tapping the first consultant as a guest starts
 * Login2Activity. After Backend.login, the same tap starts ZhanbushiGerenzhuyeActivity with that
 * consultant's id.
 */
package com.lorvato.oftheheart.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.ScreenViews;
import com.lorvato.oftheheart.ui.activity.HomeActivity;
import com.lorvato.oftheheart.ui.activity.Login2Activity;
import com.lorvato.oftheheart.ui.activity.ZhanbushiGerenzhuyeActivity;
import com.lorvato.oftheheart.ui.adapter.HomeTingniqingsuAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeFeedShowsCategoriesTheirConsultantsAndArticlesAndGatesTheConsultantPage() {
        Backend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView consultants = home.findViewById(R.id.tnqs_recycler);
        Backend.await(() -> consultants.getAdapter().getItemCount() > 0);
        // The category grid has no id of its own: it is the first child of the first child of the
        // pagemenu view, so a layout change there breaks this lookup.
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.pagemenu)).getChildAt(0)).getChildAt(0);
        assertEquals("感情", ScreenViews.rows(grid).get(0));
        assertTrue(String.join(",", ScreenViews.rows(consultants)).contains("星语老师|5.0"));
        assertTrue(ScreenViews.rows(home.findViewById(R.id.haowen_recycler)).contains("新年塔罗：给自己的三张牌|作者：星语老师"));
        assertTrue(((RecyclerView) home.findViewById(R.id.ztfx_recycler)).getAdapter().getItemCount() > 0);

        ScreenViews.clickRow(grid, 1);
        // Clicking grid row 1 reloads the consultants. Waiting for a name from the new list keeps
        // the next click from landing on a row of the old list.
        Backend.await(() -> String.join(",", ScreenViews.rows(consultants)).contains("墨言"));
        ScreenViews.clickRow(consultants, 0);
        assertEquals(Login2Activity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The login comes after the activity is built and still changes what the next tap opens,
        // so the login state is read at click time.
        Backend.login("13900000508");
        ScreenViews.clickRow(consultants, 0);
        Intent page = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ZhanbushiGerenzhuyeActivity.class.getName(), page.getComponent().getClassName());
        // The "id" extra must equal the id of the first item in the adapter's data, the row that
        // was clicked.
        assertEquals(((HomeTingniqingsuAdapter) consultants.getAdapter()).getData().get(0).getId(), page.getStringExtra("id"));
    }
}
