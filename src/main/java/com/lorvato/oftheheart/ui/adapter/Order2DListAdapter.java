/*
 * Binds OrderListBean rows into the item_order2 layout with one fixed button set. convert fills
 * the avatar, order code, status label, name, the main label and label joined by a hyphen, time
 * and money. It then shows contact and consult and hides evaluate, refund and pay-now on every
 * row, whatever its status. Listeners are still registered on all five buttons, but a gone view
 * receives no taps.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;

public class Order2DListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    private Context context;

    public Order2DListAdapter(Context context) {
        super(R.layout.item_order2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        ImageView item_order_img = helper.getView(R.id.item_order_img);
        ImageLoader.with(context).load(item.getHead_img())
                .error(context.getResources().getDrawable(R.drawable.ic_head_placeholder))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder))
                .circle()
                .into(item_order_img);
        helper.setText(R.id.item_order_danhao, item.getOrdercode() + "");
        // Status 0 and 1 each get their own label; any other value, such as 2 or -1, falls through
        // to 已完成.
        helper.setText(R.id.item_order_status, "" + (item.getStatus() == 0 ? "待付款" : (item.getStatus() == 1 ? "待咨询" : "已完成")));
        helper.setText(R.id.item_order_name, item.getNickname() + "");
        helper.setText(R.id.item_order_label, item.getMain_label() + "-" + item.getLabel());
        helper.setText(R.id.item_order_time, item.getCtime() + "");
        helper.setText(R.id.item_order_money, item.getMoney() + "");
        helper.setGone(R.id.item_order_qpj, false);//未完成就把评价关了
        helper.setGone(R.id.item_order_lx, true);
        helper.setGone(R.id.item_order_yzx, true);
        helper.setGone(R.id.item_order_tk, false);//退款未完成关了
        helper.setGone(R.id.item_order_ljfk, false);//立即付款未完成关了
        helper.addOnClickListener(R.id.item_order_ljfk).addOnClickListener(R.id.item_order_yzx).addOnClickListener(R.id.item_order_qpj)
                .addOnClickListener(R.id.item_order_lx).addOnClickListener(R.id.item_order_tk);
    }
}
