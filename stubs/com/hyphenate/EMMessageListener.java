/*
 * Stand-in for the Hyphenate chat SDK's EMMessageListener (com.hyphenate): told about messages arriving from
 * the service (in this stand-in: handed to EMChatManager.receiveMessage). Only onMessageReceived.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
