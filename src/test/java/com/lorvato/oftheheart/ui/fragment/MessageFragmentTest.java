/*
 * Checks the message tab, page 2 of the home pager, with a user signed in to chat through
 * ChatLogin. Messages are fed straight into the chat manager by receive. The first test watches
 * the unread badge, the empty-state view, the conversation list, the profile saved through UserDao
 * and the chat screen the row opens. The second test gives four senders fixed times and reads the
 * row order on screen.
 */
package com.lorvato.oftheheart.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.activity.ChatActivity;
import com.lorvato.oftheheart.ui.activity.HomeActivity;
import com.lorvato.oftheheart.ui.ease.ChatLogin;
import com.lorvato.oftheheart.ui.ease.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * The sender used by the first test; the nickname expected for it comes from Backend's profile
     * for this id.
     */
    private static final String CONSULTANT = "C0000000000000000000000000000001";

    /**
     * Builds a text message as if sent by from and stamps it with time, so the conversation order
     * depends on these times, not on real arrival.
     */
    private static void receive(String from, long time) {
        EMMessage message = EMMessage.createTxtReceiveMessage("来自" + from, from);
        message.setMsgTime(time);
        EMClient.getInstance().chatManager().receiveMessage(message);
    }

    @Test
    public void arrivingMessageBadgesTheTabAndItsConversationOpensChat() {
        Backend.start();
        ChatLogin.as("13900000704");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        // Switching to page 2 without animation shows the message tab before any message arrives,
        // so the hidden badge and the empty state can be checked first.
        pager.setCurrentItem(2, false);
        TextView stats = home.findViewById(R.id.home_stats);
        EaseConversationList list = home.findViewById(R.id.list);
        assertEquals(View.GONE, stats.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_null_status).getVisibility());

        // One message from one sender must give a badge of "1", a visible list and exactly one
        // conversation row.
        receive(CONSULTANT, System.currentTimeMillis());
        assertEquals(View.VISIBLE, stats.getVisibility());
        assertEquals("1", stats.getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // the sender's profile is fetched and kept on the device
        Backend.await(() -> {
            EaseUser contact = new UserDao(home).getContactList().get(CONSULTANT);
            return contact != null && "星语老师".equals(contact.getNickname());
        });
        // opened again, the tab names the row by the fetched nickname
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(2, false);
        Backend.await(() -> Backend.texts(home).contains("星语老师"));

        // The click passes no view, only position 0. The started intent must carry the sender's id
        // as "userId", and a ChatActivity built from it must show the stored nickname as its
        // title.
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(CONSULTANT, started.getStringExtra("userId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        assertEquals("星语老师", ((TitleBar) chat.findViewById(R.id.chat_title)).getTitle().toString());
    }

    @Test
    public void conversationsAreListedNewestFirst() {
        Backend.start();
        ChatLogin.as("13900000705");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.vp_home_pager)).setCurrentItem(2, false);
        // The times are 1000, 3000, 2000 and 2000. Newest first gives B (3000), then C and D at
        // 2000, then A (1000). The expected "BCDA" also fixes the tie as C before D, the order in
        // which they were received.
        receive("A", 1000);
        receive("B", 3000);
        receive("C", 2000);
        receive("D", 2000);
        // no profile is known for these users: each row is named by its id
        Backend.await(() -> Backend.texts(home).stream().filter(t -> t.matches("[A-D]")).collect(Collectors.joining())
                .equals("BCDA"));
    }
}
