/*
 * Shows the details of one consultation order. initView takes the order code from the intent extra
 * "id", shows the loading state and asks the presenter for a POST to
 * selectConsultOrderByOrdercodeStatus under request code
 * Constant.selectConsultOrderByOrdercodeStatus. The presenter then calls setPublicInterfaceData for
 * the parameters, and later onPublicInterfaceSuccess or onPublicInterfaceError with the same code.
 * A reply with status 200 fills the bound views. An error only closes the loading state.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MsgOrderBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情页面
 */

public final class OrderMsgActivity extends MyActivity implements PublicInterfaceView {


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
    @BindView(R.id.order_details_status2)
    TextView orderDetailsStatus2;
    /**
     * Created in initView with this activity as its view. This activity also answers the callbacks
     * for every request it sends.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Order code from the launching intent. If the extra is absent it is null and is sent as null
     * in the request map.
     */
    private String id;
    /**
     * The last order that loaded with status 200. It is written nowhere else.
     */
    private MsgOrderBean.DataBean data1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_msg;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Must be read before the request goes out, because setPublicInterfaceData puts it in the
        // parameters.
        id = getIntent().getStringExtra("id");
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectConsultOrderByOrdercodeStatus, Constant.selectConsultOrderByOrdercodeStatus);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after the superclass has handled creation.
        ButterKnife.bind(this);
    }

    //提交
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        // Only code Constant.selectConsultOrderByOrdercodeStatus gets parameters. Any other code
        // returns null rather than an empty map.
        switch (requestCode) {
            case Constant.selectConsultOrderByOrdercodeStatus:
                map.put("ordercode", id);
                map.put("userid", userBean().getId());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int requestCode) {
        switch (requestCode) {
            case Constant.selectConsultOrderByOrdercodeStatus:
                showComplete();
                MsgOrderBean bean = GsonUtils.getPerson(json, MsgOrderBean.class);
                // Any other status leaves the views as the layout defined them, with the loading
                // state already closed.
                if (bean.getStatus() == 200) {
                    data1 = bean.getData();
                    ImageLoader.with(this)
                            .load(data1.getHead_img())
                            .error(getResources().getDrawable(R.drawable.ic_head_placeholder))
                            .placeholder(getResources().getDrawable(R.drawable.ic_head_placeholder))
                            .circle()
                            .into(orderDetailsImg);
                    //状态(0-待付款 1-待咨询 其他-已完成)
                    orderDetailsStatus.setText("" + (data1.getStatus() == 0 ? "待付款" : data1.getStatus() == 1 ? "待咨询" : "已完成"));
                    // Same three-way mapping as the line above, with an 订单 prefix: status 0 gives
                    // 订单待付款, 1 gives 订单待咨询, and any other value, such as 2 or -1, gives 订单已完成.
                    orderDetailsStatus2.setText("" + (data1.getStatus() == 0 ? "订单待付款" : data1.getStatus() == 1 ? "订单待咨询" : "订单已完成"));
                    orderDetailsName.setText("" + data1.getNickname());
                    // Shown as main label, hyphen, label; for example "A" and "B" give "A-B".
                    orderDetailsLabel.setText(data1.getMain_label() + "-" + data1.getLabel());
                    orderDetailsMoney.setText("" + data1.getMoney());
                    orderDetailsDanhao.setText("订单编号：" + data1.getOrdercode());
                    orderDetailsTime.setText("订单时间：" + data1.getCtime());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int requestCode) {
        // Only the loading state is closed. The views keep their layout contents and nothing is
        // retried.
        showComplete();
    }
}
