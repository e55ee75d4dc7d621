/*
 * Draggable list adapter over integers, built from the given list with the item_draw_cards layout.
 * Convert sets nothing, so each row shows its layout unchanged whatever its integer is.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;

import java.util.List;

public final class DrawCardsAdapter extends BaseItemDraggableAdapter<Integer, BaseViewHolder> {
    private Context context;

    public DrawCardsAdapter(Context context, List<Integer> list) {
        super(R.layout.item_draw_cards,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

    }
}
