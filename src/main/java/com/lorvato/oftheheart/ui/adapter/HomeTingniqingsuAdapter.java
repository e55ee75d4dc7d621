/*
 * Binds each counsellor entry to a row. The row shows a circular head image, the nickname, the
 * score as text and as a rating bar, the minimum price, the signature and a sex icon. The score
 * string is parsed twice: as a double for the one-decimal text and as a float for the bar. Both
 * parses must therefore accept the same numeric text.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.DaoshiBean;

import java.text.DecimalFormat;

public class HomeTingniqingsuAdapter extends BaseQuickAdapter<DaoshiBean.DataBean, BaseViewHolder> {

    private Context context;

    public HomeTingniqingsuAdapter(Context context) {
        super(R.layout.item_home_tnqs);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DaoshiBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.item_tnqs_img);
        // circle() crops the head image to a circle before it is placed in the view.
        ImageLoader.with(context).load(item.getHead_img()).circle().into(imageView);

        helper.setText(R.id.item_tnqs_name,""+item.getNickname());
        // A new formatter is made on each bind; the pattern "0.0" keeps exactly one decimal and at
        // least one integer digit.
        DecimalFormat format = new DecimalFormat("0.0");
        // "0" is special-cased; other scores print with one decimal, e.g. "4.56" gives "4.6" and
        // "0.5" gives "0.5". A non-numeric score throws.
        helper.setText(R.id.item_tnqs_xj,""+("0".equals(item.getGood_score())?"0.0":format.format(Double.parseDouble(item.getGood_score()))));
        RatingBar ratingBar = helper.getView(R.id.ratingbar1);
        // The bar takes the raw parsed score, so "4.56" sets 4.56 and the bar draws it according
        // to its own step size.
        ratingBar.setRating(Float.parseFloat(item.getGood_score()));
        helper.setText(R.id.item_tnqs_money,""+item.getMin_money());
        helper.setText(R.id.item_tnqs_qm,""+item.getSignature());
        ImageView sex = helper.getView(R.id.item_tnqs_sex);
        // Only these two values show an icon; anything else shows none.
        if("女".equals(item.getSex())){
            sex.setImageResource(R.mipmap.nv28);
        }else if("男".equals(item.getSex())){
            sex.setImageResource(R.mipmap.nan28);
        }else {
            // Rows are recycled, so the icon is cleared here; otherwise a previous row's icon
            // would stay visible for an unknown value.
            sex.setImageDrawable(null);
        }

    }
}
