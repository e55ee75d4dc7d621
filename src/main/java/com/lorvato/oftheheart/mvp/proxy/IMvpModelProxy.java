/*
 * Hooks for attaching a model and releasing it again.
 */
package com.lorvato.oftheheart.mvp.proxy;

public interface IMvpModelProxy
{
    /**
     * 绑定Model
     */
    void bindModel();

    /**
     * 解绑Model
     */
    void unbindModel();
}
