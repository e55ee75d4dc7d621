/*
 * Binds counselor rows for a list: a circular avatar with a placeholder, the nickname, label and
 * signature, a "人已咨询" consult count and the minimum price. It also shows the good score as
 * one-decimal text and as a RatingBar value, plus a sex icon.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZixundatingBean;

import java.text.DecimalFormat;

public class ZixundatingAdapter extends BaseQuickAdapter<ZixundatingBean.DataBean, BaseViewHolder> {
    private Context context;
    public ZixundatingAdapter(Context context){
        super(R.layout.item_zixunshi);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZixundatingBean.DataBean item) {
        ImageView imageView=helper.getView(R.id.item_zxdt_img);
        ImageLoader.with(context).load(item.getHead_img()).error(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).circle().into(imageView);
        helper.setText(R.id.item_zxdt_name,""+item.getNickname());
        helper.setText(R.id.item_zxdt_type,""+item.getLabel());
        helper.setText(R.id.item_zxdt_qm,""+item.getSignature());
        // The consult count comes first, so 12 shows as "12人已咨询".
        helper.setText(R.id.item_zxdt_zixun,""+item.getConsult_num()+"人已咨询");
        // "0.0" gives one decimal. For example, 3.25 becomes "3.2" under half-even rounding, and
        // 0.5 becomes "0.5".
        DecimalFormat decimalFormat=new DecimalFormat("0.0");
        // Only an exact "0" skips parsing. Every other score must be a numeric string, because
        // Double.parseDouble here and Float.parseFloat below throw on null or non-numeric text.
        helper.setText(R.id.item_zxdt_xj,""+("0".equals(item.getGood_score())?"0.0":decimalFormat.format(Double.parseDouble(item.getGood_score()))));
        helper.setText(R.id.item_zxdt_money,""+item.getMin_money());
        RatingBar ratingBar=helper.getView(R.id.ratingbar1);
        // The bar gets the unrounded value, so 3.25 sets 3.25 while the text reads "3.2".
        ratingBar.setRating(Float.parseFloat(item.getGood_score()));
        ImageView sex=helper.getView(R.id.item_zxdt_sex);
        // Only "女" and "男" set an icon. Any other value shows none.
        if("女".equals(item.getSex())){
            sex.setImageResource(R.mipmap.nv28);
        }else if("男".equals(item.getSex())){
            sex.setImageResource(R.mipmap.nan28);
        }else {
            // Clearing the image keeps a recycled row from showing the previous item's icon.
            sex.setImageDrawable(null);
        }
    }
}
