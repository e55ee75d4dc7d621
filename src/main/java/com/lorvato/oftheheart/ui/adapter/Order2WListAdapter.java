/*
 * Binds OrderListBean rows into item_order2 with evaluate, contact, refund and pay-now hidden on
 * every row. convert reads only display fields from the item, so no status or flag changes which
 * buttons appear. Consult is never touched and keeps its layout visibility.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;

public class Order2WListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    private Context context;

    public Order2WListAdapter(Context context) {
        super(R.layout.item_order2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        ImageView item_order_img = helper.getView(R.id.item_order_img);
        // ImageLoader.with(context) loads head_img into the avatar view and crops it to a circle,
        // showing the placeholder drawable while loading or on failure.
        ImageLoader.with(context).load(item.getHead_img())
                .error(context.getResources().getDrawable(R.drawable.ic_head_placeholder))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder))
                .circle()
                .into(item_order_img);
        helper.setText(R.id.item_order_danhao, item.getOrdercode() + "");
        // Each field gets an empty string appended so setText receives a String; a null value
        // would display as the text null.
        helper.setText(R.id.item_order_status, "" + (item.getStatus() == 0 ? "待付款" : (item.getStatus() == 1 ? "待咨询" : "已完成")));
        helper.setText(R.id.item_order_name, item.getNickname() + "");
        helper.setText(R.id.item_order_label, item.getMain_label() + "-" + item.getLabel());
        helper.setText(R.id.item_order_time, item.getCtime() + "");
        helper.setText(R.id.item_order_money, item.getMoney() + "");
        helper.setGone(R.id.item_order_qpj, false);
        helper.setGone(R.id.item_order_lx, false);
        helper.setGone(R.id.item_order_tk, false);
        helper.setGone(R.id.item_order_ljfk, false);
        helper.addOnClickListener(R.id.item_order_ljfk).addOnClickListener(R.id.item_order_qpj)
                .addOnClickListener(R.id.item_order_lx).addOnClickListener(R.id.item_order_tk);
    }
}
