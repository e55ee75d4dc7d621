/*
 * Binds each question item to a row of item_question: a type label with a leading icon, the title,
 * the time and the amount. The icon depends on whether the answer type name is exactly "星座". The
 * other three fields are shown as text, and string concatenation turns a null into the text
 * "null".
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

public class QuestionListAdapter extends BaseQuickAdapter<QuestionListBean.DataBean, BaseViewHolder> {
    private Context context;
    public QuestionListAdapter(Context context) {
        super(R.layout.item_question);
        this.context=context;
    }

    /**
     * getDrawable with a theme argument only exists from API 21, which this annotation records for
     * convert.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.DataBean item) {
        TextView textView=helper.getView(R.id.item_question_txt1);
        if("星座".equals(item.getAnswer_type_name())){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.question_titflgx,null);
            // setCompoundDrawables draws a drawable within its bounds, so the bounds are set first
            // to the icon's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }else{
            Drawable drawable = context.getResources().getDrawable(R.mipmap.question_titflg,null);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
        textView.setText("来自"+item.getAnswer_type_name());
        helper.setText(R.id.item_question_txt2,""+item.getQustion_title());
        helper.setText(R.id.item_question_txt3,""+item.getCtime());
        helper.setText(R.id.item_question_txt4,"￥"+item.getMoney());
    }
}
