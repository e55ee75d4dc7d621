/*
 * Binds each consult entry to an item_zhanbushi_shangpin row. The row shows an image loaded with a
 * head placeholder for both loading and errors, passed through circle(20), plus the label, title,
 * consult count and money as text.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhanbushiCenterBean;

public class MyZbsgrzyAdapter extends BaseQuickAdapter<ZhanbushiCenterBean.DataBean.ConsultInfoBean, BaseViewHolder> {

    private Context context;

    public MyZbsgrzyAdapter(Context context) {
        super(R.layout.item_zhanbushi_shangpin);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhanbushiCenterBean.DataBean.ConsultInfoBean item) {

        ImageView img = helper.getView(R.id.item_zbszx_img);
        // The two getDrawable calls create two drawables from the same resource, one for the error
        // state and one for the placeholder.
        ImageLoader.with(context).load(item.getImgUrl()).error(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).circle(20) .into(img);
        helper.setText(R.id.item_zbszx_label,""+item.getLabel());
        helper.setText(R.id.item_zbszx_title,""+item.getTitle());
        // The consult count and money are shown as plain concatenated text, with no unit or number
        // formatting.
        helper.setText(R.id.item_zbszx_num,""+item.getConsultNum());
        helper.setText(R.id.item_zbszx_money,""+item.getMoney());
    }
}
