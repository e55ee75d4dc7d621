/*
 * Pairs the view and presenter interfaces for a login flow: the presenter takes an account and
 * password, and the view receives either a picture list or an error message.
 */
package com.lorvato.oftheheart.mvp.copy;

import com.lorvato.oftheheart.mvp.IMvpView;

import java.util.List;

/**
 * 定义规范
 */
public final class CopyContract
{
    public interface View extends IMvpView
    {
        void loginSuccess(List<String> pics);

        void loginError(String e);
    }

    public interface Presenter
    {
        void login(String account, String password);
    }
}
