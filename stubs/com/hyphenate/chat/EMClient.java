/*
 * Stand-in for the Hyphenate chat SDK's EMClient (com.hyphenate.chat). The sign-in and messaging service is not
 * rebuilt: this plain stand-in lets the app's code run on this device only. login succeeds for any non-empty
 * user name (the password is not checked) and remembers the user for the process; logout forgets it. Callbacks
 * run at once on the calling thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** Error code given to login for an empty user name (EMError.INVALID_USER_NAME in the SDK). */
    private static final int INVALID_USER_NAME = 101;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private final EMCallManager mCallManager = new EMCallManager();
    private volatile String mCurrentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String user, String pwd, EMCallBack callback) {
        if (user == null || user.isEmpty()) {
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        mCurrentUser = user;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        mCurrentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The signed-in user, or null. */
    public String getCurrentUser() {
        return mCurrentUser;
    }

    public boolean isLoggedInBefore() {
        return mCurrentUser != null;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    public EMCallManager callManager() {
        return mCallManager;
    }
}
