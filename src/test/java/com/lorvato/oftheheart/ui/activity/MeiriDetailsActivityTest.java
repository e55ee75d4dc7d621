/*
 * Exercises MeiriDetailsActivity against the test backend. open builds it from an id and waits
 * until the author line is filled, which marks the details as loaded; text reads any TextView on
 * it. The tests cover a like tapped while the details request is held back, and liking and
 * commenting after reaching the screen from the home list. They also cover both share choices on a
 * device without WeChat, and comment paging of ten rows with load more and refresh.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.ScreenViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeiriDetailsActivityTest {

    private static MeiriDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeiriDetailsActivity.class).putExtra("id", id).putExtra("title", "t");
        MeiriDetailsActivity article = Robolectric.buildActivity(MeiriDetailsActivity.class, intent).setup().get();
        // An empty author TextView means the details reply has not been applied yet.
        Backend.await(() -> ((TextView) article.findViewById(R.id.zuozhe)).length() > 0);
        return article;
    }

    private static String text(MeiriDetailsActivity article, int id) {
        return ((TextView) article.findViewById(id)).getText().toString();
    }

    @Test
    public void aLikeWaitsForTheArticleToLoad() {
        Backend.start();
        Backend.login("13900000519");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeiriDetailsActivity.class).putExtra("id", "3");
        // A one-element array lets the lambda below hand the built activity back.
        MeiriDetailsActivity[] article = new MeiriDetailsActivity[1];
        // The activity is built while the selectWordsInfoById call is given Backend.DOWN, so the
        // details reply is never applied and the like count read next is the unloaded one.
        Backend.via("selectWordsInfoById", Backend.DOWN,
                () -> article[0] = Robolectric.buildActivity(MeiriDetailsActivity.class, intent).setup().get());
        String likes = text(article[0], R.id.meiri_dianzan);
        article[0].findViewById(R.id.meiri_dianzan).performClick();
        // Once the backend has settled, the like count must read as before: a tap before the
        // details load changes nothing.
        Backend.settle();
        assertEquals(likes, text(article[0], R.id.meiri_dianzan));
    }

    @Test
    public void articleCanBeLikedAndCommentedAndItsCommentsLiked() {
        Backend.start();
        Backend.login("13900000518");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView words = home.findViewById(R.id.haowen_recycler);
        Backend.await(() -> words.getAdapter().getItemCount() > 0);
        // ScreenViews.rows gives each row as its texts joined by '|', so the row is picked by its
        // title and author line.
        ScreenViews.clickRow(words, ScreenViews.rows(words).indexOf("水星逆行期间怎么过|作者：墨言"));
        MeiriDetailsActivity article = Robolectric.buildActivity(MeiriDetailsActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView comments = article.findViewById(R.id.meirihw_recycler);
        // Waits for both the author line and at least one comment before reading the title.
        Backend.await(() -> text(article, R.id.zuozhe).equals("作者：墨言") && comments.getAdapter().getItemCount() > 0);
        assertEquals("水星逆行期间怎么过", text(article, R.id.title));

        int likes = Integer.parseInt(text(article, R.id.meiri_dianzan));
        article.findViewById(R.id.meiri_dianzan).performClick();
        // The like is applied asynchronously, and the shown count must become one more than
        // before, for example 5 becomes 6.
        Backend.await(() -> text(article, R.id.meiri_dianzan).equals("" + (likes + 1)));

        TextView box = article.findViewById(R.id.search_txt);
        // A send action on an empty box only toasts the enter-a-comment prompt; the looper is
        // idled so that toast is posted.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        int count = Integer.parseInt(text(article, R.id.meiri_pinglun));
        box.setText("写得真清楚");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent comment is listed first, the comment count rises by one and the box is cleared.
        Backend.await(() -> ScreenViews.rows(comments).get(0).endsWith("|写得真清楚"));
        assertEquals("" + (count + 1), text(article, R.id.meiri_pinglun));
        assertEquals("", box.getText().toString());

        // Liking the first comment shows one like in its row at once. The server's count is then
        // polled through selectWordsEvaById until it reports praise_num 1.
        ScreenViews.rowView(comments, 0, R.id.rmmeiri_zan).performClick();
        assertTrue(ScreenViews.rows(comments).get(0).contains("|1|"));
        Backend.await(() -> Backend.post("/app/home/selectWordsEvaById", "wordsid", "2", "page", "1", "rows", "1")
                .contains("\"praise_num\":1"));
    }

    @Test
    public void shareToWeChatFriendOrMomentsWithoutWeChatToasts() {
        Backend.start();
        Backend.login("13900000519");
        MeiriDetailsActivity article = open("3");
        // Both share choices are tried. The toast record is reset each round, so the assertion
        // sees only that round's toast.
        for (int choice : new int[]{R.id.tv_share_wx, R.id.tv_share_friend}) {
            ShadowToast.reset();
            // Tapping the title bar's right button raises the share dialog that is read next.
            ScreenViews.clickTitleRight(article.getWindow().getDecorView());
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void commentsComeTenAPageLoadMoreAppendsTheNextAndRefreshStartsOver() {
        Backend.start();
        UserBean.DataBean me = Backend.login("13900000520");
        // Eleven comments are added so this article holds more than one page of ten.
        for (int i = 0; i < 11; i++) {
            Backend.post("/app/home/addWordsEvaByUserid", "userid", me.getId(), "wordsid", "4", "content", "第" + i + "条");
        }
        // total counts the comments the server returns in one 100-row page. Splitting on the
        // "content" key gives one more piece than there are matches, hence minus one; with only
        // the 11 added, total is 11.
        int total = Backend.post("/app/home/selectWordsEvaById", "wordsid", "4", "page", "1", "rows", "100").split("\"content\"").length - 1;
        MeiriDetailsActivity article = open("4");
        RecyclerView comments = article.findViewById(R.id.meirihw_recycler);
        SmartRefreshLayout refresh = article.findViewById(R.id.smart_refresh);
        // The first page shows ten rows.
        Backend.await(() -> comments.getAdapter().getItemCount() == 10);

        refresh.autoLoadMore();
        // Load more appends the rest; as many distinct rows as total means no comment was repeated
        // across pages.
        Backend.await(() -> comments.getAdapter().getItemCount() == total);
        List<String> rows = ScreenViews.rows(comments);
        assertEquals(total, rows.stream().distinct().count());
        // Advances the main looper clock two seconds before refreshing, so timed work left from
        // the load more has run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoRefresh();
        Backend.await(() -> comments.getAdapter().getItemCount() == 10);
        // A refresh starts over at the first page and shows exactly the first ten rows seen
        // before.
        assertEquals(rows.subList(0, 10), ScreenViews.rows(comments));
    }
}
