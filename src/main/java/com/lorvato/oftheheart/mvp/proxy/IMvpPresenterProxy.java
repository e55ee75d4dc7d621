/*
 * Hooks for attaching a presenter and releasing it again.
 */
package com.lorvato.oftheheart.mvp.proxy;

public interface IMvpPresenterProxy
{
    /**
     * 绑定Presenter
     */
    void bindPresenter();

    /**
     * 解绑Presenter
     */
    void unbindPresenter();
}
