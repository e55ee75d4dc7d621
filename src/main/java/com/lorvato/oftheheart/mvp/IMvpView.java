/*
 * Callbacks a view exposes for its loading, empty, error and completion states, plus its Context.
 */
package com.lorvato.oftheheart.mvp;

import android.content.Context;

/**
 * 完成定义的View接口是继承IMvpView完成的
 */
public interface IMvpView
{
    void onLoading();

    void onEmpty();

    void onError();

    void onComplete();

    Context getContext();
}
