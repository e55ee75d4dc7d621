/*
 * Copies the credentials into its model, registers itself as the model's listener, then starts the
 * check. The result comes back synchronously through onSucceed or onFail, which pass it to the
 * view as loginSuccess or loginError.
 */
package com.lorvato.oftheheart.mvp.copy;

import com.lorvato.oftheheart.mvp.MvpInject;
import com.lorvato.oftheheart.mvp.MvpPresenter;

import java.util.List;

public final class CopyPresenter extends MvpPresenter<CopyContract.View> implements CopyContract.Presenter, CopyOnListener
{
    /**
     * Never assigned in this class; it is marked with the runtime-retained MvpInject annotation,
     * so it must be filled in before login runs or the first call throws NullPointerException.
     */
    @MvpInject
    CopyModel mModel;

    @Override
    public void login(String account, String password)
    {
        mModel.setAccount(account);
        mModel.setPassword(password);
        // Set on every call, before login, because the model calls back straight away through this
        // listener.
        mModel.setListener(this);
        mModel.login();
    }

    @Override
    public void onSucceed(List<String> pics)
    {
        // With CopyModel, pics is always null here, so the view must handle a null list.
        getView().loginSuccess(pics);
    }

    @Override
    public void onFail(String e)
    {
        getView().loginError(e);
    }
}
