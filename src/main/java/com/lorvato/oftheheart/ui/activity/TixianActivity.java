/*
 * Shows the user's Alipay account and available balance, taken from the cached userBean(), and
 * sends a withdrawal amount to withdrawalByUserid with type Constant.withdrawalByUserid. The title
 * bar's right button opens a menu whose confirm item sends updatePayTypeNullByUserid with type
 * Constant.updatePayTypeNullByUserid. The type code picks both the request body in
 * setPublicInterfaceData and the branch in onPublicInterfaceSuccess. A successful withdrawal closes
 * the screen. A successful unbind clears the Alipay fields in the stored user before closing.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TixianActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.tixian_zfb)
    TextView tixianZfb;
    @BindView(R.id.tixian_money)
    ClearEditText tixianMoney;
    @BindView(R.id.tixian_keyong)
    TextView tixianKeyong;
    @BindView(R.id.tixian_commit)
    TextView tixianCommit;
    private PublicInterfaceePresenetr presenetr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        // Both labels are read from the cached user once at start and are not refreshed after a
        // request.
        tixianZfb.setText("支付宝账号：" + userBean().getAlipayNo());
        tixianKeyong.setText("可用余额：" + userBean().getUmoney() + "元");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        List<String> list = new ArrayList<>();
        // Item 0 is a prompt line that does nothing when picked. Only item 1 sends the request.
        list.add("确定要解绑支付宝账号吗？");
        list.add("确定");
        new MenuDialog.Builder(getActivity())
                .setCancel(getString(R.string.common_cancel))
                .setList(list)
                .setListener(new MenuDialog.OnListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, int position, String data) {
                        switch (position) {
                            case 0:
                                break;
                            case 1:
                                showLoading();
                                // The header-request variant is used, with a body that holds only
                                // the user id.
                                presenetr.getPostHeaderRequest(TixianActivity.this, ServerUrl.updatePayTypeNullByUserid, Constant.updatePayTypeNullByUserid);
                                break;
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @OnClick({R.id.tixian_keyong, R.id.tixian_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tixian_keyong:
                // Fills the amount box with the whole balance. Concatenating with "" turns the
                // number into text.
                tixianMoney.setText("" + userBean().getUmoney());
                break;
            case R.id.tixian_commit:
                // The empty check runs before parsing, so an empty box never reaches parseDouble.
                if (TextUtils.isEmpty(tixianMoney.getText().toString())) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }
                // A parsed value of zero, or text that is no number such as ".", is rejected with
                // the same toast. For example, "0" is rejected and "50" or a decimal balance such
                // as "12.5" goes through.
                try {
                    if (Double.parseDouble(tixianMoney.getText().toString()) == 0) {
                        ToastUtils.show("请输入提现金额");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }
                showLoading();
                presenetr.getPostHeaderRequest(TixianActivity.this, ServerUrl.withdrawalByUserid, Constant.withdrawalByUserid);
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case Constant.withdrawalByUserid:
                map.put("userid", userBean().getId());
                // The amount is sent as the raw text from the box, not as the parsed number.
                map.put("money", tixianMoney.getText().toString());
                break;
            case Constant.updatePayTypeNullByUserid:
                map.put("userid", userBean().getId());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int type) {
        switch (type) {
            case Constant.withdrawalByUserid:
                showComplete();
                StatusBean status = GsonUtils.getPerson(result, StatusBean.class);
                // The server message is shown either way, but only status 200 closes the screen.
                if (status.getStatus() == 200) {
                    ToastUtils.show("" + status.getMsg());
                    finish();
                } else {
                    ToastUtils.show("" + status.getMsg());
                }
                break;
            case Constant.updatePayTypeNullByUserid:
                showComplete();
                StatusBean status1 = GsonUtils.getPerson(result, StatusBean.class);
                if (status1.getStatus() == 200) {
                    // Clears both Alipay fields in a copy of the cached user and saves it back
                    // with setUserBean.
                    UserBean.DataBean dataBean = userBean();
                    dataBean.setAlipayName("");
                    dataBean.setAlipayNo("");
                    setUserBean(dataBean);
                    finish();
                }
                // A non-200 status on unbind only hides the loading indicator, with no message
                // shown.
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int type) {
        showComplete();
    }
}
