/*
 * Binds WendaDetailsListBean.DataBean rows into the item_wenda_details layout. For each row,
 * convert first sets up the voice button from the isshow flag and the viewer id given to the
 * constructor: either enabled with its clip length, or disabled with a fixed label. It then loads
 * the round avatar, fills name and time, hides item_wenda_details_zan, and registers child clicks
 * on the voice button and the avatar. One ClipDurations instance serves every row this adapter
 * binds.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.WendaDetailsListBean;

public class MytiwenAdapter extends BaseQuickAdapter<WendaDetailsListBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * When true, every row's voice button is enabled, whoever posted it.
     */
    private boolean isshow;
    private String  userid;

    public MytiwenAdapter(Context context, boolean isshow, String userid) {
        super(R.layout.item_wenda_details);
        this.context = context;
        this.isshow = isshow;
        this.userid = userid;
    }

    @Override
    protected void convert(BaseViewHolder helper, WendaDetailsListBean.DataBean item) {

        if (!isshow) {//不显示  只有我 和 操作对象可看
            // A row counts as visible to the viewer when either poster id equals userid. equals is
            // called on the row's ids, so neither may be null; a null userid just matches nothing.
            if (item.getUserid().equals(userid) || item.getU_userid().equals(userid)) {
                showTime(helper, item.getContent());
                helper.getView(R.id.item_wenda_details_yuyin).setEnabled(true);
            } else {
                // A disabled button takes no taps, and shows its own label rather than the
                // duration a recycled row had.
                helper.setText(R.id.item_wenda_details_yuyin, context.getString(R.string.voice_answer));
                helper.getView(R.id.item_wenda_details_yuyin).setEnabled(false);//元问题不可点击
            }
        } else {
            showTime(helper, item.getContent());
            helper.getView(R.id.item_wenda_details_yuyin).setEnabled(true);
        }

        ImageView item_wenda_details_img = helper.getView(R.id.item_wenda_details_img);
        ImageLoader.with(context).load(item.getHead_img())
                .error(context.getResources().getDrawable(R.drawable.ic_head_placeholder))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder))
                .circle()
                .into(item_wenda_details_img);
        helper.setText(R.id.item_wenda_details_name, item.getNickname() + "");
        helper.setText(R.id.item_wenda_details_time, item.getCtime() + "");
        helper.setVisible(R.id.item_wenda_details_zan, false);
        helper.addOnClickListener(R.id.item_wenda_details_yuyin).addOnClickListener(R.id.item_wenda_details_img);
    }

    /**
     * Reads and shows the clip lengths on the voice buttons.
     */
    private final ClipDurations clipDurations = new ClipDurations();

    private void showTime(BaseViewHolder helper, String url) {
        clipDurations.show(helper.getView(R.id.item_wenda_details_yuyin), url);
    }
}
