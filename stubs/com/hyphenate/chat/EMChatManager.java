/*
 * Stand-in for the Hyphenate chat SDK's EMChatManager (com.hyphenate.chat): conversations and messages are kept
 * in memory for the process, one set per signed-in user (see EMClient). There is no service: sendMessage only
 * stores the message, and receiveMessage is the stand-in's entry point for a message arriving from the service.
 * Listeners are called at once on the calling thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** Conversations by peer, per user ("" when nobody is signed in). */
    private final Map<String, Map<String, EMConversation>> mConversationsByUser = new HashMap<>();
    private final List<EMMessageListener> mListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** Nothing to load: conversations live in memory. */
    public void loadAllConversations() {
    }

    /** The current user's conversations by peer; iterate it while holding its lock. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> conversations = mConversationsByUser.get(key);
        if (conversations == null) {
            conversations = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            mConversationsByUser.put(key, conversations);
        }
        return conversations;
    }

    /** The conversation with peer id, created when absent. */
    public EMConversation getConversation(String id) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** Stores the message in the conversation with its recipient and stamps it with the current time. */
    public void sendMessage(EMMessage message) {
        message.setMsgTime(System.currentTimeMillis());
        getConversation(message.getTo()).appendMessage(message);
    }

    /**
     * Stand-in entry point for a message arriving from the service: stores it, unread, in the conversation with
     * its sender and tells the listeners.
     */
    public void receiveMessage(EMMessage message) {
        message.unread = true;
        getConversation(message.getFrom()).appendMessage(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : mListeners) {
            listener.onMessageReceived(messages);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }

    /** The number of received messages not yet read, over all of the current user's conversations. */
    public int getUnreadMessageCount() {
        Map<String, EMConversation> conversations = getAllConversations();
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }
}
