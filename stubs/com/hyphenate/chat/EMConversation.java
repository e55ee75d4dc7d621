/*
 * Stand-in for the Hyphenate chat SDK's EMConversation (com.hyphenate.chat): the messages exchanged with one
 * peer, kept in memory for the process (see EMClient).
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String mId;
    private final List<EMMessage> mMessages = new ArrayList<>();

    EMConversation(String id) {
        mId = id;
    }

    /** The peer's user name. */
    public String conversationId() {
        return mId;
    }

    /** A copy of the messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(mMessages);
    }

    /** The newest message, or null. */
    public synchronized EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : mMessages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : mMessages) {
            message.unread = false;
        }
    }

    synchronized void appendMessage(EMMessage message) {
        mMessages.add(message);
    }
}
