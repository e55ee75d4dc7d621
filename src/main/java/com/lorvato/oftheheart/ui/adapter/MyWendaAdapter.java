/*
 * Binds each question-and-answer entry to an item_my_wenda row. The row shows the answer type name
 * joined to the type with a dot, the money, title, time and reply count. The status text and the
 * reply button are then chosen by sel_type.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MyWendaBean;

public class MyWendaAdapter extends BaseQuickAdapter<MyWendaBean.DataBean, BaseViewHolder> {

    private Context context;

    public MyWendaAdapter(Context context) {
        super(R.layout.item_my_wenda);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWendaBean.DataBean item) {

        helper.setText(R.id.item_wenda_type, "" + item.getAnswer_type_name() + "•" + item.getType());
        helper.setText(R.id.item_wenda_money, "" + item.getMoney());
        helper.setText(R.id.item_wenda_txt, "" + item.getQustion_title());
        helper.setText(R.id.item_wenda_day, "" + item.getCtime());
        helper.setText(R.id.item_wenda_num, "已有" + item.getRelay_num() + "人回答");
        // With sel_type 2, the status reflects whether a reply exists and the reply button shows
        // only while unanswered. Any other sel_type shows completion status and always hides the
        // button.
        if (item.getSel_type() == 2) {
            helper.setText(R.id.item_wenda_status, "" + (item.getIs_repaly() == 1 ? "已回答" : "未回答"));
            if (item.getIs_repaly() == 1) {
                // setGone's flag means visible, so false hides the button once the entry is
                // answered.
                helper.setGone(R.id.item_wenda_huida, false);
            } else {
                helper.setGone(R.id.item_wenda_huida, true);
                // The child click is registered only for unanswered rows, so the adapter's
                // child-click listener fires only there.
                helper.addOnClickListener(R.id.item_wenda_huida);
            }
        } else {
            // Here status 1 reads as unfinished, and every other value reads as finished.
            helper.setText(R.id.item_wenda_status, "" + (item.getStatus() == 1 ? "未完成" : "已完成"));
            helper.setGone(R.id.item_wenda_huida, false);
        }

    }
}
