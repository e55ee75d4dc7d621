/*
 * Binds each more-topics item to a row that shows only its image.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhuantiMoreBean;

public class ZhuantiMoreAdapter extends BaseQuickAdapter<ZhuantiMoreBean.DataBean, BaseViewHolder> {
   private Context context;
    public ZhuantiMoreAdapter(Context context) {
        super(R.layout.item_zhuantimore);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuantiMoreBean.DataBean item) {
        ImageView imageView=helper.getView(R.id.item_ztmore_img);
        // The image is loaded with none of the placeholder, error image or circle crop that the
        // avatar rows use.
        ImageLoader.with(context).load(item.getImgUrl()).into(imageView);
    }
}
