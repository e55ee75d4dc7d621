/*
 * Adapter for MessageBean rows using the item_msg layout. Convert sets nothing, so every row shows
 * the layout as inflated, whatever its bean holds.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    private Context context;

    public MessageAdapter(Context context) {
        super(R.layout.item_msg);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {

    }
}
