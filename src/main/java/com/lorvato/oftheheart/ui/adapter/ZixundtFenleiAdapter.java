/*
 * Binds category rows that show a name. The selected item is marked with primary-colored text on
 * one background image, and the others get textColor666 text on another.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZixundatingFenleiBean2;

public class ZixundtFenleiAdapter extends BaseQuickAdapter<ZixundatingFenleiBean2, BaseViewHolder> {
  private Context context;
    public ZixundtFenleiAdapter(Context context){
        super(R.layout.item_zxdtfl);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ZixundatingFenleiBean2 item) {
        helper.setText(R.id.item_tv_zxdtfl_txt,""+item.getName());
        LinearLayout linearLayout=helper.getView(R.id.item_ll_zxdtfl_bg);
        // Both branches set the text color and the background, so a recycled row never keeps the
        // highlight of the item it showed before.
        if(item.isSelect()){
            helper.setTextColor(R.id.item_tv_zxdtfl_txt, context.getResources().getColor(R.color.colorPrimary));
            linearLayout.setBackgroundResource(R.mipmap.zxdt_flbg);
        }else{
            helper.setTextColor(R.id.item_tv_zxdtfl_txt, context.getResources().getColor(R.color.textColor666));
            linearLayout.setBackgroundResource(R.mipmap.zxdt_flb);
        }

    }
}
