/*
 * Shows the user's balance and routes to the withdrawal and detail screens. On each resume it
 * builds a fresh presenter, shows the loading state and posts a user lookup. The presenter asks
 * setPublicInterfaceData for the request parameters and then answers through
 * onPublicInterfaceSuccess or onPublicInterfaceError, and both of these end the loading state. A
 * successful reply replaces the cached user through setUserBean and writes its money value into
 * myMoney. The withdrawal click reads that cached user's alipay number to choose between the
 * binding screen and the withdrawal screen.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.SettingBar;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

public final class MyMoneyActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.sb_mymoney_tixian)
    SettingBar sbMymoneyTixian;
    @BindView(R.id.sb_mymoney_mingxi)
    SettingBar sbMymoneyMingxi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymoney;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built again on every resume, so the balance is fetched each time the screen comes back
        // to the front.
        presenetr = new PublicInterfaceePresenetr(this);
        showLoading();
        // Request code Constant.selectAppUserById must match the cases in setPublicInterfaceData
        // and onPublicInterfaceSuccess, or no params are sent and the reply is ignored.
        presenetr.getPostRequest(MyMoneyActivity.this, ServerUrl.selectAppUserById, Constant.selectAppUserById);
    }

    private PublicInterfaceePresenetr presenetr;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Binds the annotated fields and the onViewClicked click method to the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sb_mymoney_tixian, R.id.sb_mymoney_mingxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_mymoney_tixian:

                // TextUtils.isEmpty treats a null or empty alipay number the same way: a toast is
                // shown and the binding screen opens instead of withdrawal.
                if (TextUtils.isEmpty(userBean().getAlipayNo())) {
                    ToastUtils.show("请先绑定支付宝账号");
                    startActivity(BindzfbActivity.class);
                } else
                    startActivity(TixianActivity.class);
                break;
            case R.id.sb_mymoney_mingxi:
                startActivity(MingxiActivity.class);
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case Constant.selectAppUserById:
                map.put("userid", userBean().getId());
                return map;
        }
        // Any request code other than Constant.selectAppUserById gets null parameters.
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String value, int type) {
        switch (type) {
            case Constant.selectAppUserById:
                showComplete();
                UserBean userBean = GsonUtils.getPerson(value, UserBean.class);
                // Only status 200 updates the cached user and the label; any other status just
                // ends loading and leaves the old text.
                if (userBean.getStatus() == 200) {
                    UserBean.DataBean dataBean = userBean.getData();
                    setUserBean(dataBean);
                    // Concatenating with an empty string turns the money value into its string
                    // form for setText.
                    myMoney.setText(dataBean.getUmoney() + "");
                }

                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String error, int type) {
        // Failures only dismiss loading; the balance shown on screen stays unchanged.
        showComplete();
    }
}
