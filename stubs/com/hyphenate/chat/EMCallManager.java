/*
 * Stand-in for the Hyphenate chat SDK's EMCallManager (com.hyphenate.chat): the stand-in service has no audio or
 * video calls, so there is never a call to end.
 */
package com.hyphenate.chat;

public class EMCallManager {

    EMCallManager() {
    }

    public void endCall() {
    }
}
