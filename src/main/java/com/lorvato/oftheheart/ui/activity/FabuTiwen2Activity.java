/*
 * Shows the three drawn cards and the question passed in by the intent, lets the user choose how
 * many answers to pay for, then creates a paid question order and pays for it. Tapping commit
 * posts the order; a 200 response stores the returned order and opens a payment dialog. The
 * dialog's choice sets pay_type and posts the pay request, which reads that stored order. The pay
 * response is then parsed according to pay_type: a balance payment is finished at once, while
 * WeChat and Alipay are handed to RxPay. After a successful payment this screen closes together
 * with DrawCardsActivity and BianjiTiwenActivity.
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

import com.cuieney.sdk.rxpay.RxPay;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.FabuTiwenBean;
import com.lorvato.oftheheart.bean.PaiListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabuTiwen2Activity extends MyActivity implements PublicInterfaceView {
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
    @BindView(R.id.fabu_img1)
    ImageView fabuImg1;
    @BindView(R.id.fabu_img11)
    TextView fabuImg11;
    @BindView(R.id.fabu_img2)
    ImageView fabuImg2;
    @BindView(R.id.fabu_img22)
    TextView fabuImg22;
    @BindView(R.id.fabu_img3)
    ImageView fabuImg3;
    @BindView(R.id.fabu_img33)
    TextView fabuImg33;

    /**
     * Created in initView and recreated in onResume if null; every network call in this screen
     * goes through it.
     */
    private PublicInterfaceePresenetr presenetr;
    private int answer_type_id;
    private String answer_type_name;
    /**
     * Category code from the "type" extra, default 1; setPublicInterfaceData sends it as
     * answer_type_id and turns it into the category label.
     */
    private int type;
    private String qustion_title;
    private int is_query;
    private String userid;
    /**
     * Raw JSON of the drawn cards, kept so it can be sent back unchanged with the order.
     */
    private String three_card;
    private List<PaiListBean.DataBean> beanList = new ArrayList<>();
    /**
     * Starts at 1, matching the first answer-count option, until one of the options is tapped.
     */
    private int answer_num = 1;
    /**
     * Order returned by the create request; the pay request reads its ordercode and the balance
     * check reads its money, so it must be set first.
     */
    private FabuTiwenBean.DataBean orderData;
    /**
     * Code sent to the pay endpoint: 2 WeChat, 1 Alipay, 3 balance. It is reset on every dialog
     * choice and also picks how the pay response is parsed.
     */
    private int pay_type = 2;
    private int[] pai = {
            R.mipmap.z_1, R.mipmap.z_2, R.mipmap.z_3, R.mipmap.z_4, R.mipmap.z_5, R.mipmap.z_6, R.mipmap.z_7, R.mipmap.z_8,
            R.mipmap.z_9, R.mipmap.z_10, R.mipmap.z_11, R.mipmap.z_12, R.mipmap.z_13, R.mipmap.z_14, R.mipmap.z_15, R.mipmap.z_16,
            R.mipmap.z_17, R.mipmap.z_18, R.mipmap.z_19, R.mipmap.z_20, R.mipmap.z_21, R.mipmap.z_22, R.mipmap.z_23, R.mipmap.z_24,
            R.mipmap.z_25, R.mipmap.z_26, R.mipmap.z_27, R.mipmap.z_28, R.mipmap.z_29, R.mipmap.z_30, R.mipmap.z_31, R.mipmap.z_32,
            R.mipmap.z_33, R.mipmap.z_34, R.mipmap.z_35, R.mipmap.z_36, R.mipmap.z_37, R.mipmap.z_38, R.mipmap.z_39, R.mipmap.z_40,
            R.mipmap.z_41, R.mipmap.z_42, R.mipmap.z_43, R.mipmap.z_44, R.mipmap.z_45, R.mipmap.z_46, R.mipmap.z_47, R.mipmap.z_48,
            R.mipmap.z_49, R.mipmap.z_50, R.mipmap.z_51, R.mipmap.z_52, R.mipmap.z_53, R.mipmap.z_54, R.mipmap.z_55, R.mipmap.z_56,
            R.mipmap.z_57, R.mipmap.z_58, R.mipmap.z_59, R.mipmap.z_60, R.mipmap.z_61, R.mipmap.z_62, R.mipmap.z_63, R.mipmap.z_64,
            R.mipmap.z_65, R.mipmap.z_66, R.mipmap.z_67, R.mipmap.z_68, R.mipmap.z_69, R.mipmap.z_70, R.mipmap.z_71, R.mipmap.z_72,
            R.mipmap.z_73, R.mipmap.z_74, R.mipmap.z_75, R.mipmap.z_76, R.mipmap.z_77, R.mipmap.z_78, R.mipmap.f_79, R.mipmap.f_80,
            R.mipmap.f_81, R.mipmap.f_82, R.mipmap.f_83, R.mipmap.f_84, R.mipmap.f_85, R.mipmap.f_86, R.mipmap.f_87, R.mipmap.f_88,
            R.mipmap.f_89, R.mipmap.f_90, R.mipmap.f_91, R.mipmap.f_92, R.mipmap.f_93, R.mipmap.f_94, R.mipmap.f_95, R.mipmap.f_96,
            R.mipmap.f_97, R.mipmap.f_98, R.mipmap.f_99, R.mipmap.f_100, R.mipmap.f_101, R.mipmap.f_102, R.mipmap.f_103, R.mipmap.f_104,
            R.mipmap.f_105, R.mipmap.f_106, R.mipmap.f_107, R.mipmap.f_108, R.mipmap.f_109, R.mipmap.f_110, R.mipmap.f_111, R.mipmap.f_112,
            R.mipmap.f_113, R.mipmap.f_114, R.mipmap.f_115, R.mipmap.f_116, R.mipmap.f_117, R.mipmap.f_118, R.mipmap.f_119, R.mipmap.f_120,
            R.mipmap.f_121, R.mipmap.f_122, R.mipmap.f_123, R.mipmap.f_124, R.mipmap.f_125, R.mipmap.f_126, R.mipmap.f_127, R.mipmap.f_128,
            R.mipmap.f_129, R.mipmap.f_130, R.mipmap.f_131, R.mipmap.f_132, R.mipmap.f_133, R.mipmap.f_134, R.mipmap.f_135, R.mipmap.f_136,
            R.mipmap.f_137, R.mipmap.f_138, R.mipmap.f_139, R.mipmap.f_140, R.mipmap.f_141, R.mipmap.f_142, R.mipmap.f_143, R.mipmap.f_144,
            R.mipmap.f_145, R.mipmap.f_146, R.mipmap.f_147, R.mipmap.f_148, R.mipmap.f_149, R.mipmap.f_150, R.mipmap.f_151, R.mipmap.f_152,
            R.mipmap.f_153, R.mipmap.f_154, R.mipmap.f_155, R.mipmap.f_156

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu_tiwen2;
    }


    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);

    }

    @Override
    protected void initData() {
        // Missing int extras fall back to their defaults: answer_type_id and type to 1, is_query
        // to 0.
        Intent intent = getIntent();
        answer_type_id = intent.getIntExtra("answer_type_id", 1);

        answer_type_name = intent.getStringExtra("answer_type_name");
        type = intent.getIntExtra("type", 1);
        qustion_title = intent.getStringExtra("qustion_title");
        is_query = intent.getIntExtra("is_query", 0);
        userid = intent.getStringExtra("userid");
        three_card = intent.getStringExtra("three_card");
        // beanList must hold at least three cards, or get(2) below throws
        // IndexOutOfBoundsException.
        beanList = GsonUtils.getPersons(three_card, PaiListBean.DataBean.class);
        // The card back is both placeholder and error image, so a card whose URL fails still shows
        // a back; each label reads name•direction.
        ImageLoader.with(this).load(beanList.get(0).getImgUrl()).error(getResources().getDrawable(R.mipmap.card_back)).placeholder(getResources().getDrawable(R.mipmap.card_back)).into(fabuImg1);
        fabuImg11.setText(beanList.get(0).getName() + "•" + beanList.get(0).getDirection());

        ImageLoader.with(this).load(beanList.get(1).getImgUrl()).error(getResources().getDrawable(R.mipmap.card_back)).placeholder(getResources().getDrawable(R.mipmap.card_back)).into(fabuImg2);
        fabuImg22.setText(beanList.get(1).getName() + "•" + beanList.get(1).getDirection());

        ImageLoader.with(this).load(beanList.get(2).getImgUrl()).error(getResources().getDrawable(R.mipmap.card_back)).placeholder(getResources().getDrawable(R.mipmap.card_back)).into(fabuImg3);
        fabuImg33.setText(beanList.get(2).getName() + "•" + beanList.get(2).getDirection());

        // The header always carries the 塔罗 prefix, whatever the type extra is.
        fabuTwType.setText("塔罗•" + answer_type_name);
        // Concatenating with "" means a missing title shows as the text "null".
        fabuTwTxt.setText("" + qustion_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes sure a presenter exists before the commit or pay requests can use it.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Highlights the tapped option, resets the other two to the plain style, and sets the answer
     * count and price at ¥10 per answer: num1 gives 1 and 10, num2 gives 3 and 30, num3 gives 5
     * and 50.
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
                answer_num = 1;
                fabuTwMoney.setText("10");
                fabuTwCommit.setText("合计：￥10        立即支付");
                break;
            case R.id.fabu_tw_num2:
                fabuTwNum2.setTextColor(getResources().getColor(R.color.white));
                fabuTwNum2.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen));
                fabuTwNum1.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum1.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                fabuTwNum3.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum3.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                answer_num = 3;
                fabuTwMoney.setText("30");
                fabuTwCommit.setText("合计：￥30        立即支付");
                break;
            case R.id.fabu_tw_num3:
                fabuTwNum3.setTextColor(getResources().getColor(R.color.white));
                fabuTwNum3.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen));
                fabuTwNum2.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum2.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                fabuTwNum1.setTextColor(getResources().getColor(R.color.colorPrimary));
                fabuTwNum1.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_fabutiwen2));
                answer_num = 5;
                fabuTwMoney.setText("50");
                fabuTwCommit.setText("合计：￥50        立即支付");
                break;
        }
    }

    /**
     * Shows loading and posts the order; loading is hidden again in the success or error callback.
     */
    @OnClick(R.id.fabu_tw_commit)
    public void onViewClicked() {
        showLoading();
        presenetr.getPostHeaderRequest(this, ServerUrl.addAnswerByUserid, Constant.addAnswerByUserid);
    }


    /**
     * Builds the request body for each request code; any other code gets null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case Constant.addAnswerByUserid:
                // answer_type_id carries type, and answer_type_name is derived from it: 1 gives
                // 塔罗, any other value gives 星座. The type key carries the category name from the
                // intent.
                map.put("answer_type_id", this.type);
                map.put("answer_type_name", this.type == 1 ? "塔罗" : "星座");
                map.put("type", answer_type_name);
                map.put("qustion_title", qustion_title);
                map.put("is_query", is_query);
                map.put("userid", userid);
                map.put("answer_num", answer_num);
                // The amount is read back from the price view, so it is whatever the last tapped
                // option wrote there, or the layout's initial text if none was tapped.
                map.put("money", fabuTwMoney.getText().toString());
                map.put("three_card", three_card);
                return map;

            case Constant.toinfopay:
                // Only reached from the payment dialog, which opens after orderData was stored, so
                // ordercode comes from the order just created.
                map.put("userid", userBean().getId());
                map.put("pay_type", pay_type);
                map.put("ordercode", orderData.getOrdercode());
                map.put("type", 0);
                return map;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int requestCode) {

        // Both branches hide loading first, so the spinner clears even when the status is not 200.
        switch (requestCode) {
            case Constant.addAnswerByUserid:
                showComplete();
                FabuTiwenBean fabuTiwenBean = GsonUtils.getPerson(json, FabuTiwenBean.class);
                // Only a 200 status stores the order and opens the dialog; any other status leaves
                // the screen as it was, with no message.
                if (fabuTiwenBean.getStatus() == 200) {
                    orderData = fabuTiwenBean.getData();
                    new PayDialog.Builder(FabuTiwen2Activity.this)
                            .setListener(new PayDialog.OnListener() {
                                @Override
                                public void onPay(BaseDialog dialog, int pay_choice) {
                                    // Maps the dialog choice to pay_type: choice 1 gives 2
                                    // (WeChat), 2 gives 1 (Alipay), 3 gives 3 (balance); any other
                                    // choice posts nothing.
                                    switch (pay_choice) {
                                        case 1:
                                            pay_type = 2;
                                            showLoading();
                                            presenetr.getPostHeaderRequest(FabuTiwen2Activity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                            break;
                                        case 2:
                                            pay_type = 1;
                                            showLoading();
                                            presenetr.getPostHeaderRequest(FabuTiwen2Activity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                            break;
                                        case 3:
                                            pay_type = 3;
                                            // A balance payment is posted only when the user's
                                            // balance covers the order, for example 30 against 30
                                            // passes and 20 against 30 shows the toast.
                                            if (MyActivity.userBean().getUmoney() >= orderData.getMoney()) {
                                                showLoading();
                                                presenetr.getPostHeaderRequest(FabuTiwen2Activity.this, ServerUrl.toinfopay, Constant.toinfopay);
                                            } else {
                                                ToastUtils.show("余额不足！！！");
                                            }
                                            break;
                                    }
                                    // The dialog closes after every choice, including an
                                    // insufficient balance, so the user must tap commit again,
                                    // which posts a new order.
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
            case Constant.toinfopay:
                showComplete();
                // pay_type still holds the value set by the dialog choice that sent this request,
                // so it chooses the matching response type.
                if (pay_type == 3) {
                    PayBean payBean = GsonUtils.getPerson(json, PayBean.class);
                    if (payBean.getStatus() == 200) {
                        ToastUtils.show("" + payBean.getMsg());
                        // A balance payment is done once the server accepts it, so this screen and
                        // the two earlier question screens are closed here.
                        finish();
                        DrawCardsActivity.finishActivity();
                        BianjiTiwenActivity.finishActivity();
                    } else {
                        ToastUtils.show("" + payBean.getMsg());
                    }
                } else if (pay_type == 2) {
                    PayBean payBean = GsonUtils.getPerson(json, PayBean.class);
                    if (payBean.getStatus() == 200) {
                        // For WeChat the response carries a prepay id, which wechatPay passes to
                        // RxPay.
                        wechatPay(payBean.getData().getPrepayid());
                    } else {
                        ToastUtils.show("" + payBean.getMsg());
                    }
                } else if (pay_type == 1) {
                    PayZFBBean payZFBBean = GsonUtils.getPerson(json, PayZFBBean.class);
                    if (payZFBBean.getStatus() == 200) {
                        // For Alipay the response data is the order string that RxPay hands to
                        // Alipay.
                        alipay(payZFBBean.getData());
                    } else {
                        ToastUtils.show("" + payZFBBean.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * Errors only clear the loading state; no message is shown and no state is rolled back.
     */
    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
        showComplete();
    }

    /**
     * Wraps the prepay id in a one-field JSON object, the form requestWXpay is given here, and
     * closes the three screens only when RxPay emits true.
     */
    void wechatPay(String prepayid) {
        String json = "{\"prepayId\":\"" + prepayid + "\"}";
        // A false result leaves the screen open so the user can try again.
        new RxPay(this).requestWXpay(json).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                //支付调起成功
                if (aBoolean) {
                    finish();
                    DrawCardsActivity.finishActivity();
                    BianjiTiwenActivity.finishActivity();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //支付调起失败
            }
        });
    }

    /**
     * Passes the server's order string straight to Alipay through RxPay; as with WeChat, only a
     * true result closes this screen and the two before it.
     */
    void alipay(String order) {
        new RxPay(this).requestAlipay(order).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                //支付调起成功
                if (aBoolean) {
                    finish();
                    DrawCardsActivity.finishActivity();
                    BianjiTiwenActivity.finishActivity();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //支付调起失败
            }
        });
    }
}
