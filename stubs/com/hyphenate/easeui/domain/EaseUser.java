/*
 * Stand-in for EaseUI's EaseUser (com.hyphenate.easeui.domain): a chat contact with a nickname and an avatar URL.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String mUsername;
    private String mNickname;
    private String mAvatar;

    public EaseUser(String username) {
        mUsername = username;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }
}
