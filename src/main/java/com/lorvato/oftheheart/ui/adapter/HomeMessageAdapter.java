/*
 * Fills each home message row with the item's title, content and creation time as text. It
 * registers the details view as a child click target, so the adapter's child-click listener
 * receives taps on it.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.HomeMessageBean;

public class HomeMessageAdapter extends BaseQuickAdapter<HomeMessageBean.DataBean, BaseViewHolder> {

    private Context context;

    public HomeMessageAdapter(Context context) {
        super(R.layout.item_home_msg);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMessageBean.DataBean item) {
        // The empty-string prefix turns a null title into the text "null" instead of blank.
        helper.setText(R.id.item_msgh_title,""+item.getTitle());
        helper.setText(R.id.item_msgh_txt,""+item.getContent());
        helper.setText(R.id.item_msgh_time,""+item.getCtime());

        // Only the details view is registered here, so taps elsewhere in the row go to the
        // ordinary item click listener instead.
        helper.addOnClickListener(R.id.item_msg_details);
    }
}
