/*
 * Binds answer rows in which a voice button is unlocked or locked for the current user. When
 * isshow is true, every row's button is enabled and shows a clip length through clipDurations.
 * When it is false, only rows whose userid or u_userid equals the userid given to the constructor
 * are unlocked; the rest show the plain label and are disabled. isopen changes isshow later and
 * rebinds the rows.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.WendaDetailsListBean;

public class WendaDetailsAdapter extends BaseQuickAdapter<WendaDetailsListBean.DataBean, BaseViewHolder> {
        private Context context;
        boolean isshow;
        private String userid;
        public WendaDetailsAdapter(Context context,boolean isshow,String userid){
                super(R.layout.item_wenda_details);
                this.context=context;
                this.isshow=isshow;
                this.userid=userid;
        }

        @Override
        protected void convert(BaseViewHolder helper, WendaDetailsListBean.DataBean item) {
                if(!isshow){
                        // item.getUserid() must be non-null here because equals is called on it.
                        // When it matches, getU_userid is not evaluated.
                        if(item.getUserid().equals(userid)||item.getU_userid().equals(userid)){
                                showTime(helper,item.getContent());
                                // Both branches set the enabled state, so a recycled row never
                                // keeps the state of the item it showed before.
                                helper.getView(R.id.item_wenda_details_yuyin).setEnabled(true);
                        }else{
                                // A locked row shows the button's own label, not the duration a
                                // recycled row had.
                                helper.setText(R.id.item_wenda_details_yuyin,context.getString(R.string.voice_answer));
                                helper.getView(R.id.item_wenda_details_yuyin).setEnabled(false);
                        }

                }else{
                        showTime(helper,item.getContent());
                        helper.getView(R.id.item_wenda_details_yuyin).setEnabled(true);
                }
                ImageView imageView=helper.getView(R.id.item_wenda_details_img);
                ImageLoader.with(context).load(item.getHead_img()).error(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).circle().into(imageView);
                helper.setText(R.id.item_wenda_details_name,""+item.getNickname());
                helper.setText(R.id.item_wenda_details_time,""+item.getCtime());
                helper.setVisible(R.id.item_wenda_details_zan,false);
                // Taps on the voice button and the avatar reach the adapter's item child click
                // listener rather than being handled here.
                helper.addOnClickListener(R.id.item_wenda_details_yuyin).addOnClickListener(R.id.item_wenda_details_img);
        }

        public void isopen(boolean isshows){
               this.isshow=isshows;
               // notifyDataSetChanged re-runs convert for the shown rows, so the new flag takes
               // effect at once.
               notifyDataSetChanged();
        }

        /**
         * Reads and shows the clip lengths on the voice buttons.
         */
        private final ClipDurations clipDurations = new ClipDurations();

        private void showTime(BaseViewHolder helper, String url) {
                clipDurations.show(helper.getView(R.id.item_wenda_details_yuyin), url);
        }
}
