/*
 * Covers the consultant profile screen in three tests. The first reaches the profile from a name
 * search and checks its name, buttons, services and reviews. The second checks that a chat still
 * starts when the profile request fails. The third follows and then unfollows the consultant. Each
 * test starts the Backend and logs in with its own number, and waits on Backend.await for
 * asynchronous loads before reading any view. isFocus() queries the server directly, so the follow
 * test can compare the button label with the stored state.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ZhanbushiGerenzhuyeActivityTest {

    /**
     * Consultant id shared by every test here. The search test expects the profile found by name
     * to pass this same id to the chat screen.
     */
    private static final String XINGYU = "C0000000000000000000000000000001";

    @Test
    public void searchResultOpensTheConsultantsProfileServicesAndReviews() {
        Backend.start();
        Backend.login("13900000511");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView box = search.findViewById(R.id.search_txt);
        box.setText("星语老师");
        // The search is started by firing the keyboard's search action on the text box.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.zsds_recycler);
        Backend.await(() -> found.getAdapter().getItemCount() > 0);
        ScreenViews.clickRow(found, 0);

        ZhanbushiGerenzhuyeActivity page = Robolectric.buildActivity(ZhanbushiGerenzhuyeActivity.class,
                Shadows.shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView services = page.findViewById(R.id.zbsgrzy_recycler);
        RecyclerView reviews = page.findViewById(R.id.yhpl_recycler);
        // Services and reviews fill separate lists, so both must be non-empty before any assertion
        // is made.
        Backend.await(() -> services.getAdapter().getItemCount() > 0 && reviews.getAdapter().getItemCount() > 0);
        assertEquals("星语老师", ((TextView) page.findViewById(R.id.zbszx_name)).getText().toString());
        assertEquals("立即咨询", ((TextView) page.findViewById(R.id.tv_zbszx_liji)).getText().toString());
        assertEquals("关注", ((TextView) page.findViewById(R.id.zbszx_gz)).getText().toString());
        // The expected row text joins a service title and its category with |, and the rows are
        // flattened into one comma-joined string so that contains can search all of them.
        assertTrue(String.join(",", ScreenViews.rows(services)).contains("塔罗感情深度解读|感情"));
        assertTrue(String.join(",", ScreenViews.rows(reviews)).contains("说中了我的心事，谢谢老师！"));
        page.findViewById(R.id.zbszx_liji).performClick();
        // Idles the main looper so the click's posted work runs before the started intent is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(XINGYU, chat.getStringExtra("userId"));
    }

    @Test
    public void consultOpensTheChatEvenWhenTheProfileDidNotLoad() {
        Backend.start();
        Backend.login("13900000513");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhanbushiGerenzhuyeActivity.class).putExtra("id", XINGYU);
        // A one-element array lets the lambda below hand the built activity out, since a local
        // variable assigned inside a lambda would have to be effectively final.
        ZhanbushiGerenzhuyeActivity[] page = new ZhanbushiGerenzhuyeActivity[1];
        // The screen is built while the selectConsultorByUserid route is set to Backend.DOWN, so
        // its setup sees a failed profile load. The consult button must still start the chat with
        // the id from the intent.
        Backend.via("selectConsultorByUserid", Backend.DOWN,
                () -> page[0] = Robolectric.buildActivity(ZhanbushiGerenzhuyeActivity.class, intent).setup().get());
        page[0].findViewById(R.id.zbszx_liji).performClick();
        assertEquals(XINGYU, Shadows.shadowOf(page[0]).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void followThenUnfollowFlipsTheLabelAndTheServersState() {
        Backend.start();
        UserBean.DataBean me = Backend.login("13900000512");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhanbushiGerenzhuyeActivity.class).putExtra("id", XINGYU);
        ZhanbushiGerenzhuyeActivity page = Robolectric.buildActivity(ZhanbushiGerenzhuyeActivity.class, intent).setup().get();
        TextView follow = page.findViewById(R.id.zbszx_gz);
        // Waits until the loaded profile shows the not-followed label, so the first click is a
        // follow and not an unfollow.
        Backend.await(() -> follow.getText().toString().equals("关注"));

        follow.performClick();
        Backend.await(() -> follow.getText().toString().equals("已关注"));
        // In the server's answer for this uid, is_focus 1 means followed and 2 means not followed,
        // matching the label after each click.
        assertTrue(isFocus(me).contains("\"is_focus\":1"));
        follow.performClick();
        Backend.await(() -> follow.getText().toString().equals("关注"));
        assertTrue(isFocus(me).contains("\"is_focus\":2"));
    }

    /**
     * Asks the server for the consultant record as seen by this user. The answer carries is_focus
     * for that pair.
     */
    private static String isFocus(UserBean.DataBean me) {
        return Backend.post("/app/consult/selectConsultorByUserid", "userid", XINGYU, "uid", me.getId());
    }
}
