/*
 * Adapter over plain strings using the item_my_huida layout. Convert binds nothing, so the string
 * never reaches the row and each row shows its layout as inflated.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;

public class MyHuidaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public MyHuidaAdapter(Context context) {
        super(R.layout.item_my_huida);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
