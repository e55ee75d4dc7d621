/*
 * Stand-in for the Hyphenate chat SDK's EMMessage (com.hyphenate.chat): a text message between two users (see
 * EMClient for what the stand-in service does).
 */
package com.hyphenate.chat;

public class EMMessage {

    private final String mFrom;
    private final String mTo;
    private final EMTextMessageBody mBody;
    private long mMsgTime = System.currentTimeMillis();
    /** True for a received message not yet read. */
    boolean unread;

    private EMMessage(String from, String to, String content) {
        mFrom = from;
        mTo = to;
        mBody = new EMTextMessageBody(content);
    }

    /** A text message from the current user to the user to. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, content);
    }

    /** A text message from the user from to the current user, to hand to EMChatManager.receiveMessage. */
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        return new EMMessage(from, EMClient.getInstance().getCurrentUser(), content);
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    /** The sender's user name. */
    public String getUserName() {
        return mFrom;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public void setMsgTime(long msgTime) {
        mMsgTime = msgTime;
    }

    public EMTextMessageBody getBody() {
        return mBody;
    }
}
