/*
 * Binds each question entry to an item_question row. The first text view gets a left-side icon
 * chosen by the answer type name, followed by a "from" prefix and that name. The other three views
 * show the question title, creation time and money after a currency sign. The icon is rebuilt and
 * bounded on every bind, so a recycled row never keeps the other type's icon.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.QuestionListBean;

public class MyTaluoAdapter extends BaseQuickAdapter<QuestionListBean.DataBean, BaseViewHolder> {

    private Context context;

    public MyTaluoAdapter(Context context) {
        super(R.layout.item_question);
        this.context=context;
    }

    /**
     * The two-argument getDrawable that takes a theme exists only from API 21, hence the
     * annotation on this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.DataBean item) {
        TextView txt1 = helper.getView(R.id.item_question_txt1);
        // Only the exact name 星座 selects question_titflgx; any other name, including null, takes
        // question_titflg.
        if("星座".equals(item.getAnswer_type_name())){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.question_titflgx, null);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            txt1.setCompoundDrawables(drawable, null, null, null);//只放左边
        }else{
            Drawable drawable = context.getResources().getDrawable(R.mipmap.question_titflg, null);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            txt1.setCompoundDrawables(drawable, null, null, null);//只放左边
        }

        txt1.setText("来自"+item.getAnswer_type_name());
        helper.setText(R.id.item_question_txt2,""+item.getQustion_title());
        helper.setText(R.id.item_question_txt3,""+item.getCtime());
        // Money is shown after the ￥ sign with no formatting, so a money of 9.9 shows as ￥9.9.
        helper.setText(R.id.item_question_txt4,"￥"+item.getMoney());
    }
}
