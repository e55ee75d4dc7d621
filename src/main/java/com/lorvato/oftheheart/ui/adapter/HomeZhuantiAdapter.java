/*
 * Shows each topic project as a single image in an item_ztfx row, loaded from the project's image
 * URL. No text or click targets are set.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.HomeBean;

public class HomeZhuantiAdapter extends BaseQuickAdapter<HomeBean.DataBean.ProjectBean, BaseViewHolder> {

    private Context context;

    public HomeZhuantiAdapter(Context context) {
        super(R.layout.item_ztfx);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ProjectBean item) {
        ImageView imageView = helper.getView(R.id.item_ztfx_img);

        // No placeholder or error image is given, so what shows while loading or on failure
        // depends on the loader's defaults.
        ImageLoader.with(context).load(item.getImgUrl()).into(imageView);
    }
}
