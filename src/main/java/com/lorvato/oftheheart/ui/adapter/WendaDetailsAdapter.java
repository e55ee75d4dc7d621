package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.WendaDetailsListBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds answer rows. isshow and userid decide whether the voice button shows a duration and can be
 * tapped.
 */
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
                        // In restricted mode, only a row whose userid or u_userid equals userid
                        // gets the duration and an enabled button. getUserid must not be null
                        // here, because it is dereferenced.
                        if(item.getUserid().equals(userid)||item.getU_userid().equals(userid)){
                                showTime(helper,item.getContent());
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
                // Taps on the voice button and the avatar reach the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.item_wenda_details_yuyin).addOnClickListener(R.id.item_wenda_details_img);
        }

        /**
         * Switches the visibility mode for every row and rebinds them all.
         */
        public void isopen(boolean isshows){
               this.isshow=isshows;
               notifyDataSetChanged();
        }

        /**
         * Durations already read, by clip url, so each clip is read once.
         */
        private final Map<String,String> times=new HashMap<>();

        /**
         * Shows the clip's duration on the voice button. getTime reads the clip, so it runs off the
         * thread that binds rows; until it answers, the button shows its own label.
         */
        private void showTime(BaseViewHolder helper,final String url){
                final TextView voice=helper.getView(R.id.item_wenda_details_yuyin);
                voice.setTag(url);
                if(times.containsKey(url)){
                        voice.setText(times.get(url));
                        return;
                }
                voice.setText(context.getString(R.string.voice_answer));
                new Thread(new Runnable() {
                        @Override
                        public void run() {
                                final String time=getTime(url);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                                times.put(url,time);
                                                if(url.equals(voice.getTag())){
                                                        voice.setText(time);
                                                }
                                        }
                                });
                        }
                }).start();
        }

        /**
         * prepare() runs synchronously, so each call blocks until the source at url has been read;
         * showTime therefore calls it off the thread that binds rows.
         */
        private String getTime(String url){  //获取媒体文件时长（秒）
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.prepare();
                        int duration = mediaPlayer.getDuration();
                        // A zero duration or an IOException falls through to "未知时长".
                        if (duration != 0) {
                                duration = duration / 1000;
                                // Returns whole seconds only. For example, 125400 ms gives "125".
                                return duration+"";
                        }
                } catch (IOException e) {
                        e.printStackTrace();
                } finally {
                        // The player is released on every path, including the early return.
                        mediaPlayer.release();
                }
                return "未知时长";
        }
}
