/*
 * Checks the phone number before asking the server for a verification code, and moves on to the
 * reset screen from the commit button. The countdown view's click sends a POST through the shared
 * presenter. The presenter calls back setPublicInterfaceData for the body, then
 * onPublicInterfaceSuccess or onPublicInterfaceError. The loading dialog opened before the request
 * is closed in both callbacks.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.CountdownView;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.helper.InputTextHelper;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：验证码经 sendSms 发送（同 Login2Activity）；手机号和验证码都填写后，下一步打开重置密码。
 */
public final class PasswordForgetActivity extends MyActivity implements PublicInterfaceView {

    EditText mPhoneView;
    EditText mCodeView;
    CountdownView mCountdownView;
    Button mCommitView;

    private PublicInterfaceePresenetr presenetr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Ties the commit button's enabled state to the phone and code fields.
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_password_forget_countdown:
                // Only the length is checked: 11 characters pass. A 10-digit entry resets the
                // countdown so it can be tapped again, and shows an error.
                if (mPhoneView.getText().toString().length() != 11) {
                    mCountdownView.resetState();
                    ToastUtils.show(R.string.common_phone_input_error);
                } else {
                    showLoading();
                    // The request code Constant.sendSms comes back to the three callbacks below.
                    presenetr.getPostRequest(this, ServerUrl.sendSms, Constant.sendSms);
                }
                break;
            case R.id.btn_password_forget_commit:
                // Opens the reset screen with no extras.
                startActivity(PasswordResetActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        // Every request code gets the same body: the trimmed phone number under "loginName".
        map.put("loginName", mPhoneView.getText().toString().trim());
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int requestCode) {
        showComplete();
        StatusBean statusBean = GsonUtils.getPerson(json, StatusBean.class);
        // A status other than 200 closes the loading dialog without any toast.
        if (statusBean.getStatus() == 200) {
            ToastUtils.show(getString(R.string.common_code_send_hint));
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int requestCode) {
        ToastUtils.show(msg);
        showComplete();
    }
}
