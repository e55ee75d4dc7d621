/*
 * Binds OrderListBean rows into item_order and picks each action button from the row's status and
 * evaluation flag. Evaluate shows only for status 2 with is_eva 2, pay-now only for status 0, and
 * contact only for status 1. Refund is hidden in both of its branches. Each button's visibility is
 * set on every bind, so a recycled row never keeps a previous order's buttons.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    private Context context;

    public OrderListAdapter(Context context) {
        super(R.layout.item_order);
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
        // The empty-string concatenation makes each argument a String, so setText shows it as
        // text.
        helper.setText(R.id.item_order_danhao, item.getOrdercode() + "");
        helper.setText(R.id.item_order_status, "" + (item.getStatus() == 0 ? "待付款" : (item.getStatus() == 1 ? "待咨询" : "已完成")));
        helper.setText(R.id.item_order_name, item.getNickname() + "");
        helper.setText(R.id.item_order_label, item.getMain_label() + "-" + item.getLabel());
        helper.setText(R.id.item_order_time, item.getCtime() + "");
        helper.setText(R.id.item_order_money, item.getMoney() + "");
        // Example: status 2 with is_eva 2 shows evaluate; status 2 with is_eva 1, or status 1 with
        // is_eva 2, hides it.
        if (item.getIs_eva() == 2 && item.getStatus() == 2) {
            //是否评价  1是 2否
            helper.setGone(R.id.item_order_qpj, true);//可以评论
        } else {
            helper.setGone(R.id.item_order_qpj, false);//已经评论过了
        }
        if (item.getIs_refund() == 2 && item.getStatus() == 1) {
            helper.setGone(R.id.item_order_tk, false);
        } else {
            helper.setGone(R.id.item_order_tk, false);
        }
        // Status 0 alone shows pay-now. Combined with the checks above and below, a status 0 row
        // shows only pay-now and a status 1 row shows only contact.
        if (item.getStatus() == 0) {
            helper.setGone(R.id.item_order_ljfk, true);
        } else {
            helper.setGone(R.id.item_order_ljfk, false);
        }
        // Contact is shown for status 1 only.
        if (item.getStatus() == 1) {
            helper.setGone(R.id.item_order_lxzx, true);
        } else {
            helper.setGone(R.id.item_order_lxzx, false);
        }
        helper.addOnClickListener(R.id.item_order_ljfk).addOnClickListener(R.id.item_order_lxzx)
                .addOnClickListener(R.id.item_order_qpj).addOnClickListener(R.id.item_order_tk);
    }
}
