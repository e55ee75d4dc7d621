/*
 * Pays for one order passed as the "data" extra. initData shows its content, label, nickname and
 * money, and the commit button opens a PayDialog. The method picked there sets pay_type, which
 * setPublicInterfaceData puts into the request for code Constant.toinfopay and
 * onPublicInterfaceSuccess reads again to choose how to parse the reply. Balance payments close the
 * screen on a status-200 reply. WeChat and Alipay replies go to RxPay, and the screen closes only
 * when RxPay reports success.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cuieney.sdk.rxpay.RxPay;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.bean.PayBean;
import com.lorvato.oftheheart.bean.PayZFBBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.dialog.PayDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付
 */
public final class OrderInfoActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.order_info_title)
    TextView orderInfoTitle;
    @BindView(R.id.order_info_label)
    TextView orderInfoLabel;
    @BindView(R.id.order_info_name)
    TextView orderInfoName;
    @BindView(R.id.order_info_money)
    TextView orderInfoMoney;
    @BindView(R.id.order_info_commit)
    TextView orderInfoCommit;
    /**
     * Shared by the dialog callback, the request parameters and the reply parser. It holds the
     * code sent to the server, not the dialog's type, so dialog type 1 becomes 2 and type 2
     * becomes 1.
     */
    private int pay_type = 2;
    private OrderListBean.DataBean data;
    /**
     * Created in onResume, so it exists once the screen can take clicks. It is replaced by a new
     * instance every time the activity resumes.
     */
    private PublicInterfaceePresenetr presenetr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initData() {
        data = (OrderListBean.DataBean) getIntent().getSerializableExtra("data");
        orderInfoTitle.setText("" + data.getContent());
        orderInfoLabel.setText("" + data.getLabel());
        orderInfoName.setText("" + data.getNickname());
        // One money value feeds both price labels; nothing is rounded or formatted here.
        orderInfoMoney.setText("￥" + data.getMoney());
        orderInfoCommit.setText("合计：￥" + data.getMoney() + "        立即支付");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.order_info_commit)
    public void onViewClicked() {
        new PayDialog.Builder(this)
                // 设置监听
                .setListener(new PayDialog.OnListener() {

                    @Override
                    public void onPay(BaseDialog dialog, int type) {
                        // A type other than 1, 2 or 3 sends nothing, but the dialog is still
                        // dismissed below.
                        switch (type) {
                            case 1://微信
                                pay_type = 2;
                                // The loading state set here is cleared by showComplete in either
                                // onPublicInterfaceSuccess or onPublicInterfaceError.
                                showLoading();
                                presenetr.getPostHeaderRequest(OrderInfoActivity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                break;
                            case 2://支付宝
                                pay_type = 1;
                                showLoading();
                                presenetr.getPostHeaderRequest(OrderInfoActivity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                break;
                            case 3://余额
                                pay_type = 3;
                                // Balance is checked locally before any request. With umoney 50
                                // and money 80, only the toast appears. With 80 against 80 the
                                // request goes out, since the test is >=.
                                if (userBean().getUmoney()>=data.getMoney()){
                                    showLoading();
                                    presenetr.getPostHeaderRequest(OrderInfoActivity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                }else {
                                    ToastUtils.show("余额不足！！！");
                                }
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // The presenter calls this with the code given to getPostHeaderRequest. Only
        // Constant.toinfopay gets parameters, and pay_type is read at this moment, so it has to be
        // set before the request starts.
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case Constant.toinfopay:
                map.put("userid", userBean().getId());
                map.put("pay_type", pay_type);//1支付宝 2微信 3余额
                map.put("ordercode", data.getOrdercode());
                map.put("type", 1);
                return map;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int requestCode) {
        if (requestCode == Constant.toinfopay) {
            showComplete();
            // The reply is parsed using the pay_type current when it arrives. Balance and WeChat
            // replies use PayBean; Alipay uses PayZFBBean, whose data is passed straight to
            // alipay.
            if(pay_type==3){
                PayBean payBean = GsonUtils.getPerson(json, PayBean.class);
                // Only status 200 closes the screen; any other status shows the server's message
                // and leaves the order open for another attempt.
                if (payBean.getStatus() == 200) {
                    ToastUtils.show(""+payBean.getMsg());
                    finish();
                }else {
                    ToastUtils.show(""+payBean.getMsg());
                }
            }else if (pay_type == 2) {
                PayBean payBean = GsonUtils.getPerson(json, PayBean.class);
                if (payBean.getStatus() == 200) {
                    wechatPay(payBean.getData().getPrepayid());

                }else {
                    ToastUtils.show(""+payBean.getMsg());
                }
            } else if (pay_type == 1) {
                PayZFBBean payBean = GsonUtils.getPerson(json, PayZFBBean.class);
                if (payBean.getStatus() == 200) {
                    alipay(payBean.getData());
                }else {
                    ToastUtils.show(""+payBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int requestCode) {
        showComplete();
        // A failed request only hides the loading state and logs the text; the user sees no
        // message.
        Log.e("sss", msg);
    }



    /**
     * 微信支付请求
     */
    void wechatPay(String prepayid) {
        // Wraps the prepay id in a one-field JSON object, which is the form passed to requestWXpay
        // here.
        String requestJson = "{\"prepayId\":\"" + prepayid + "\"}";

        RxPay rxPay = new RxPay(this);
        rxPay.requestWXpay(requestJson)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A false result or an error keeps the activity open without a message, so
                        // another payment method can be chosen.
                        if (aBoolean){
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求支付失败
                    }
                });
    }

    /**
     * 支付宝支付请求
     */
    void alipay(String payinfo) {
        RxPay rxPay = new RxPay(this);
        rxPay.requestAlipay(payinfo)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Same rule as in wechatPay: only a true result closes the screen.
                        if (aBoolean){
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求支付失败
                    }
                });
    }
}
