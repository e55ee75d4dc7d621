/*
 * Lets the user enter a payout account number and holder name, pre-filled from the stored user,
 * and submits them through the shared presenter. A click validates both fields, shows loading and
 * starts a POST. The presenter's callbacks then hide the loading state, and a status of 200 shows
 * the server message and closes the screen.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for entering and saving the payout account number and holder name. Request code
 * Constant.updatePayTypeByUserid ties the click, the request body and the result callbacks
 * together.
 */
public final class BindzfbActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.bind_zfb)
    ClearEditText bindZfb;
    @BindView(R.id.bind_name)
    ClearEditText bindName;
    @BindView(R.id.bing_commit)
    TextView bingCommit;
    /**
     * Created in initView and re-created in onResume if it is still null, so a click always finds
     * a presenter to post through.
     */
    private PublicInterfaceePresenetr presenetr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindzfb;
    }

    @Override
    protected void initView() {

        presenetr = new PublicInterfaceePresenetr(this);

    }

    @Override
    protected void initData() {
        // A null or empty stored value is turned into "", so the field starts blank.
        bindZfb.setText(TextUtils.isEmpty(userBean().getAlipayNo())?"":userBean().getAlipayNo());
        bindName.setText(TextUtils.isEmpty(userBean().getAlipayName())?"":userBean().getAlipayName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenetr==null){
            presenetr=new PublicInterfaceePresenetr(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the three @BindView fields and attaches the commit click listener through the
        // generated BindzfbActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bing_commit)
    public void onViewClicked() {
        // The account is checked first and then the name; the first empty one shows a toast and
        // returns, so no loading indicator appears and no request is sent.
        if (TextUtils.isEmpty(bindZfb.getText().toString())){
            ToastUtils.show("请输入支付宝账号");
            return;
        }

        if (TextUtils.isEmpty(bindName.getText().toString())){
            ToastUtils.show("请输入姓名");
            return;
        }

        // Both result callbacks call showComplete to end this loading state.
        showLoading();
        // setPublicInterfaceData and the result callbacks switch on the request code passed here.
        presenetr.getPostHeaderRequest(this, ServerUrl.updatePayTypeByUserid,Constant.updatePayTypeByUserid);

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String,Object> map=new HashMap<>();
        switch (requestCode){
            case Constant.updatePayTypeByUserid:
                // Values are read from the fields when the body is built, not when the button was
                // clicked.
                map.put("userid", userBean().getId());
                map.put("accountno", bindZfb.getText().toString());
                map.put("realname", bindName.getText().toString());
                break;
            default:
                // Any code other than Constant.updatePayTypeByUserid yields a null body.
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        // Only this request code hides the loading state here; a success carrying any other code
        // leaves it showing.
        if (requestCode==Constant.updatePayTypeByUserid){
            showComplete();
            StatusBean bean= GsonUtils.getPerson(result,StatusBean.class);
            // On any other status nothing is shown and the screen stays open; the "" prefix turns
            // a null message into the text "null".
            if (bean.getStatus()==200) {
                ToastUtils.show("" + bean.getMsg());
                finish();
            }
        }

    }

    @Override
    public void onPublicInterfaceError(String result, int requestCode) {
        // Any failure only hides the loading state, with no message and whatever the request code.
        showComplete();
    }
}
