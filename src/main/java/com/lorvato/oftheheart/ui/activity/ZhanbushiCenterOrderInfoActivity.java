/*
 * Shows an order summary for a consult item passed in the intent and pays for it with the method
 * the user picks. onViewClicked opens PayDialog, maps its choice onto pay_type and sends one
 * toinfopay POST, whose body setPublicInterfaceData builds from pay_type and the item.
 * onPublicInterfaceSuccess picks the parser by pay_type: balance payment finishes on status 200,
 * WeChat hands the prepay id to RxPay, and Alipay hands the returned string to RxPay, finishing
 * when the SDK reports true. pay_type is shared by the dialog callback, the request body and the
 * response handler, so it is set before each request is sent.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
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
import com.lorvato.oftheheart.bean.PayBean;
import com.lorvato.oftheheart.bean.PayZFBBean;
import com.lorvato.oftheheart.bean.PopzbsCenterBean;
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

public final class ZhanbushiCenterOrderInfoActivity extends MyActivity implements PublicInterfaceView {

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
     * The consult item from the intent; it supplies the shown title, label and price and the id
     * and label sent with the payment.
     */
    private PopzbsCenterBean.DataBean.ConsultInfoBean data;

    private String name;

    /**
     * Created in onResume, so it exists before the commit button can be tapped.
     */
    private PublicInterfaceePresenetr presenetr;

    /**
     * This holds the server-side pay type: 3 means balance, 1 means Alipay and 2 means WeChat. It
     * also decides how the Constant.toinfopay response is parsed.
     */
    private int pay_type = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        data = (PopzbsCenterBean.DataBean.ConsultInfoBean) intent.getSerializableExtra("data");

        name = intent.getStringExtra("name");

        // Concatenating with "" shows a null value as the text "null" instead of throwing.
        orderInfoTitle.setText("" + data.getTitle());
        orderInfoLabel.setText("" + data.getLabel());
        orderInfoName.setText("" + name);
        orderInfoMoney.setText("￥" + data.getMoney());
        // The commit button shows the total price together with the pay-now label.
        orderInfoCommit.setText("合计：￥" + data.getMoney() + "        立即支付");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume replaces the presenter with a new one.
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
                .setListener(new PayDialog.OnListener() {
                    @Override
                    public void onPay(BaseDialog dialog, int type) {
                        // Dialog types differ from server codes: dialog 3 stays 3, dialog 2
                        // becomes 1 and dialog 1 becomes 2.
                        switch (type) {
                            case 3:
                                pay_type = 3;
                                // Balance is checked before sending; e.g. balance 50 against price
                                // 80 shows a toast and sends nothing.
                                if (userBean().getUmoney() >= data.getMoney()) {
                                    showLoading();
                                    presenetr.getPostHeaderRequest(ZhanbushiCenterOrderInfoActivity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                } else {
                                    ToastUtils.show("余额不足！！！");
                                }
                                break;
                            case 2:
                                pay_type = 1;
                                showLoading();
                                presenetr.getPostHeaderRequest(ZhanbushiCenterOrderInfoActivity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                break;
                            case 1:
                                pay_type = 2;
                                showLoading();
                                presenetr.getPostHeaderRequest(ZhanbushiCenterOrderInfoActivity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                break;
                        }

                        // The dialog closes for every choice, including an insufficient balance;
                        // an unknown type sends nothing.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();

        switch (requestCode) {

            // Only toinfopay gets a body; any other request code returns null.
            case Constant.toinfopay:
                map.put("userid", userBean().getId());
                map.put("pay_type", pay_type);
                // The type field is always 1 for this screen's payments.
                map.put("type", 1);
                map.put("consult_id", data.getId());
                map.put("label", data.getLabel());
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {

        if (requestCode == Constant.toinfopay) {
            showComplete();
            // pay_type is read when the response arrives, so PayBean parses balance and WeChat
            // replies and PayZFBBean parses Alipay replies.
            if (pay_type == 3) {
                PayBean bean = GsonUtils.getPerson(data, PayBean.class);
                if (bean.getStatus() == 200) {
                    ToastUtils.show("" + bean.getMsg());
                    finish();
                } else {
                    ToastUtils.show("" + bean.getMsg());
                }
            } else if (pay_type == 2) {
                PayBean bean = GsonUtils.getPerson(data, PayBean.class);
                if (bean.getStatus() == 200) {
                    // The WeChat prepay id comes from the data object of the reply.
                    wechatPay(bean.getData().getPrepayid());
                } else {
                    ToastUtils.show("" + bean.getMsg());
                }
            } else if (pay_type == 1) {
                PayZFBBean bean = GsonUtils.getPerson(data, PayZFBBean.class);

                if (bean.getStatus() == 200) {
                    // The Alipay reply's data string is passed to the SDK unchanged.
                    alipay(bean.getData());
                } else {
                    ToastUtils.show("" + bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int requestCode) {
        // Failures only clear the loading state and log; no message reaches the user.
        showComplete();
        Log.e("sss", msg);
    }


    /**
     * 微信支付
     */
    void wechatPay(String prepayid) {
        // Builds a one-key JSON object; e.g. id "x1" gives {"prepayId":"x1"}.
        String json = "{\"prepayId\":\"" + prepayid + "\"}";
        RxPay rxPay = new RxPay(this);
        rxPay.requestWXpay(json)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The screen closes only on true; false or an error leaves it open for
                        // another try.
                        if (aBoolean == true) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 支付宝支付
     */
    void alipay(String data) {
        RxPay rxPay = new RxPay(this);
        rxPay.requestAlipay(data)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The screen closes only on true; false or an error leaves it open.
                        if (aBoolean == true) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
