/*
 * Binds consult options for a popup list, showing the main label, title and label. An item is
 * marked as chosen by its isCheck flag: a checked box with white label text on one background, or
 * an unchecked box with primary-colored text on another.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.PopzbsCenterBean;

public class ZhanbsCenterPopAdapter extends BaseQuickAdapter<PopzbsCenterBean.DataBean.ConsultInfoBean, BaseViewHolder> {
    private Context context;
    public ZhanbsCenterPopAdapter(Context context){
        super(R.layout.item_pop_zbszx);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PopzbsCenterBean.DataBean.ConsultInfoBean item) {
        helper.setText(R.id.item_pop_mainlabel,""+item.getMainLabel());
        helper.setText(R.id.item_pop_title,""+item.getTitle());
        helper.setText(R.id.item_pop_label,""+item.getLabel());
        CheckBox checkBox=helper.getView(R.id.item_pop_cb);
        // This is the same view that received the label text above; it is fetched again so it can
        // be restyled.
        TextView textView=helper.getView(R.id.item_pop_label);
        // Each branch sets the checkbox, text color and background together, so a recycled row
        // carries nothing over from its previous item.
        if(item.isCheck()){
            checkBox.setChecked(true);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.text_fabutiwen));
        }else{
            checkBox.setChecked(false);
            textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.text_fabutiwen2));
        }
    }
}
