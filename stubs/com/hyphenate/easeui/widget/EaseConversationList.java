/*
 * Stand-in for EaseUI's EaseConversationList (com.hyphenate.easeui.widget): a ListView showing one row per
 * conversation, built in code: the contact's nickname from EaseUI's user-profile provider (the conversation id while
 * it has none), the last message's text and its time. Only init, refresh and getItem.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Renders a shared conversation list through an inner BaseAdapter that builds each row in code and
 * reuses a recycled row through the RowViews kept in its tag; getView asks the profile provider
 * for the nickname on every bind, so refresh() after a profile change shows the new name.
 */
public class EaseConversationList extends ListView {

    private List<EMConversation> mConversations = new ArrayList<>();
    private final ConversationAdapter mAdapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows conversations; the list is kept, so refresh() shows later changes to it. */
    public void init(List<EMConversation> conversations) {
        mConversations = conversations;
        setAdapter(mAdapter);
    }

    /** Re-renders the rows from the list given to init. */
    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return mConversations.get(position);
    }

    private static String formatTime(long time) {
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private final class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowViews row = convertView == null ? new RowViews(parent.getContext()) : (RowViews) convertView.getTag();
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            EaseUI.EaseUserProfileProvider profiles = EaseUI.getInstance().getUserProfileProvider();
            EaseUser user = profiles == null ? null : profiles.getUser(conversation.conversationId());
            // Rows carry no avatar and no unread-message count, unlike EaseUI's conversation list,
            // which shows both.
            row.name.setText(user == null || user.getNickname() == null ? conversation.conversationId() : user.getNickname());
            row.message.setText(last == null ? "" : last.getBody().getMessage());
            row.time.setText(last == null ? "" : formatTime(last.getMsgTime()));
            return row.root;
        }
    }

    /** One row: name and last message on the left, time on the right. */
    private static final class RowViews {
        final LinearLayout root;
        final TextView name;
        final TextView message;
        final TextView time;

        RowViews(Context context) {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setPadding(pad, pad, pad, pad);
            root.setTag(this);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.BLACK);
            name.setSingleLine(true);
            message = new TextView(context);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(name);
            texts.addView(message);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            time = new TextView(context);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            time.setTextColor(Color.GRAY);
            time.setGravity(Gravity.END);
            root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
