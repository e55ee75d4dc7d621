/*
 * Binds OrderListBean rows into item_order2 and sets the action buttons from the row's status.
 * After the shared text fields are filled, the status checks run in sequence, and a later setGone
 * on the same view replaces an earlier one. Traced through every status, evaluate, refund and
 * pay-now always end up hidden, and contact and consult appear only for status 1. Child clicks are
 * registered on pay-now, evaluate, contact and refund.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;

public class Order2ListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    private Context context;

    public Order2ListAdapter(Context context) {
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
        helper.setText(R.id.item_order_status, "" + (item.getStatus() == 0 ? "待付款" : (item.getStatus() == 1 ? "待咨询" : "已完成")));
        helper.setText(R.id.item_order_name, item.getNickname() + "");
        helper.setText(R.id.item_order_label, item.getMain_label() + "-" + item.getLabel());
        helper.setText(R.id.item_order_time, item.getCtime() + "");
        // Appending an empty string hands setText a String, so a numeric field shows as digits
        // instead of being read as a resource id, and a null shows as the text null.
        helper.setText(R.id.item_order_money, item.getMoney() + "");
        if (item.getIs_eva() == 2 && item.getStatus() == 2) {
            //是否评价  1是 2否  不让评价 未完成就不让评价
            helper.setGone(R.id.item_order_qpj, false);//没做评价
        } else {
            helper.setGone(R.id.item_order_qpj, false);//已经评论过了
        }
        // For status 1 this is the refund button's final state, since the else branch below, which
        // also hides it, runs only for other statuses.
        if (item.getStatus() == 0 || item.getStatus() == 1) {//只有待付款 和待咨询状态才让退款
            helper.setGone(R.id.item_order_tk, false);//退款未完成关了
        }
        // Only status 1 shows contact and consult. Other statuses hide both.
        if (item.getStatus() == 1) {
            helper.setGone(R.id.item_order_lx, true);
            helper.setGone(R.id.item_order_yzx, true);
        } else {
            helper.setGone(R.id.item_order_lx, false);
            helper.setGone(R.id.item_order_yzx, false);
            helper.setGone(R.id.item_order_tk, false);//未完成
        }
        if (item.getStatus() == 0) {//待付款才有立即付款
            helper.setGone(R.id.item_order_ljfk, false);//未完成关了
        } else {
            helper.setGone(R.id.item_order_ljfk, false);
        }
        helper.addOnClickListener(R.id.item_order_ljfk).addOnClickListener(R.id.item_order_qpj)
                .addOnClickListener(R.id.item_order_lx).addOnClickListener(R.id.item_order_tk);
    }
}
