/*
 * Stand-in for EaseUI's EaseUI (com.hyphenate.easeui): holds the user-profile provider that the app hands in, so that
 * the chat widgets can show a user's nickname. Only the provider's members.
 */
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private EaseUserProfileProvider mUserProfileProvider;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        mUserProfileProvider = provider;
    }

    /** The app's provider, or null when none was handed in. */
    public EaseUserProfileProvider getUserProfileProvider() {
        return mUserProfileProvider;
    }

    /** Gives the user (nickname, avatar) for a chat user name, or null when unknown. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
