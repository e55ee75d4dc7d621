/*
 * Tests HomeMessageActivity, the message list, and the screens its rows open. tapFirstOfType waits
 * for rows, forces a layout tall enough to bind them, taps the details view of the first row with
 * a given type and returns the intent that tap started. Types 1, 2 and 3 are expected to open the
 * order card, the system message detail and the question detail. One test starts the list while
 * its request is set to Backend.DOWN and checks that loading more still fills it.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.HomeMessageBean;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.ui.adapter.HomeMessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeMessageActivityTest {

    /** Waits for the first page and taps the first row of that type; returns the screen it starts. */
    private static Intent tapFirstOfType(HomeMessageActivity messages, int type) {
        RecyclerView recycler = messages.findViewById(R.id.msgh_recycler);
        HomeMessageAdapter adapter = (HomeMessageAdapter) recycler.getAdapter();
        Backend.await(() -> adapter.getItemCount() > 0);
        // Measuring and laying out at 1080 by 20000 px gives the loaded rows bound views, which
        // getViewByPosition needs in order to return the details view.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        List<HomeMessageBean.DataBean> rows = adapter.getData();
        int position = 0;
        // Walks the rows in order until one has the type; if none does, rows.get throws
        // IndexOutOfBoundsException and the test fails.
        while (rows.get(position).getType() != type) {
            position++;
        }
        adapter.getViewByPosition(recycler, position, R.id.item_msg_details).performClick();
        return shadowOf(messages).getNextStartedActivity();
    }

    private static List<HomeMessageBean.DataBean> adapterRows(HomeMessageActivity messages) {
        return ((HomeMessageAdapter) ((RecyclerView) messages.findViewById(R.id.msgh_recycler)).getAdapter()).getData();
    }

    @Test
    public void meTabMessagesOpenASystemMessage() {
        Backend.start();
        String id = Backend.login("13900000706").getId();
        // The real-name submission on the backend is expected to put the 资格审核已提交 system message
        // into this user's list.
        Backend.post("/app/user/updateRealAppUser", "userid", id, "type", "2", "realname", "李四", "phone", "13900000706",
                "idcard_front", "f.png", "idcard_back", "b.png");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_message).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        HomeMessageActivity messages = Robolectric.buildActivity(HomeMessageActivity.class, list).setup().get();
        // The list loads asynchronously, so the title must be on screen before tapping.
        Backend.await(() -> Backend.texts(messages).contains("资格审核已提交"));

        Intent started = tapFirstOfType(messages, 2);
        assertEquals(MsgDetailsActivity.class.getName(), started.getComponent().getClassName());
        MsgDetailsActivity details = Robolectric.buildActivity(MsgDetailsActivity.class, started).setup().get();
        List<String> texts = Backend.texts(details);
        assertTrue(texts.toString(), texts.contains("资格审核已提交"));
        assertTrue(texts.toString(), texts.contains("问答资格审核资料已提交，请耐心等待审核结果。"));
    }

    @Test
    public void aFirstPageThatFailedStillLetsTheListLoadMore() {
        Backend.start();
        String id = Backend.login("13800000000").getId();
        HomeMessageActivity[] messages = new HomeMessageActivity[1];
        // The list is built while selectMessageByType is set to Backend.DOWN, and the assertion
        // below confirms the first page left no rows.
        Backend.via("selectMessageByType", Backend.DOWN,
                () -> messages[0] = Robolectric.buildActivity(HomeMessageActivity.class).setup().get());
        assertEquals(0, adapterRows(messages[0]).size());
        ((SmartRefreshLayout) messages[0].findViewById(R.id.smart_refresh)).autoLoadMore();
        Backend.settle();
        // The expected count is the size of the server's second page of type 1 messages at ten
        // rows; after the failed first page, one load-more must leave the adapter holding exactly
        // that many rows.
        int second = GsonUtils.getPerson(Backend.post("/app/message/selectMessageByType", "userid", id, "type", "1",
                "page", "2", "rows", "10"), HomeMessageBean.class).getData().size();
        assertEquals(second, adapterRows(messages[0]).size());
    }

    @Test
    public void orderMessagesOpenTheOrderAndQuestionMessagesTheQuestion() {
        Backend.start();
        Backend.login("13800000000");
        HomeMessageActivity messages = Robolectric.buildActivity(HomeMessageActivity.class).setup().get();
        Intent order = tapFirstOfType(messages, 1);
        assertEquals(OrderMsgActivity.class.getName(), order.getComponent().getClassName());
        // The id extra carries the message's service_id, here the order code, which the card must
        // show after 订单编号.
        String code = order.getStringExtra("id");
        assertTrue(adapterRows(messages).stream().anyMatch(m -> m.getType() == 1 && m.getService_id().equals(code)));
        OrderMsgActivity card = Robolectric.buildActivity(OrderMsgActivity.class, order).setup().get();
        Backend.await(() -> Backend.texts(card).contains("订单编号：" + code));

        Intent question = tapFirstOfType(messages, 3);
        assertEquals(WendaDetailsActivity.class.getName(), question.getComponent().getClassName());
        // For type 3 the id extra is likewise the service_id of a message of that type.
        String questionId = question.getStringExtra("id");
        assertTrue(adapterRows(messages).stream().anyMatch(m -> m.getType() == 3 && m.getService_id().equals(questionId)));
    }
}
