/*
 * Checks the account and password stored by the setters against two fixed strings and reports the
 * outcome through the listener from MvpModel. setListener must come before login, which calls back
 * on the same thread before it returns.
 */
package com.lorvato.oftheheart.mvp.copy;

import com.lorvato.oftheheart.mvp.MvpModel;

public final class CopyModel extends MvpModel<CopyOnListener>
{
    private String mAccount;
    private String mPassword;

    public void setAccount(String account)
    {
        mAccount = account;
    }

    public void setPassword(String password)
    {
        mPassword = password;
    }

    public void login()
    {
        // Calling equals on the literals turns a null account or password into a plain mismatch
        // instead of an exception; the success branch passes null, not a list.
        if ("账户".equals(mAccount) && "密码".equals(mPassword))
        {
            getListener().onSucceed(null);
        }
        else
        {
            getListener().onFail("账户或密码不对哦");
        }
    }
}
