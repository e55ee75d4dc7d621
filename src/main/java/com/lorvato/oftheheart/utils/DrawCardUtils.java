/*
 * Adapts a BaseItemDraggableAdapter to ItemTouchHelper for swipe-only cards. The helper asks
 * isItemViewSwipeEnabled and getMovementFlags whether, and in which directions, a card may move.
 * It then reports each stage of the swipe, which this class forwards to the adapter:
 * onItemSwipeStart when the swipe begins, onItemSwiping on each draw, onItemSwiped when the card
 * leaves, and onItemSwipeClear when the view is reset. The two setters change state that takes
 * effect the next time the helper asks.
 */
package com.lorvato.oftheheart.utils;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

/**
 * ItemTouchHelper callback for the card deck: no dragging, only swiping (in the directions given
 * to setSwipeMoveFlags, default END) while setHuaDong(true) and the adapter's swipe are on. The
 * swipe events are handed on to the adapter, which passes them to its OnItemSwipeListener.
 */
public class DrawCardUtils extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter mAdapter;
    private boolean mHuaDong = true;
    private int mSwipeMoveFlags = ItemTouchHelper.END;

    public DrawCardUtils(BaseItemDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Allows (true) or forbids (false) swiping.
     */
    public void setHuaDong(boolean huaDong) {
        mHuaDong = huaDong;
    }

    /**
     * Swipe directions, e.g. ItemTouchHelper.UP.
     */
    public void setSwipeMoveFlags(int swipeMoveFlags) {
        mSwipeMoveFlags = swipeMoveFlags;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag is off, and onMove returns false, so cards can never be reordered.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mHuaDong && mAdapter.isItemSwipeEnable();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags are always 0. With setHuaDong(false) the swipe flags are 0 too; with the
        // default END, a card swipes only toward the end side.
        return makeMovementFlags(0, mHuaDong ? mSwipeMoveFlags : 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a swipe is forwarded. Other states, such as idle with a null holder,
        // go to super alone.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            mAdapter.onItemSwipeStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is not passed on, so the adapter learns which card left but not which way
        // it went.
        mAdapter.onItemSwiped(viewHolder);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super resets the view's drawn state before the adapter is told that the swipe has ended.
        super.clearView(recyclerView, viewHolder);
        mAdapter.onItemSwipeClear(viewHolder);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Runs after super has drawn the card at its dX, dY offset, so the adapter draws on top of
        // the moved card.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            mAdapter.onItemSwiping(c, viewHolder, dX, dY, isCurrentlyActive);
        }
    }
}
