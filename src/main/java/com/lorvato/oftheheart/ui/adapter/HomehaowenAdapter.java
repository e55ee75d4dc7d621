/*
 * Binds each words entry to an item_home_haowen row. The row gets an image loaded from the item's
 * image URL, the title, and the nickname after a fixed author label.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.HomeBean;

public class HomehaowenAdapter extends BaseQuickAdapter<HomeBean.DataBean.WordsBean, BaseViewHolder> {

    private Context context;

    public HomehaowenAdapter(Context context) {
        super(R.layout.item_home_haowen);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.WordsBean item) {
        ImageView img = helper.getView(R.id.mrhw_img);
        ImageLoader.with(context).load(item.getImg_url()).into(img);
        helper.setText(R.id.mrhw_title,""+item.getTitle());
        // The label is concatenated before setText, so a null nickname still gives a non-empty
        // text: the label followed by "null".
        helper.setText(R.id.mrhw_txt,"作者："+item.getNickname());
    }
}
