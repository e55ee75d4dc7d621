/*
 * Shows one order passed in the "data" intent extra and sends a refund request for it. The request
 * goes to addConsulOrderRefundByUserid with type Constant.addConsulOrderRefundByUserid and carries
 * the typed reason, the order's money and its order code. The type code picks both the body in
 * setPublicInterfaceData and the handling in onPublicInterfaceSuccess. A status 200 response shows
 * the server message and closes the screen.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class TuikuanActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.tuikuan_img)
    ImageView tuikuanImg;
    @BindView(R.id.tuikuan_name)
    TextView tuikuanName;
    @BindView(R.id.tuikuan_label)
    TextView tuikuanLabel;
    @BindView(R.id.tuikuan_money)
    TextView tuikuanMoney;
    @BindView(R.id.et_special_txt)
    EditText etSpecialTxt;
    @BindView(R.id.tuikuan_commit)
    TextView tuikuanCommit;
    private PublicInterfaceePresenetr presenetr;
    /**
     * The order shown and refunded. It is set once in initData, and both the display and the
     * request body read from it.
     */
    private OrderListBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuikuan;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        // The intent must carry a Serializable OrderListBean.DataBean under "data". The next lines
        // use it directly, without a null check.
        data = (OrderListBean.DataBean) getIntent().getSerializableExtra("data");
        // Loads the head image with circle cropping, showing the placeholder drawable while
        // loading and if loading fails.
        ImageLoader.with(this).load(data.getHead_img()).error(getResources().getDrawable(R.drawable.ic_head_placeholder)).placeholder(getResources().getDrawable(R.drawable.ic_head_placeholder)).circle().into(tuikuanImg);
        tuikuanName.setText("" + data.getNickname());
        // Joins the two labels with a hyphen: main label "A" and label "B" show as "A-B".
        tuikuanLabel.setText(data.getMain_label() + "-" + data.getLabel());
        tuikuanMoney.setText("￥" + data.getMoney());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
    }

    @OnClick(R.id.tuikuan_commit)
    public void onViewClicked() {
        // Only an empty reason is rejected. Text made only of spaces still passes this check.
        if (TextUtils.isEmpty(etSpecialTxt.getText().toString())) {
            ToastUtils.show("请输入退款原因");
            return;
        }
        showLoading();
        presenetr.getPostHeaderRequest(TuikuanActivity.this, ServerUrl.addConsulOrderRefundByUserid, Constant.addConsulOrderRefundByUserid);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case Constant.addConsulOrderRefundByUserid:
                map.put("userid", userBean().getId());
                map.put("content", etSpecialTxt.getText().toString());
                // Money and order code come from the passed-in order, not from user input.
                map.put("money", data.getMoney());
                map.put("ordercode", data.getOrdercode());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int type) {
        switch (type) {
            case Constant.addConsulOrderRefundByUserid:
                showComplete();
                StatusBean status = GsonUtils.getPerson(result, StatusBean.class);
                // A non-200 status shows nothing and keeps the screen open. Only the loading
                // indicator is hidden.
                if (status.getStatus() == 200) {
                    ToastUtils.show("" + status.getMsg());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int type) {
        // On failure the loading indicator is hidden and the typed reason stays in place for
        // another try.
        showComplete();
    }
}
