/*
 * Shows one order read from the Intent extra "data". initData fills the avatar, status, name,
 * label, money, order code and time views from that OrderListBean.DataBean, then shows or hides
 * the action buttons according to status, is_eva and is_refund. onViewClicked passes the same
 * object to OrderInfoActivity, FabuPinglunActivity or TuikuanActivity and closes this screen.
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
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.common.MyActivity;

/**
 * 商家订单详情
 */
public final class Order2DetailsActivity extends MyActivity  {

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
    @BindView(R.id.order_de_lxmj)
    TextView orderDeLxmj;
    /**
     * Set once in initData and forwarded unchanged by every button. If the extra is missing, this
     * is null and the first getter call in initData throws NullPointerException.
     */
    private OrderListBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order2_details;
    }

    @Override
    protected void initData() {
        data = (OrderListBean.DataBean) getIntent().getSerializableExtra("data");
        // The avatar is cropped to a circle, and the placeholder drawable shows both while the
        // image loads and when the load fails.
        ImageLoader.with(this)
                .load(data.getHead_img())
                .error(getResources().getDrawable(R.drawable.ic_head_placeholder))
                .placeholder(getResources().getDrawable(R.drawable.ic_head_placeholder))
                .circle()
                .into(orderDetailsImg);
        // Status 0 picks the first label and 1 picks the second. Every other value, such as 2 or
        // -1, falls through to the third. The leading "" makes the result a String.
        orderDetailsStatus.setText("" + (data.getStatus() == 0 ? "待付款" : data.getStatus() == 1 ? "待咨询" : "已完成"));
        orderDetailsName.setText("" + data.getNickname());
        orderDetailsLabel.setText(data.getMain_label() + "-" + data.getLabel());
        orderDetailsMoney.setText("" + data.getMoney());
        orderDetailsDanhao.setText("订单编号：" + data.getOrdercode());
        orderDetailsTime.setText("订单时间：" + data.getCtime());

        // Each button is tied to one status, so no two groups ever show together. fukuan shows
        // only at status 0, pingjia only at 2 with is_eva 2, and lxmj and tuikuan together only at
        // 1 with is_refund 2. For example, status 1 with is_refund 2 shows lxmj and tuikuan and
        // hides the rest.
        if (data.getIs_eva() == 2 && data.getStatus() == 2) {
            orderDePingjia.setVisibility(View.VISIBLE);
        } else {
            orderDePingjia.setVisibility(View.GONE);
        }
        if (data.getIs_refund() == 2 && data.getStatus() == 1) {
            orderDeLxmj.setVisibility(View.VISIBLE);
            orderDeTuikuan.setVisibility(View.VISIBLE);
        } else {
            orderDeLxmj.setVisibility(View.GONE);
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
        ButterKnife.bind(this);
    }

    @OnClick({R.id.order_de_fukuan, R.id.order_de_pingjia, R.id.order_de_tuikuan, R.id.order_de_lxmj})
    public void onViewClicked(View view) {
        // Each branch hands the same data on as the "data" extra and then calls finish, so Back
        // from the next screen does not return here.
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
            case R.id.order_de_lxmj:
                ToastUtils.show("联系买家");
                break;
        }
    }


}
