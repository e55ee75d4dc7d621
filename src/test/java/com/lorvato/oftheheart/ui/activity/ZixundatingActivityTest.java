/*
 * Exercises the consultation lobby opened from the home screen. The three tab buttons and the sort
 * popup reorder the consultant list, and a row opens that consultant's page. A category popup in
 * the title bar filters the list and keeps a single category marked. openLobby() sets the lobby
 * and list fields that every check reads. popup() idles the main looper before fetching the newest
 * popup window. assertSorted() waits for the reload's loading dialog to close and then compares
 * neighbouring rows.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZixundatingBean;
import com.lorvato.oftheheart.ui.ScreenViews;
import com.lorvato.oftheheart.ui.adapter.ZixundatingAdapter;
import com.lorvato.oftheheart.ui.adapter.ZixundtFenleiAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ZixundatingActivityTest {

    /**
     * lobby and list are set by openLobby(), which each test calls first.
     */
    private ZixundatingActivity lobby;
    private RecyclerView list;

    private void openLobby() {
        Backend.start();
        Backend.login("13900000510");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.zixundt).performClick();
        lobby = Robolectric.buildActivity(ZixundatingActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        list = lobby.findViewById(R.id.zsds_recycler);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        // the categories come in their own answer
        Backend.settle();
    }

    private PopupWindow popup() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void lobbyTabsAndSortPopupOrderTheListAndARowOpensItsConsultant() {
        openLobby();
        assertTrue(String.join(",", ScreenViews.rows(list)).contains("易道先生|运势 健康 事业"));
        lobby.findViewById(R.id.zixundt_type2).performClick();
        // Keys are negated where the expected order is descending, so one ascending check covers
        // both directions. type2 sorts by consultation count, high to low, and type3 sorts by good
        // score, high to low.
        assertSorted(d -> -d.getConsult_num());
        lobby.findViewById(R.id.zixundt_type3).performClick();
        assertSorted(d -> -Double.parseDouble(d.getGood_score()));
        lobby.findViewById(R.id.zixundt_type1).performClick();
        // The popup is read only after a second click on type1, once the reload started by the
        // first click has finished.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        lobby.findViewById(R.id.zixundt_type1).performClick();
        // lin2 expects the minimum price in ascending order, and lin3 in descending order.
        popup().getContentView().findViewById(R.id.pp_zxdt_lin2).performClick();
        assertSorted(d -> Double.parseDouble(d.getMin_money()));
        lobby.findViewById(R.id.zixundt_type1).performClick();
        popup().getContentView().findViewById(R.id.pp_zxdt_lin3).performClick();
        assertSorted(d -> -Double.parseDouble(d.getMin_money()));

        ScreenViews.clickRow(list, 0);
        Intent page = Shadows.shadowOf(lobby).getNextStartedActivity();
        assertEquals(ZhanbushiGerenzhuyeActivity.class.getName(), page.getComponent().getClassName());
        // The intent's id must come from the adapter's data at the clicked position.
        assertEquals(((ZixundatingAdapter) list.getAdapter()).getData().get(0).getId(), page.getStringExtra("id"));
    }

    /** Waits for the list's reload and checks its rows are in the order of key. */
    private void assertSorted(ToDoubleFunction<ZixundatingBean.DataBean> key) {
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<ZixundatingBean.DataBean> rows = ((ZixundatingAdapter) list.getAdapter()).getData();
        // More than three rows are required so the order check cannot pass on a filtered or nearly
        // empty list.
        assertTrue(rows.size() > 3);
        for (int i = 1; i < rows.size(); i++) {
            // Ties pass because the check is <=. For example, two rows with an equal min_money may
            // appear in either order.
            assertTrue(key.applyAsDouble(rows.get(i - 1)) <= key.applyAsDouble(rows.get(i)));
        }
    }

    @Test
    public void categoryListStartsWithAllSelectedAndKeepsOneChoice() {
        openLobby();
        // The category button is the title bar's first child. The title shows ▴ while the popup is
        // open and ▾ after a choice is made.
        ScreenViews.titleBar(lobby.getWindow().getDecorView()).getChildAt(0).performClick();
        RecyclerView categories = popup().getContentView().findViewById(R.id.pop_zxfl_recycler);
        assertEquals("咨询分类 ▴", lobby.getTitle().toString());
        assertEquals("[全部, 感情, 事业, 婚姻, 财运, 学业, 健康, 人际, 运势]", ScreenViews.rows(categories).toString());
        // x-------- means that only 全部, at index 0, is marked when the popup first opens.
        assertEquals("x--------", selected(categories));

        // Index 3 is 婚姻, and the server is expected to return exactly one consultant for that
        // category.
        ScreenViews.clickRow(categories, 3);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("婚姻 ▾", lobby.getTitle().toString());
        assertEquals("星语老师", ((ZixundatingAdapter) list.getAdapter()).getData().get(0).getNickname());

        ScreenViews.titleBar(lobby.getWindow().getDecorView()).getChildAt(0).performClick();
        // The popup's view is looked up again after reopening, and its marks must follow the last
        // choice.
        categories = popup().getContentView().findViewById(R.id.pop_zxfl_recycler);
        assertEquals("---x-----", selected(categories));
        ScreenViews.clickRow(categories, 0);
        // Choosing 全部 again must reload the full list, which has more than three rows.
        Backend.await(() -> list.getAdapter().getItemCount() > 3);
        assertEquals("x--------", selected(categories));
        assertEquals("全部 ▾", lobby.getTitle().toString());
    }

    /** The category choices as "x" (selected) or "-", in list order. */
    private static String selected(RecyclerView categories) {
        // Maps each category, in adapter order, to x or -. For example, a choice at index 3 out of
        // nine gives ---x-----.
        return ((ZixundtFenleiAdapter) categories.getAdapter()).getData().stream()
                .map(c -> c.isSelect() ? "x" : "-").collect(Collectors.joining());
    }
}
