/*
 * Robolectric tests drive the "my questions" screen against the test backend: reaching it from the
 * home tab, the text of a question row, opening the answer thread, releasing voice players, and
 * the screen a row opens depending on whether it was answered. Every test starts the backend and
 * logs in before building any activity. Each screen after the first is built from the intent the
 * previous one started, so its extras carry over. The static row helper finds a question's
 * laid-out row by id, and another screen's test also uses it.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MyWendaBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyWendaActivityTest {

    @Test
    public void myQuestionsAreListedFromTheMeTabAndOpenWithTheirAnswers() {
        Backend.start();
        // Every media source reports 7000 ms, so the thread's voice row later shows its length as
        // 7.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7000, 0));
        Backend.login("13800000000");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_question).performClick();
        // Taking the started intent both checks the target and lets the next screen be built with
        // the same extras.
        Intent mine = shadowOf(home).getNextStartedActivity();
        assertEquals(MyWendaActivity.class.getName(), mine.getComponent().getClassName());
        MyWendaActivity wenda = Robolectric.buildActivity(MyWendaActivity.class, mine).setup().get();
        RecyclerView list = wenda.findViewById(R.id.wenda_recycler);
        View row = row(list, "1");
        assertEquals("他还会主动联系我吗？", text(row, R.id.item_wenda_txt));
        assertEquals("塔罗•感情", text(row, R.id.item_wenda_type));
        assertEquals("未完成", text(row, R.id.item_wenda_status));
        assertEquals("已有1人回答", text(row, R.id.item_wenda_num));

        row.performClick();
        MytiwenActivity thread = Robolectric.buildActivity(MytiwenActivity.class,
                shadowOf(wenda).getNextStartedActivity()).setup().get();
        // The teacher's reply arrives asynchronously, so the test waits for it before checking the
        // question text in the thread.
        Backend.await(() -> Backend.texts(thread).contains("星语老师"));
        assertTrue(Backend.texts(thread).contains("他还会主动联系我吗？"));
    }

    @Test
    public void aThreadRefreshesBeforeItsQuestionLoadsAndReleasesEachPlayer() {
        Backend.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7000, 0));
        Backend.login("13800000000");
        Intent open = new Intent().putExtra("id", "1");
        // A one-element array lets the lambda below hand the built activity back out.
        MytiwenActivity[] thread = new MytiwenActivity[1];
        // The first thread is built inside a Backend.via call for the selectAnswerById request,
        // and it is pulled to refresh before the backend settles, as the test name describes.
        Backend.via("selectAnswerById", Backend.DOWN,
                () -> thread[0] = Robolectric.buildActivity(MytiwenActivity.class, open).setup().get());
        ((SmartRefreshLayout) thread[0].findViewById(R.id.smart_refresh)).autoRefresh();
        Backend.settle();

        // A second, fresh thread for the same question is then checked for its voice reply.
        MytiwenActivity loaded = Robolectric.buildActivity(MytiwenActivity.class, open).setup().get();
        RecyclerView replies = loaded.findViewById(R.id.wendad_recycler);
        Backend.await(() -> replies.getChildCount() > 0);
        TextView voice = replies.getChildAt(0).findViewById(R.id.item_wenda_details_yuyin);
        Backend.await(() -> "7".equals(voice.getText().toString()));
        // The player present after onResume is kept to show that the first tap ends it.
        MediaPlayer fromResume = WendaDetailsActivityTest.player(loaded);
        voice.performClick();
        MediaPlayer playing = WendaDetailsActivityTest.player(loaded);
        // Tapping a voice reply ends the earlier player before the new one plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(fromResume).getState());
        Backend.await(playing::isPlaying);
        voice.performClick();
        // Tapping again while it plays ends that player too, so none is left open.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void rowsOpenTheThreadOnceAnsweredAndTheAnswerScreenOtherwise() {
        Backend.start();
        Backend.login("13900000067");
        MyWendaActivity wenda = Robolectric.buildActivity(MyWendaActivity.class).setup().get();
        // Without answerer approval the answers tab refuses with a toast.
        wenda.findViewById(R.id.wenda_right).performClick();
        assertEquals("请先进行问答资格审核", ShadowToast.getTextOfLatestToast());

        // the demo user answered question 3 and not question 4
        Backend.login("13800000000");
        wenda = Robolectric.buildActivity(MyWendaActivity.class).setup().get();
        RecyclerView list = wenda.findViewById(R.id.wenda_recycler);
        row(list, "1").performClick();
        assertEquals(MytiwenActivity.class.getName(), shadowOf(wenda).getNextStartedActivity().getComponent().getClassName());
        // Runs the pending main-thread work before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        wenda.findViewById(R.id.wenda_right).performClick();
        View answered = row(list, "3");
        assertEquals("已回答", text(answered, R.id.item_wenda_status));
        // An answered row hides its answer button, and tapping the row opens the thread instead.
        assertEquals(View.GONE, answered.findViewById(R.id.item_wenda_huida).getVisibility());
        answered.performClick();
        assertEquals(MytiwenActivity.class.getName(), shadowOf(wenda).getNextStartedActivity().getComponent().getClassName());
        View open = row(list, "4");
        assertEquals("未回答", text(open, R.id.item_wenda_status));
        // An unanswered row opens the answer screen both from the row and from its answer button,
        // which passes the question id.
        open.performClick();
        assertEquals(MyqiangdaActivity.class.getName(), shadowOf(wenda).getNextStartedActivity().getComponent().getClassName());
        open.findViewById(R.id.item_wenda_huida).performClick();
        Intent answer = shadowOf(wenda).getNextStartedActivity();
        assertEquals(MyqiangdaActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("4", answer.getStringExtra("id"));
    }

    /** The laid-out row of the question with this id, once the list holds it. */
    static View row(RecyclerView list, String id) {
        // Searches the adapter's data from the end, so with a duplicate id the last row wins. When
        // the id is absent or its row isn't laid out yet, the check fails and await tries again.
        int[] at = {-1};
        Backend.await(() -> {
            List<MyWendaBean.DataBean> rows = ((BaseQuickAdapter<MyWendaBean.DataBean, ?>) list.getAdapter()).getData();
            // Example: with ids [1, 3, 4] and id "3", at starts at 2, fails the match, drops to 1
            // and stops there; an absent id ends at -1.
            for (at[0] = rows.size() - 1; at[0] >= 0 && !id.equals(rows.get(at[0]).getId()); at[0]--) {
            }
            if (at[0] >= 0) {
                // Scrolling brings the row into the layout, so a later check finds a view holder
                // for it.
                list.scrollToPosition(at[0]);
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        // at[0] holds the position from the check that passed.
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /**
     * Fails with ClassCastException if the view isn't a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
