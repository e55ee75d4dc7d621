/*
 * Binds teacher rows for a topic detail list: a circular avatar with a placeholder, the nickname,
 * minimum price and signature, and the good score both as one-decimal text and as a RatingBar
 * value.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhuantiDetailsBean;

import java.text.DecimalFormat;

public class ZhuantiDetailsAdapter extends BaseQuickAdapter<ZhuantiDetailsBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public ZhuantiDetailsAdapter(Context context) {
        super(R.layout.item_zt_teacher);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuantiDetailsBean.DataBean.ListBean item) {
        ImageView imageView=helper.getView(R.id.item_ztxq_img);
        ImageLoader.with(context).load(item.getHead_img()).error(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).circle().into(imageView);
        helper.setText(R.id.item_ztxq_name,""+item.getNickname());
        helper.setText(R.id.item_ztxq_money,""+item.getMin_money());
        helper.setText(R.id.item_ztxq_gxqm,""+item.getSignature());
        // "0.0" keeps one decimal. For example, 4.56 gives "4.6" and 0.5 gives "0.5".
        DecimalFormat decimalFormat=new DecimalFormat("0.0");
        // A score of exactly "0" skips parsing. Any other value must be a numeric string, since
        // Double.parseDouble throws on null or non-numeric text.
        helper.setText(R.id.item_ztxq_xing,""+("0".equals(item.getGood_score())?"0.0":decimalFormat.format(Double.parseDouble(item.getGood_score()))));
        RatingBar ratingBar=helper.getView(R.id.ratingbar1);
        // The RatingBar takes the raw score string parsed as a float, not the rounded text, so
        // 4.56 sets 4.56 while the label shows "4.6".
        ratingBar.setRating(Float.parseFloat(item.getGood_score()));
    }
}
