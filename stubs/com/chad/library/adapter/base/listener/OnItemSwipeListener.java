/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemSwipeListener: the swipe events that
 * BaseItemDraggableAdapter passes on from an ItemTouchHelper.Callback.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemSwipeListener {

    /** A swipe has started on the item at pos. */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The swiped view was released; pos is -1 once the item has been removed. */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /** The item at pos (its position before removal) was swiped away. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /** The swiped view is moving by dX, dY. */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
