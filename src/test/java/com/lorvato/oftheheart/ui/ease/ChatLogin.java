package com.lorvato.oftheheart.ui.ease;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.bean.UserBean;

/** Test support: the phone's user logged in through the server (Backend.login) and signed in to chat, as after Login2Activity. */
public final class ChatLogin {

    private ChatLogin() {
    }

    public static UserBean.DataBean as(String phone) {
        UserBean.DataBean user = Backend.login(phone);
        EMClient.getInstance().login(user.getId(), "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return user;
    }
}
