/*
 * Robolectric test of the customer-service chat. The me tab starts a chat with a fixed id, and the
 * typed message is sent and the input cleared. A reply fed into the chat client then shows below
 * the sent message.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hjq.bar.TitleBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.ease.ChatLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void customerServiceChatSendsMineAndShowsTheReply() {
        Backend.start();
        ChatLogin.as("13900000703");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_kefu).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        String service = started.getStringExtra("userId");
        // This is the exact id the me tab passes as the userId extra.
        assertEquals("2772C51B3D263C1B8DECFE4B104F86BB", service);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        // no profile was fetched for customer service: the title is its id
        assertEquals(service, ((TitleBar) chat.findViewById(R.id.chat_title)).getTitle().toString());
        ((EditText) chat.findViewById(R.id.chat_input)).setText("订单什么时候开始？");
        chat.findViewById(R.id.chat_send).performClick();
        // Hands an incoming text from the service's id straight to the chat manager, the way a
        // received message would arrive.
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("马上为您安排", service));
        // The reply reaches the screen through the main looper, so await keeps running it until
        // the text is visible.
        Backend.await(() -> Backend.texts(chat).contains("马上为您安排"));
        List<String> texts = Backend.texts(chat);
        // Visible texts are collected in view order, so the sent text must sit above the reply.
        assertTrue(texts.toString(), texts.indexOf("订单什么时候开始？") < texts.indexOf("马上为您安排"));
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
        assertEquals("订单什么时候开始？", EMClient.getInstance().chatManager().getConversation(service)
                .getAllMessages().get(0).getBody().getMessage());
    }
}
