/*
 * Displays an order received as the "data" extra, in the same way as Order2DetailsActivity but
 * without a lxmj view. initData fills the text and avatar views and toggles the fukuan, pingjia
 * and tuikuan buttons. onViewClicked forwards the order to OrderInfoActivity, FabuPinglunActivity
 * or TuikuanActivity.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.common.MyActivity;

/**
 * 订单详情
 */
public final class OrderDetailsActivity extends MyActivity {

    @BindView(R.id.order_de_fukuan)
    TextView orderDeFukuan;
    @BindView(R.id.order_de_pingjia)
    TextView orderDePingjia;
    @BindView(R.id.order_de_tuikuan)
    TextView orderDeTuikuan;
    @BindView(R.id.order_details_status)
    TextView orderDetailsStatus;
    @BindView(R.id.order_details_img)
    ImageView orderDetailsImg;
    @BindView(R.id.order_details_name)
    TextView orderDetailsName;
    @BindView(R.id.order_details_label)
    TextView orderDetailsLabel;
    @BindView(R.id.order_details_money)
    TextView orderDetailsMoney;
    @BindView(R.id.order_details_danhao)
    TextView orderDetailsDanhao;
    @BindView(R.id.order_details_time)
    TextView orderDetailsTime;
    /**
     * Holds the extra for the screen's lifetime. getSerializableExtra returns null when the key is
     * absent, and initData then throws at data.getHead_img().
     */
    private OrderListBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        data = (OrderListBean.DataBean) getIntent().getSerializableExtra("data");
        // The same placeholder is used while loading and on error, so a bad head_img still leaves
        // a round placeholder.
        ImageLoader.with(this)
                .load(data.getHead_img())
                .error(getResources().getDrawable(R.drawable.ic_head_placeholder))
                .placeholder(getResources().getDrawable(R.drawable.ic_head_placeholder))
                .circle()
                .into(orderDetailsImg);
        // The nested ternary gives 0 and 1 their own labels and sends any other number to the last
        // one, so a status of 5 reads like status 2.
        orderDetailsStatus.setText("" + (data.getStatus() == 0 ? "待付款" : data.getStatus() == 1 ? "待咨询" : "已完成"));
        orderDetailsName.setText("" + data.getNickname());
        orderDetailsLabel.setText(data.getMain_label() + "-" + data.getLabel());
        orderDetailsMoney.setText("" + data.getMoney());
        orderDetailsDanhao.setText("订单编号：" + data.getOrdercode());
        orderDetailsTime.setText("订单时间：" + data.getCtime());

        // Each condition needs its own status value, so fukuan (0), tuikuan (1 with is_refund 2)
        // and pingjia (2 with is_eva 2) never show together. Status 2 with is_eva 1 shows no
        // button at all.
        if (data.getIs_eva() == 2 && data.getStatus() == 2) {
            orderDePingjia.setVisibility(View.VISIBLE);
        } else {
            orderDePingjia.setVisibility(View.GONE);
        }
        if (data.getIs_refund() == 2 && data.getStatus() == 1) {
            orderDeTuikuan.setVisibility(View.VISIBLE);
        } else {
            orderDeTuikuan.setVisibility(View.GONE);
        }
        if (data.getStatus() == 0) {
            orderDeFukuan.setVisibility(View.VISIBLE);
        } else {
            orderDeFukuan.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked; before this call those fields are
        // null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.order_de_fukuan, R.id.order_de_pingjia, R.id.order_de_tuikuan})
    public void onViewClicked(View view) {
        // Every branch starts the next screen with the same data and finishes this one, taking it
        // off the back stack.
        switch (view.getId()) {
            case R.id.order_de_fukuan:
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                finish();
                break;
            case R.id.order_de_pingjia:
                Intent intent1 = new Intent(getActivity(), FabuPinglunActivity.class);
                intent1.putExtra("data", data);
                startActivity(intent1);
                finish();
                break;
            case R.id.order_de_tuikuan:
                Intent intent2 = new Intent(getActivity(), TuikuanActivity.class);
                intent2.putExtra("data", data);
                startActivity(intent2);
                finish();
                break;
        }
    }


}
