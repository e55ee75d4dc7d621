/*
 * Stand-in for PageMenuLayout's (com.stx.xhb.pagemenulibrary, xiaohaibin) AbstractHolder: the view holder of one
 * menu cell; it finds its views in initView and fills them in bindView.
 */
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    /** Binds data, the item at position pos of the whole list given to PageMenuLayout.setPageDatas. */
    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int pos);
}
