/*
 * Lists followed users. Each row loads the user's head image into a circle-cropped view and shows
 * the nickname and main label as text.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MyGuanzhuBean;

public class MyGuanzhuAdapter extends BaseQuickAdapter<MyGuanzhuBean.DataBean, BaseViewHolder> {

    private Context context;

    public MyGuanzhuAdapter(Context context) {
        super(R.layout.item_myguanzhu);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGuanzhuBean.DataBean item) {
        ImageView img = helper.getView(R.id.item_guanzhu_img);
        // The same placeholder drawable serves both while loading and on error, so a missing or
        // broken head URL still leaves a head image in the row.
        ImageLoader.with(context).load(item.getHead_img()).error(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).circle(15) .into(img);
        helper.setText(R.id.item_guanzhu_name,""+item.getNickname());
        helper.setText(R.id.item_guanzhu_label,""+item.getMain_label());
    }
}
