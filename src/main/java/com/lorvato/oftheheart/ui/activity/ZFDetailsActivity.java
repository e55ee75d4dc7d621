/*
 * Shows a single bill record that the launching intent passes under "data" as a
 * ZhangdanBean.DataBean. The record's kind, amount, payment method and time fill four text views.
 * Nothing is fetched, so the intent must carry that serializable extra before initData runs.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhangdanBean;
import com.lorvato.oftheheart.common.MyActivity;

public final class ZFDetailsActivity extends MyActivity {

    @BindView(R.id.tv_zfd_lixing)
    TextView tvZfdLixing;
    @BindView(R.id.tv_zfd_money)
    TextView tvZfdMoney;
    @BindView(R.id.tv_zfd_fangshi)
    TextView tvZfdFangshi;
    @BindView(R.id.tv_zfd_time)
    TextView tvZfdTime;
    private ZhangdanBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfdetails;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        data = (ZhangdanBean.DataBean) getIntent().getSerializableExtra("data");
        // Type 0 shows Q&A payment and type 1 shows consultation payment. Type 2 shows withdrawal
        // plus a status suffix: 0 is pending, 1 is credited and any other value is review failed.
        // Any other type shows refund. For example, type 2 with status 1 gives 提现（已入账）.
        tvZfdLixing.setText("" + (data.getType() == 0 ? "问答支付" : data.getType() == 1 ? "咨询支付" : (data.getType() == 2 ? "提现" + (data.getStatus() == 0 ? "（待入账）" : (data.getStatus() == 1 ? "（已入账）" : "（审核失败）")) : "退款")));
        tvZfdMoney.setText("￥" + data.getPayMoney());
        // payType 1 maps to Alipay and 2 maps to WeChat. Every other value, including 0, shows
        // balance.
        tvZfdFangshi.setText("" + (data.getPayType() == 1 ? "支付宝" : (data.getPayType() == 2 ? "微信" : "余额")));
        tvZfdTime.setText(data.getCtime() + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
