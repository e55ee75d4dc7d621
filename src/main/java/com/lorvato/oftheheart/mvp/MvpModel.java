/*
 * Base for models that hold one result callback of type L; it stays null until setListener stores
 * one.
 */
package com.lorvato.oftheheart.mvp;

public abstract class MvpModel<L>
{
    /**
     * 结果回调
     */
    private L mListener;

    public void setListener(L listener)
    {
        mListener = listener;
    }

    public L getListener()
    {
        return mListener;
    }
}
