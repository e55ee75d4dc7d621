/*
 * Binds each daily article to an item_meirihaowen row. The row shows an image from the item's
 * image URL, the title, the nickname after an author label, and the praise, comment and read
 * counts as text.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.HomeMierihaowenBean;

public class MeirihaowenAdapter extends BaseQuickAdapter<HomeMierihaowenBean.DataBean, BaseViewHolder> {

    private Context context;

    public MeirihaowenAdapter(Context context) {
        super(R.layout.item_meirihaowen);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMierihaowenBean.DataBean item) {
        ImageView img = helper.getView(R.id.item_mrhw_img);
        ImageLoader.with(context).load(item.getImg_url()).into(img);
        helper.setText(R.id.item_mrhw_title,""+item.getTitle());
        helper.setText(R.id.item_mrhw_txt,"作者："+item.getNickname());
        // The empty-string prefix turns each count into text whatever its type. If a count is an
        // int, passing it bare to setText would select the overload that treats it as a string
        // resource id.
        helper.setText(R.id.item_mrhw_dz,""+item.getPraise_num());
        helper.setText(R.id.item_mrhw_pl,""+item.getEva_num());
        helper.setText(R.id.item_mrhw_ll,""+item.getRead_num());
    }
}
