/*
 * Tests the question-detail screen WendaDetailsActivity against the test backend. It covers
 * opening from the home square with cards and voice playback, who may play a private answer's
 * voice, how clip durations are read and players swapped, and failed or empty replies. Playback
 * runs through ShadowMediaPlayer, whose media-info provider reports each clip as 7000 ms, so rows
 * show 7. player reads the screen's private mediaPlayer field by reflection, and plays reads a
 * reply's play count from the server so a tap's effect can be checked.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParser;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.QuestionListBean;
import com.lorvato.oftheheart.bean.WendaDetailsListBean;
import com.lorvato.oftheheart.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WendaDetailsActivityTest {

    /**
     * Runs before each test, so each one starts with the 7 s provider; the third test swaps in its
     * own counting provider.
     */
    @Before
    public void clipsLastSevenSeconds() {
        // MediaPlayer cannot stream on this host: every clip the server serves is taken as 7 s long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7000, 0));
    }

    @Test
    public void aQuestionOpenedFromTheSquareShowsItsCardsAndPlaysAVoiceAnswer() throws Exception {
        Backend.start();
        Backend.login("13900000064");
        // The play count is read before any tap so the later await can expect exactly one more.
        int plays = plays("1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView square = home.findViewById(R.id.question_recycler);
        Backend.await(() -> square.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) square.getAdapter();
        List<QuestionListBean.DataBean> questions = (List<QuestionListBean.DataBean>) rows.getData();
        // Finds the adapter position of question id 1; get throws if the square lacks it.
        int row = questions.indexOf(questions.stream().filter(q -> "1".equals(q.getId())).findFirst().get());
        // The item listener is called directly with no view, as a row tap would.
        rows.getOnItemClickListener().onItemClick(rows, null, row);
        Intent open = shadowOf(home).getNextStartedActivity();
        WendaDetailsActivity detail = Robolectric.buildActivity(WendaDetailsActivity.class, open).setup().get();

        Backend.await(() -> Backend.texts(detail).contains("星语老师"));
        List<String> shown = Backend.texts(detail);
        // The list of all on-screen texts is the failure message, so a missing text can be seen
        // among those shown.
        assertTrue(shown.toString(), shown.containsAll(List.of("塔罗•感情", "￥30.0", "他还会主动联系我吗？",
                "恋人•正位", "圣杯三•逆位", "星星•正位")));
        TextView voice = ((RecyclerView) detail.findViewById(R.id.wendad_recycler)).getChildAt(0)
                .findViewById(R.id.item_wenda_details_yuyin);
        // 7000 ms from the provider is shown as 7, so seeing 7 means the duration read has
        // finished.
        Backend.await(() -> "7".equals(voice.getText().toString()));
        voice.performClick();
        Backend.await(() -> player(detail).isPlaying());
        // The tap also reports a play to the server, raising play_num of the first reply by one.
        Backend.await(() -> plays("1") == plays + 1);
        ((RecyclerView) detail.findViewById(R.id.wendad_recycler)).getChildAt(0)
                .findViewById(R.id.item_wenda_details_img).performClick();
        Intent answerer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ZhanbushiGerenzhuyeActivity.class.getName(), answerer.getComponent().getClassName());
        // The answerer's avatar opens that user's home page, with the user id as the extra.
        assertEquals("C0000000000000000000000000000001", answerer.getStringExtra("id"));
    }

    @Test
    public void onAPrivateQuestionOnlyTheAskerAndTheAnswererMayPlayTheVoice() {
        Backend.start();
        // question 2 is private (is_query 2), asked by 13800000011; 13800000002 answers it
        String answerer = Backend.login("13800000002").getId();
        // Adds a reply by the answerer to question 2, so the private question has a voice row to
        // check.
        Backend.post("/app/user/addReplayAnswer", "userid", answerer, "answerid", "2", "audio_url",
                Backend.server().baseUrl() + "/audio/reply_3.wav");
        // Each row is a question id, a viewer phone and whether the voice view must be enabled. On
        // question 2 only the asker and the answerer may play; on question 1 everyone may, guests
        // included.
        String[][] viewers = {{"2", "13900000065", "false"}, {"2", "13800000011", "true"},
                {"2", "13800000002", "true"}, {"1", "13900000065", "true"}, {"2", "", "false"}, {"1", "", "true"}};
        for (String[] viewer : viewers) {
            // an empty phone is a guest
            if (viewer[1].isEmpty()) {
                // Removing the stored bean leaves no logged-in user for the screen.
                SPUtils.remove("bean");
            } else {
                Backend.login(viewer[1]);
            }
            WendaDetailsActivity detail = Robolectric.buildActivity(WendaDetailsActivity.class,
                    new Intent().putExtra("id", viewer[0])).setup().get();
            RecyclerView replies = detail.findViewById(R.id.wendad_recycler);
            Backend.await(() -> replies.getChildCount() > 0);
            TextView voice = replies.getChildAt(0).findViewById(R.id.item_wenda_details_yuyin);
            boolean may = Boolean.parseBoolean(viewer[2]);
            // The row joined with spaces names the failing case.
            assertEquals(String.join(" ", viewer), may, voice.isEnabled());
            if (may) {
                Backend.await(() -> "7".equals(voice.getText().toString()));
            } else {
                // A refused viewer sees the fixed label and no duration.
                assertEquals("语音回答", voice.getText().toString());
            }
        }
    }

    @Test
    public void clipsAreReadOnceOffTheMainThreadAndPlayOneAtATime() {
        Backend.start();
        Backend.login("13900000068");
        List<Thread> readers = new ArrayList<>();
        // Records the thread of each duration read. The list is locked because reads may come from
        // worker threads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            synchronized (readers) {
                readers.add(Thread.currentThread());
            }
            return new ShadowMediaPlayer.MediaInfo(7000, 0);
        });
        WendaDetailsActivity detail = Robolectric.buildActivity(WendaDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView replies = detail.findViewById(R.id.wendad_recycler);
        Backend.await(() -> replies.getChildCount() > 0);
        TextView voice = replies.getChildAt(0).findViewById(R.id.item_wenda_details_yuyin);
        Backend.await(() -> "7".equals(voice.getText().toString()));
        int reads = readers.size();
        // At least one read happened, and none of them ran on the main thread.
        assertTrue(reads > 0 && !readers.contains(Looper.getMainLooper().getThread()));
        // binding the row again shows the duration already read
        BaseQuickAdapter<WendaDetailsListBean.DataBean, BaseViewHolder> adapter =
                (BaseQuickAdapter<WendaDetailsListBean.DataBean, BaseViewHolder>) replies.getAdapter();
        // Binding position 0 again must reuse the cached duration, so the read count stays the
        // same.
        adapter.onBindViewHolder((BaseViewHolder) replies.findViewHolderForAdapterPosition(0), 0);
        assertEquals("7", voice.getText().toString());
        assertEquals(reads, readers.size());

        // each tap releases the player before it, and the clip plays once prepared
        MediaPlayer fromResume = player(detail);
        voice.performClick();
        MediaPlayer playing = player(detail);
        // END means the earlier player was released; right after the tap, the new one is still
        // PREPARING.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(fromResume).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(playing).getState());
        Backend.await(playing::isPlaying);
        voice.performClick();
        // A second tap while playing releases the player and leaves the field null.
        assertNull(player(detail));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        // a clip that can't be reached is not played
        ShadowMediaPlayer.addException(DataSource.toDataSource(adapter.getItem(0).getContent()), new IOException("unreachable"));
        // With an IOException registered for this clip's data source, setting the source fails and
        // the screen shows the failure toast.
        voice.performClick();
        assertEquals("语音播放失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesWithoutTheQuestionOrWithoutAListLeaveTheScreenWorking() {
        Backend.start();
        Backend.login("13900000069");
        Intent open = new Intent().putExtra("id", "1");
        WendaDetailsActivity[] detail = new WendaDetailsActivity[2];
        // Backend.DOWN makes the question request fail while the screen is built. autoRefresh then
        // reloads, and settle lets pending work finish; the case passes if nothing throws.
        Backend.via("selectAnswerById", Backend.DOWN,
                () -> detail[0] = Robolectric.buildActivity(WendaDetailsActivity.class, open).setup().get());
        ((SmartRefreshLayout) detail[0].findViewById(R.id.smart_refresh)).autoRefresh();
        Backend.settle();

        // Replies come back with data null, so loading more must leave the list at zero rows.
        Backend.via("selectAnswerReplayByanswerId", Backend.answering("{\"status\":200,\"msg\":\"\",\"data\":null}"),
                () -> detail[1] = Robolectric.buildActivity(WendaDetailsActivity.class, open).setup().get());
        ((SmartRefreshLayout) detail[1].findViewById(R.id.smart_refresh)).autoLoadMore();
        Backend.settle();
        assertEquals(0, ((RecyclerView) detail[1].findViewById(R.id.wendad_recycler)).getAdapter().getItemCount());
    }

    /** The screen's current player. */
    static MediaPlayer player(Activity screen) {
        // getDeclaredField searches only the screen's own class; a missing field becomes an
        // AssertionError that fails the test.
        try {
            Field field = screen.getClass().getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            return (MediaPlayer) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int plays(String question) {
        // Reads play_num of the first reply on page 1; the chain throws if data is empty or null.
        return JsonParser.parseString(Backend.post("/app/answer/selectAnswerReplayByanswerId", "answerid", question,
                "page", "1", "rows", "10")).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject()
                .get("play_num").getAsInt();
    }
}
