/*
 * Lists the user's own services in sliding rows. Each row shows the service image, label, title,
 * consult count and money, and its content width is fixed to the screen width minus a margin. A
 * delete button in the row passes its item to a MyfuwuDelInterface listener, which the owner
 * supplies through setDelfuwuInterface. The click calls that listener directly, so it must be set
 * before any delete is tapped.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MyfuwuBean;
import com.lorvato.oftheheart.ui.activity.MyfuwuDelInterface;
import com.lorvato.oftheheart.widget.SlidingButtonView;

public class MyfuwuAdapter extends BaseQuickAdapter<MyfuwuBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * The field is public and is also set through setDelfuwuInterface. It is read at click time,
     * so a listener set after binding still receives deletes.
     */
    public MyfuwuDelInterface mDelfuwuInterface;

    public MyfuwuAdapter(Context context) {
        super(R.layout.item_myfuwu);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyfuwuBean.DataBean item) {

        ImageView img = helper.getView(R.id.item_zbszx_img);
        ImageLoader.with(context).load(item.getImgUrl()).error(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(context.getResources().getDrawable(R.drawable.ic_head_placeholder)).circle(20) .into(img);
        helper.setText(R.id.item_zbszx_label,""+item.getLabel());
        helper.setText(R.id.item_zbszx_title,""+item.getTitle());
        helper.setText(R.id.item_zbszx_num,""+item.getConsultNum());
        helper.setText(R.id.item_zbszx_money,""+item.getMoney());

        SlidingButtonView mSlidingButtonView = helper.getView(R.id.item_all_task_slid);
        // The listener returns false for every event, so it never consumes touches and they pass
        // on to the sliding view's own handling.
        mSlidingButtonView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(item.getStatus()==3){
                    return false;
                }
                return false;
            }
        });
        // The screen width is read from the default display metrics on every bind.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The margin is 10dp rounded down to whole pixels, then doubled. At density 2.75 that is
        // (int)27.5 = 27, so 54 pixels in all.
        int screenPadding = (int) (dm.density * 10) * 2;

        RelativeLayout layout_content = helper.getView(R.id.layout_content);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
        // The content width is the screen width minus that margin; on a 1080-pixel screen at
        // density 3 it becomes 1080 - 60 = 1020.
        lp1.width = screenWidth - screenPadding;
        layout_content.setLayoutParams(lp1);

        ImageView item_tv_delete = helper.getView(R.id.item_tv_delete);
        item_tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured at bind time is passed, so the listener receives this row's
                // bean itself.
                mDelfuwuInterface.deleteOnClickListItem(item);
            }
        });
    }

    /*
     * 删除回调接口
     */
    public void setDelfuwuInterface(MyfuwuDelInterface listener){
        // Replaces any previous listener; one listener serves every row of the adapter.
        this.mDelfuwuInterface = listener;
    }
}
