/*
 * Binds each user review to an item_yhpinglun row. The row shows a circle-cropped head image with
 * a placeholder on loading and failure, the nickname, the purchased label after a fixed prefix,
 * the creation time and the review content.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhanbushiCenterPingjiBean;

public class MyZbsgrzyPinglunAdapter extends BaseQuickAdapter<ZhanbushiCenterPingjiBean.DataBean, BaseViewHolder> {

    private Context context;

    public MyZbsgrzyPinglunAdapter(Context context) {
        super(R.layout.item_yhpinglun);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhanbushiCenterPingjiBean.DataBean item) {
        ImageView img = helper.getView(R.id.item_yhpinglun_img);
        // circle() takes no argument here, unlike the circle(20) used for the product rows.
        ImageLoader.with(context).load(item.getHead_img()).error(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).circle().into(img);
        helper.setText(R.id.item_yhpinglun_name,""+item.getNickname());
        // The prefix is concatenated before setText, so a review without a purchased label shows
        // the prefix followed by "null".
        helper.setText(R.id.item_yhpinglun_label,"已购买："+item.getO_label());
        helper.setText(R.id.item_yhpinglun_time,""+item.getCtime());
        helper.setText(R.id.item_yhpinglun_pinglun,""+item.getContent());
    }
}
