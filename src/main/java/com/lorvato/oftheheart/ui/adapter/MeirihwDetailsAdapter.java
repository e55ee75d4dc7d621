/*
 * Binds one comment per row. convert runs each time a row is shown, and it sets every field, the
 * like icon included, so a recycled row never keeps another comment's state.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MeiriPinglunBean;

/**
 * An article's comments: avatar, name, time, text and the like count, whose tap reaches the
 * activity's item-child listener (rmmeiri_zan).
 */
public class MeirihwDetailsAdapter extends BaseQuickAdapter<MeiriPinglunBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MeirihwDetailsAdapter(Context context) {
        super(R.layout.item_meirihw_pinglun);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeiriPinglunBean.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.item_mrpl_img);
        // The placeholder and the error image are both the default head, and the image is cropped
        // to a circle.
        ImageLoader.with(context).load(item.getHead_img()).error(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).circle().into(img);
        // Prefixing "" shows "null" for a missing value instead of passing null.
        helper.setText(R.id.item_mrpl_name, "" + item.getNickname());
        helper.setText(R.id.item_mrpl_time, "" + item.getCtime());
        helper.setText(R.id.item_mrpl_content, "" + item.getContent());
        helper.setText(R.id.rmmeiri_zan, "" + item.getPraise_num());
        // is_parise 1 = liked by me.
        Drawable drawable = context.getResources().getDrawable(item.getIs_parise() == 1 ? R.mipmap.rmdianzan_ok : R.mipmap.rmdianzan);
        // setCompoundDrawables does not size the drawable itself, so bounds are set here to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView zan = helper.getView(R.id.rmmeiri_zan);
        zan.setCompoundDrawables(drawable, null, null, null);
        // Registers the like view for the adapter's item-child click, so a tap is delivered
        // together with this row's position.
        helper.addOnClickListener(R.id.rmmeiri_zan);
    }
}
