/*
 * Adapter base whose holders are inner classes: each holder inflates its own layout and does its
 * own binding, and onBindViewHolder only forwards the position. The adapter tracks the
 * RecyclerView it is attached to, so holders can use it as the inflation parent.
 */
package com.lorvato.oftheheart.common;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：子类的 ViewHolder 只需给出布局 id 并实现 onBindView(position)。
 */
public abstract class MyRecyclerViewAdapter<T> extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Set in onAttachedToRecyclerView and cleared on detach.
     */
    private RecyclerView mRecyclerView;

    public MyRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    // The raw qualified parameter type is needed: subclasses' holders extend MyRecyclerViewAdapter.ViewHolder.
    @Override
    public void onBindViewHolder(@NonNull MyRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public Context getContext() {
        return mContext;
    }

    /** 绑定的 RecyclerView，未绑定时为 null */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Not static, so each holder can reach its adapter's context and RecyclerView.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 以绑定的 RecyclerView 为父布局加载条目布局
         */
        public ViewHolder(@LayoutRes int layoutId) {
            // attachToRoot is false because RecyclerView adds item views itself; with no
            // RecyclerView attached the parent is null, and the item root's layout_ attributes are
            // then ignored.
            super(LayoutInflater.from(getContext()).inflate(layoutId, getRecyclerView(), false));
        }

        public abstract void onBindView(int position);
    }
}
