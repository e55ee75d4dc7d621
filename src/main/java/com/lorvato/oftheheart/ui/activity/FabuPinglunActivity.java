/*
 * Shows who the user is reviewing for an order, then collects three star ratings and a text and
 * posts them as one evaluation. The order arrives as a Serializable intent extra named "data",
 * which supplies the avatar, nickname, labels and the order code sent with the review. Three float
 * fields hold the ratings; listeners update them, and they start at 1. On submit, an empty text
 * stops with a toast. Otherwise the presenter is given this view and a flag: the body comes from
 * setPublicInterfaceData, and the reply reaches onPublicInterfaceSuccess or
 * onPublicInterfaceError. A reply status of 200 closes the screen.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

//发布评论
public final class FabuPinglunActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.ratingbar2)
    RatingBar ratingbar2;
    @BindView(R.id.ratingbar3)
    RatingBar ratingbar3;
    @BindView(R.id.pingjia_img)
    ImageView pingjiaImg;
    @BindView(R.id.pingjia_name)
    TextView pingjiaName;
    @BindView(R.id.pingjia_label)
    TextView pingjiaLabel;
    @BindView(R.id.et_special_txt)
    EditText etSpecialTxt;
    @BindView(R.id.pingjia_commit)
    TextView pingjiaCommit;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Each rating stays at 1 until its bar's listener reports a change, so an untouched bar counts
     * as one star in the score.
     */
    private float fuwu = 1;
    private float zhunque = 1;
    private float sudu = 1;
    /**
     * Set in initData and read again on submit for the order code, so it must be non-null before
     * the button is pressed.
     */
    private OrderListBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu_pinglun;
    }

    @Override
    protected void initView() {
        // onResume rebuilds the presenter only if this field is still null.
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        // If the extra is absent, data is null and the calls below throw NullPointerException.
        data = (OrderListBean.DataBean) getIntent().getSerializableExtra("data");
        // The error image and the placeholder are the same head drawable, and the loaded image is
        // cropped to a circle.
        ImageLoader.with(this).load(data.getHead_img()).error(getResources().getDrawable(R.drawable.ic_head_placeholder))
                .placeholder(getResources().getDrawable(R.drawable.ic_head_placeholder)).circle().into(pingjiaImg);
        // The string concatenation turns a null nickname into the text "null" instead of throwing.
        pingjiaName.setText("" + data.getNickname());
        // Shows the main and sub labels joined by a dash; for main "A" and sub "B" it shows "A-B".
        pingjiaLabel.setText(data.getMain_label() + "-" + data.getLabel());
        ratingbar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser is ignored, so changes made in code also update the stored rating.
                fuwu = rating;
            }
        });
        ratingbar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                zhunque = rating;
            }
        });
        ratingbar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                sudu = rating;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked to the submit view; view fields
        // stay null before this runs.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.pingjia_commit)
    public void onViewClicked() {
        // Only an empty string is rejected, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(etSpecialTxt.getText().toString())){
            ToastUtils.show("请输入评论内容");
            return;
        }
        // The loading state is cleared by showComplete in both the success and the error callback.
        showLoading();
        // Flag Constant.addConsulOrderEvaByUserid must match the cases in setPublicInterfaceData
        // and onPublicInterfaceSuccess, which build the body and handle the reply.
        presenetr.getPostHeaderRequest(this, ServerUrl.addConsulOrderEvaByUserid, Constant.addConsulOrderEvaByUserid);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int flag) {
        Map<String, Object> params = new HashMap<>();
        switch (flag) {
            case Constant.addConsulOrderEvaByUserid:
                params.put("userid",userBean().getId());
                params.put("content", etSpecialTxt.getText().toString());
                // The score is the mean of the three ratings as a boxed Float; 5, 4 and 3 give
                // 4.0, and three untouched bars give 1.0.
                params.put("score", (fuwu + zhunque + sudu)/3.0f);
                params.put("ordercode",data.getOrdercode());
                break;
            default:
                // Any flag other than Constant.addConsulOrderEvaByUserid yields null rather than an
                // empty map.
                return null;
        }
        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int flag) {
        showComplete();
        switch (flag) {
            case Constant.addConsulOrderEvaByUserid:
                // For any status other than 200, the loading state is cleared but nothing is shown
                // and the screen stays open.
                StatusBean bean = GsonUtils.getPerson(json, StatusBean.class);
                if (bean.getStatus() == 200){
                    ToastUtils.show(""+bean.getMsg());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String message, int flag) {
        // Runs for every flag and shows the presenter's message as it is.
        showComplete();
        ToastUtils.show(message);
    }
}
