/*
 * Lets the user choose how many answers to buy for a question, places that question as an order
 * and then pays for it by one of three methods. initData reads the question from the launching
 * Intent, and the tier buttons set answer_num together with the shown price. The commit button
 * posts addAnswerByUserid, and the presenter calls back into setPublicInterfaceData for the
 * request fields and into onPublicInterfaceSuccess or onPublicInterfaceError with the result. A
 * successful order fills orderData and opens PayDialog, whose choice sets pay_type and posts
 * toinfopay. The toinfopay reply is parsed according to pay_type, so that request must only follow
 * a successful order.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cuieney.sdk.rxpay.RxPay;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.FabuTiwenBean;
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

public final class FabuTiwenActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.fabu_tw_type)
    TextView fabuTwType;
    @BindView(R.id.fabu_tw_txt)
    TextView fabuTwTxt;
    @BindView(R.id.fabu_tw_num1)
    TextView fabuTwNum1;
    @BindView(R.id.fabu_tw_num2)
    TextView fabuTwNum2;
    @BindView(R.id.fabu_tw_num3)
    TextView fabuTwNum3;
    @BindView(R.id.fabu_tw_money)
    TextView fabuTwMoney;
    @BindView(R.id.fabu_tw_commit)
    TextView fabuTwCommit;
    /**
     * Read from the Intent with a default of 1, but not put into any request map shown here.
     */
    private int answer_type_id;
    private String answer_type_name;
    /**
     * Number of answers bought: 1, 3 or 5, set together with the price by the tier buttons,
     * starting at 1.
     */
    private int answer_num = 1;
    private int type;
    private String qustion_title;
    private int is_query;
    private String userid;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Selects both the toinfopay request value and how its reply is parsed: 2 goes to WeChat, 1 to
     * Alipay and 3 to wallet balance. It is overwritten by each PayDialog choice.
     */
    private int pay_type = 2;
    /**
     * Null until an addAnswerByUserid reply with status 200 arrives; the toinfopay request and the
     * balance check read it.
     */
    private FabuTiwenBean.DataBean orderData;

    @Override
    protected void initView() {
        // The presenter holds this activity as its view, so request parameters and results come
        // back through the PublicInterfaceView methods below.
        presenetr =new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        answer_type_id = intent.getIntExtra("answer_type_id", 1);
        answer_type_name = intent.getStringExtra("answer_type_name");
        type = intent.getIntExtra("type", 2);
        qustion_title = intent.getStringExtra("qustion_title");
        is_query = intent.getIntExtra("is_query", 0);
        userid = intent.getStringExtra("userid");
        fabuTwType.setText("星座•"+answer_type_name);
        fabuTwTxt.setText(""+qustion_title);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu_tiwen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated only if missing, so that the commit and pay handlers never call a null
        // presenter.
        if (presenetr==null){
            presenetr =new PublicInterfaceePresenetr(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first and ButterKnife.bind follows, so the @BindView fields are
        // filled only once bind has run.
        super.onCreate(savedInstanceState);
        //绑定ButterKnife，在onCreate绑定
        ButterKnife.bind(this);


    }

    /**
     * Each tier costs 20 per answer: num1 gives 1 answer for 20, num2 gives 3 for 60 and num3
     * gives 5 for 100. The chosen view turns white on the filled background, and the other two
     * revert to the outline style.
     */
    @OnClick({R.id.fabu_tw_num1, R.id.fabu_tw_num2, R.id.fabu_tw_num3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabu_tw_num1:
                fabuTwNum1.setTextColor(getResources().getColor(R.color.white));
                fabuTwNum1.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen));
                fabuTwNum2.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum2.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                fabuTwNum3.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum3.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                answer_num=1;
                // The money field is later read back as the request's "money", so it must change
                // together with answer_num.
                fabuTwMoney.setText("20");
                fabuTwCommit.setText("合计：￥20        立即支付");
                break;
            case R.id.fabu_tw_num2:
                fabuTwNum2.setTextColor(getResources().getColor(R.color.white));
                fabuTwNum2.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen));
                fabuTwNum1.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum1.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                fabuTwNum3.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum3.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                answer_num=3;
                fabuTwMoney.setText("60");
                fabuTwCommit.setText("合计：￥60        立即支付");
                break;
            case R.id.fabu_tw_num3:
                fabuTwNum3.setTextColor(getResources().getColor(R.color.white));
                fabuTwNum3.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen));
                fabuTwNum2.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum2.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                fabuTwNum1.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum1.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                answer_num=5;
                fabuTwMoney.setText("100");
                fabuTwCommit.setText("合计：￥100        立即支付");
                break;
        }
    }

    @OnClick(R.id.fabu_tw_commit)
    public void onViewClicked() {
        // The loading indicator stays up until showComplete runs in either the success or the
        // error callback for this request code.
        showLoading();
        presenetr.getPostHeaderRequest(this, ServerUrl.addAnswerByUserid,Constant.addAnswerByUserid);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map=new HashMap<>();
        switch (what){
            case Constant.addAnswerByUserid:
                map.put("answer_type_id",type);
                map.put("answer_type_name",type==1?"塔罗":"星座");
                map.put("type",answer_type_name);
                map.put("qustion_title",qustion_title);
                map.put("is_query",is_query);
                map.put("userid",userid);
                map.put("answer_num",answer_num);
                // The amount is the displayed price text, e.g. "60" after choosing num2, not a
                // value computed from answer_num.
                map.put("money",fabuTwMoney.getText().toString());
                return map;
            case Constant.toinfopay:
                // Depends on orderData from the earlier order reply; calling this before that
                // succeeds would dereference null.
                map.put("userid",userBean().getId());
                map.put("pay_type",pay_type);
                map.put("ordercode",orderData.getOrdercode());
                map.put("type",0);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int what) {
        switch (what){
            case Constant.addAnswerByUserid:
                showComplete();
                FabuTiwenBean fabuTiwenBean = GsonUtils.getPerson(json, FabuTiwenBean.class);
                // On any other status the loader is already hidden, and no dialog or message is
                // shown.
                if (fabuTiwenBean.getStatus()==200){
                    orderData=fabuTiwenBean.getData();
                    new PayDialog.Builder(this)
                            .setListener(new PayDialog.OnListener() {

                                @Override
                                public void onPay(BaseDialog dialog, int choice) {
                                    // Dialog choices map to pay_type as 1→2, 2→1 and 3→3, and the
                                    // reply handler below branches on that pay_type.
                                    switch (choice) {
                                        case 1:
                                            pay_type=2;
                                            showLoading();
                                            presenetr.getPostHeaderRequest(FabuTiwenActivity.this,ServerUrl.toinfopay,Constant.toinfopay);
                                            break;
                                        case 2:
                                            pay_type=1;
                                            showLoading();
                                            presenetr.getPostHeaderRequest(FabuTiwenActivity.this,ServerUrl.toinfopay,Constant.toinfopay);
                                            break;
                                        case 3:
                                            pay_type=3;
                                            // Wallet payment is requested only when the user's
                                            // balance covers the order amount, e.g. a balance of
                                            // 50 against an order of 60 shows the
                                            // insufficient-balance toast and sends nothing.
                                            if (userBean().getUmoney()>=orderData.getMoney()){
                                                showLoading();
                                                presenetr.getPostHeaderRequest(FabuTiwenActivity.this,ServerUrl.toinfopay,Constant.toinfopay);
                                            }else {
                                                ToastUtils.show("余额不足！！！");
                                            }
                                            break;
                                    }
                                    // The dialog closes after every choice, including the
                                    // insufficient-balance case, so retrying means pressing commit
                                    // again, which places a new order.
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            case Constant.toinfopay:
                showComplete();
                // The reply is interpreted using the current pay_type, which is the one set by the
                // latest dialog choice.
                if (pay_type==3){
                    PayBean payBean = GsonUtils.getPerson(json, PayBean.class);
                    if (payBean.getStatus()==200){
                        ToastUtils.show(""+payBean.getMsg());
                        // Wallet payment settles on the server, so a 200 status closes both this
                        // screen and BianjiTiwenActivity at once.
                        finish();
                        BianjiTiwenActivity.finishActivity();
                    }
                    else {
                        ToastUtils.show(""+payBean.getMsg());
                    }
                }else if (pay_type==2){
                    PayBean payBean = GsonUtils.getPerson(json, PayBean.class);
                    if (payBean.getStatus()==200){
                        // A 200 status here only creates the WeChat prepay order, and the screen
                        // closes later in wechatPay.
                        wechatPay(payBean.getData().getPrepayid());
                    }
                    else {
                        ToastUtils.show(""+payBean.getMsg());
                    }
                }else if (pay_type==1){
                    PayZFBBean payZFBBean = GsonUtils.getPerson(json, PayZFBBean.class);
                    if (payZFBBean.getStatus()==200){
                        // The data string from the Alipay reply is passed unchanged as the order
                        // to RxPay.requestAlipay.
                        alipay(payZFBBean.getData());
                    }
                    else {
                        ToastUtils.show(""+payZFBBean.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String message, int what) {
        // Shared by both request codes: it hides the loader and shows the message without changing
        // pay_type or orderData.
        showComplete();
        ToastUtils.show(message);
    }


    /**
     * Wraps the prepay id in a one-key JSON object {"prepayId": ...} built by string
     * concatenation, then hands it to RxPay to start WeChat payment.
     */
    void  wechatPay(String prepayid){

        String json ="{\"prepayId\":"+"\""+prepayid+"\"}";
        RxPay rxPay = new RxPay(FabuTiwenActivity.this);
        rxPay.requestWXpay(json)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                        // Only a true result closes the screens; a false result or an error leaves
                        // the user on this screen.
                        if (aBoolean){
                            finish();
                            BianjiTiwenActivity.finishActivity();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
    /**
     * Starts Alipay with the server-supplied order string. As with WeChat, only a true result
     * closes this screen and BianjiTiwenActivity, and errors are ignored.
     */
    void  alipay(String order){
        RxPay rxPay = new RxPay(FabuTiwenActivity.this);
        rxPay
                .requestAlipay(order)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean){
                            finish();
                            BianjiTiwenActivity.finishActivity();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
