/*
 * Binds bill entries to rows showing a description, a "￥"-prefixed amount and the time. The
 * description is built by getType from the entry's type and status.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhangdanBean;

public class ZhangdanAdapter extends BaseQuickAdapter<ZhangdanBean.DataBean, BaseViewHolder> {
   private Context context;
    public ZhangdanAdapter(Context context){
        super(R.layout.item_mingxi);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhangdanBean.DataBean item) {
        // Type and status are turned into strings so getType can compare them with "0", "1" and
        // "2".
        helper.setText(R.id.item_mingxi_txt1,""+getType(item.getType()+"",item.getStatus()+""));
        helper.setText(R.id.item_mingxi_txt2,"￥"+item.getPayMoney());
        helper.setText(R.id.item_mingxi_txt4,""+item.getCtime());
    }

    //根据类型和状态拼接账单说明
    private String getType(String type,String status){
        String text="";
        // Types "0" and "1" map to fixed payment labels. Type "2" adds a suffix from the status:
        // "0" and "1" each pick a suffix, and any other status gives "（审核失败）", so type 2 with
        // status 1 yields "提现（已入账）". Any type outside "0" to "2" becomes "退款".
        if("0".equals(type)){
            text="问答支付";
        }else if("1".equals(type)){
            text="咨询支付";
        }else if("2".equals(type)){
            text="提现";
            if("0".equals(status)){
                text+="（待入账）";
            }else if("1".equals(status)){
                text+="（已入账）";
            }else{
                text+="（审核失败）";
            }

        }else{
            text="退款";
        }

        return text;
    }
}
