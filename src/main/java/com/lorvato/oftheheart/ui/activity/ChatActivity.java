/*
 * One-to-one text chat screen over the Hyphenate IM SDK. initData reads the peer id, titles the
 * screen, opens the conversation and registers for incoming messages. Startup, sending and
 * receiving all end in refresh(), which reloads every message of the conversation into the adapter
 * and scrolls to the end. The listener is removed in onDestroy.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.ease.DemoHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One-to-one text chat with the IM user in the "userId" extra: my messages on the right, the
 * peer's on the left.
 */
public final class ChatActivity extends MyActivity implements EMMessageListener {

    @BindView(R.id.chat_title)
    TitleBar chatTitle;
    @BindView(R.id.chat_recycler)
    RecyclerView chatRecycler;
    @BindView(R.id.chat_input)
    EditText chatInput;
    @BindView(R.id.chat_send)
    TextView chatSend;

    private String userId;
    private EMConversation conversation;
    private ChatAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter();
        chatRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        EaseUser contact = DemoHelper.getInstance().getContactList().get(userId);
        // Falls back to the raw id when there is no contact or no nickname; the empty-string
        // concatenation also turns a null id into text.
        chatTitle.setTitle(contact == null || contact.getNickname() == null ? "" + userId : contact.getNickname());
        conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // Paired with removeMessageListener in onDestroy, so the destroyed screen gets no more
        // callbacks.
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @OnClick(R.id.chat_send)
    public void onViewClicked() {
        String content = chatInput.getText().toString().trim();
        // An empty message is not sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The text is addressed to userId; the input is then cleared and the list reloaded, so the
        // new message shows at once.
        EMMessage msg = EMMessage.createTxtSendMessage(content, userId);
        EMClient.getInstance().chatManager().sendMessage(msg);
        chatInput.setText("");
        refresh();
    }

    /**
     * The message list is not used: any incoming message, even one from another peer, reloads this
     * conversation.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The callback may arrive off the main thread, so the views are updated through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Shows the whole conversation, newest at the bottom, and marks it read.
     */
    private void refresh() {
        // A new list is made each time, so the adapter does not hold the conversation's own list.
        adapter.setNewData(new ArrayList<>(conversation.getAllMessages()));
        conversation.markAllMessagesAsRead();
        if (adapter.getItemCount() > 0) {
            // Skipped when the list is empty, since position -1 is not valid.
            chatRecycler.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    /**
     * A row holds both bubbles; the one that does not belong to the sender is hidden.
     */
    private static final class ChatAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

        /**
         * SimpleDateFormat keeps mutable state; here it is only used from convert on the UI
         * thread.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        ChatAdapter() {
            super(R.layout.item_chat);
        }

        @Override
        protected void convert(BaseViewHolder helper, EMMessage item) {
            // A message counts as mine when its sender is the logged-in IM user.
            boolean mine = TextUtils.equals(item.getFrom(), EMClient.getInstance().getCurrentUser());
            // Assumes every message has a text body; any other body type would throw
            // ClassCastException here.
            String text = ((EMTextMessageBody) item.getBody()).getMessage();
            helper.setText(R.id.item_chat_time, format.format(new Date(item.getMsgTime())));
            helper.setText(R.id.item_chat_left, text);
            helper.setText(R.id.item_chat_right, text);
            // The boolean is the visible flag: for my message the left bubble is gone and the
            // right one is shown, and the reverse for the peer.
            helper.setGone(R.id.item_chat_left, !mine);
            helper.setGone(R.id.item_chat_right, mine);
        }
    }
}
