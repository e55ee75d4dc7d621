/*
 * Shows the signed-in user's profile page and sends its menu items to other screens. onResume
 * fills the header from the cached user returned by userBean(), then asks
 * PublicInterfaceePresenetr to POST selectAppUserById. The presenter takes parameters from
 * setPublicInterfaceData and reports to onPublicInterfaceSuccess or onPublicInterfaceError, which
 * end the loading state and, on status 200, store the fresh user through setUserBean. Every click
 * goes to Login2Activity while isLogin() is false. The exit item asks for confirmation in a
 * MenuDialog, clears the stored "bean", resets the header and logs out of EMClient before opening
 * the login screen.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyLazyFragment;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.activity.AboutActivity;
import com.lorvato.oftheheart.ui.activity.ChatActivity;
import com.lorvato.oftheheart.ui.activity.CopyActivity;
import com.lorvato.oftheheart.ui.activity.HomeMessageActivity;
import com.lorvato.oftheheart.ui.activity.Login2Activity;
import com.lorvato.oftheheart.ui.activity.MyGuanzhuActivity;
import com.lorvato.oftheheart.ui.activity.MyMoneyActivity;
import com.lorvato.oftheheart.ui.activity.MyOrderActivity;
import com.lorvato.oftheheart.ui.activity.MyWendaActivity;
import com.lorvato.oftheheart.ui.activity.MyZBSActivity;
import com.lorvato.oftheheart.ui.activity.PersonalDataActivity;
import com.lorvato.oftheheart.ui.activity.ZgshSelectActivity;
import com.lorvato.oftheheart.ui.dialog.MenuDialog;
import com.lorvato.oftheheart.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its presenter callbacks handle only the selectAppUserById request code.
 */
public final class MyFragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {

    @BindView(R.id.my_headimg)
    CircleImageView myHeadimg;
    @BindView(R.id.my_dfk)
    TextView myDfk;
    @BindView(R.id.my_dpj)
    TextView myDpj;
    @BindView(R.id.my_dtk)
    TextView myDtk;
    @BindView(R.id.my_dzx)
    TextView myDzx;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_txtflag)
    TextView myTxtflag;
    @BindView(R.id.my_sex)
    ImageView mySex;
    @BindView(R.id.my_edit)
    ImageView myEdit;
    @BindView(R.id.my_message)
    ImageView myMessage;
    @BindView(R.id.my_allorder)
    TextView myAllorder;
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.my_gzwd)
    TextView myGzwd;
    @BindView(R.id.my_question)
    TextView myQuestion;
    @BindView(R.id.my_zbszx)
    TextView myZbszx;
    @BindView(R.id.my_about)
    TextView myAbout;
    @BindView(R.id.my_kefu)
    TextView myKefu;
    @BindView(R.id.my_exit)
    TextView myExit;
    @BindView(R.id.my_wdgz)
    TextView myWdgz;
    @BindView(R.id.my_zgsh)
    TextView myZgsh;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    public static  MyFragment newInstance(){
        return  new MyFragment();
    }

    private PublicInterfaceePresenetr presenetr;
    /**
     * Holds the last profile returned by the server; the header and request parameters read
     * userBean() instead.
     */
    private UserBean.DataBean userBean;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    protected void initData() {



    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recreated if missing, so the request below never runs on a null presenter.
        if(presenetr==null){
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // When logged out, no request is made and the header keeps whatever it shows.
        if(isLogin()) {
            ImageLoader.with(this)
                    .load(userBean().getHeadImg())
                    .into(myHeadimg);

            myName.setText(userBean().getNickname());
            // Sex is compared with the literal strings "女" and "男"; any other value, including
            // null, hides the icon.
            if ("女".equals(userBean().getSex())) {
                mySex.setVisibility(View.VISIBLE);
                mySex.setImageResource(R.mipmap.nv32);

            } else if ("男".equals(userBean().getSex())) {
                mySex.setVisibility(View.VISIBLE);
                mySex.setImageResource(R.mipmap.nan32);
            } else {
                mySex.setVisibility(View.GONE);
            }
            myTxtflag.setText(userBean().getSignature());
            // The loading state set here is cleared by showComplete in both the success and the
            // error callback.
            showLoading();
            // The success callback itself updates no view, so the refreshed data appears in the
            // header on a later onResume.
            presenetr.getPostRequest(getActivity(), ServerUrl.selectAppUserById, Constant.selectAppUserById);
        }

    }

    @OnClick({R.id.my_message, R.id.my_money, R.id.my_dfk, R.id.my_headimg, R.id.my_name, R.id.my_dpj, R.id.my_dtk, R.id.my_allorder, R.id.my_gzwd
            , R.id.my_dzx, R.id.my_txtflag, R.id.my_edit, R.id.my_about, R.id.my_kefu, R.id.my_exit, R.id.my_wdgz, R.id.my_zbszx, R.id.my_zgsh, R.id.my_question})
    public void onViewClicked(View view) {
        // The login check comes first, so no item, exit included, runs its action while logged
        // out.
        if (!isLogin()) {
            startActivity(Login2Activity.class);
        } else {
            switch (view.getId()) {
                case R.id.my_message:
                    startActivity(HomeMessageActivity.class);
                    break;
                case R.id.my_money:
                    startActivity(MyMoneyActivity.class);
                    break;
                case R.id.my_headimg:
                case R.id.my_name:
                case R.id.my_edit:
                case R.id.my_txtflag:
                    startActivity(PersonalDataActivity.class);
                    break;
                // The order screen is chosen by the "flag" extra: my_allorder 0, my_dfk 1, my_dzx
                // 2, my_dpj 3, my_dtk 4.
                case R.id.my_allorder:
                    toOrder(0);
                    break;
                case R.id.my_dfk:
                    toOrder(1);
                    break;
                case R.id.my_dpj:
                    toOrder(3);
                    break;
                case R.id.my_dtk:
                    toOrder(4);
                    break;
                case R.id.my_dzx:
                    toOrder(2);
                    break;
                case R.id.my_question:
                    startActivity(MyWendaActivity.class);
                    break;
                case R.id.my_gzwd:
                    // Both entries open MyGuanzhuActivity and differ only in the "type" extra: "2"
                    // for my_gzwd, "1" for my_wdgz.
                    Intent intent1 = new Intent(getActivity(), MyGuanzhuActivity.class);
                    intent1.putExtra("type", "2");
                    startActivity(intent1);
                    break;
                case R.id.my_wdgz:
                    Intent intent2 = new Intent(getActivity(), MyGuanzhuActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                    break;
                case R.id.my_zbszx:
                    // The screen opens only when getIsConsult() returns 2; any other value shows a
                    // toast.
                    if(userBean().getIsConsult()==2){
                        Intent intent = new Intent(getActivity(), MyZBSActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtils.show("请先进行占卜师资格审核");
                    }

                    break;
                case R.id.my_about:
                    startActivity(AboutActivity.class);
                    break;
                case R.id.my_zgsh:
                    startActivity(ZgshSelectActivity.class);
                    break;
                case R.id.my_kefu:
                    // Opens a chat with a fixed conversation id instead of one taken from user
                    // data.
                    startActivity((new Intent(getActivity(), ChatActivity.class).putExtra("userId", "2772C51B3D263C1B8DECFE4B104F86BB")));
                    break;
                case R.id.my_exit:
                    // The dialog's first item is the question text and the second the confirm
                    // option, so position 1 is the only choice that acts.
                    List<String> list = new ArrayList<>();
                    list.add("确定要退出登录吗？");
                    list.add("确定");
                    new MenuDialog.Builder(getActivity())
                            // 设置取消按钮文本
                            .setCancel(getString(R.string.common_cancel))
                            .setList(list)
                            // 设置监听器
                            .setListener(new MenuDialog.OnListener<String>() {

                                @Override
                                public void onSelected(BaseDialog dialog, int position, String string) {
                                    // 根据点击的位置，判断点击的哪个选项
                                    if (position == 1) {
                                        // Removes the stored user under key "bean" and resets the
                                        // header to placeholder image and texts before logging
                                        // out.
                                        SPUtils.remove("bean");
                                        myHeadimg.setImageResource(R.drawable.ic_head_placeholder);
                                        myName.setText("昵称");
                                        myTxtflag.setText("个性签名");
                                        // The logout callbacks are empty, and the login screen is
                                        // opened right after without waiting for them.
                                        logout(true, new EMCallBack() {

                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {

                                            }

                                            @Override
                                            public void onError(int code, String message) {

                                            }
                                        });
                                        startActivityFinish(Login2Activity.class);
                                    }
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            }).show();
                    break;
            }
        }

    }

    /**
     * Opens MyOrderActivity with flag as its "flag" int extra.
     */
    private void toOrder(int flag) {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> params = new HashMap<String, Object>();
        switch (what) {
            case Constant.selectAppUserById:
                // The id comes from userBean(), so it is whichever user was cached when the
                // request was built.
                params.put("userid", userBean().getId());
                return params;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int what) {
        switch (what) {
            case Constant.selectAppUserById:
                showComplete();
                // A status other than 200 leaves both the field and the stored user unchanged.
                UserBean person = GsonUtils.getPerson(result, UserBean.class);
                if (person.getStatus() == 200) {
                    userBean = person.getData();
                    setUserBean(userBean);
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int what) {
        // Errors only end the loading state; the header keeps the cached values.
        showComplete();
    }
    /**
     * Ends any active call before logout; exceptions are printed and swallowed so logout still
     * goes ahead.
     */
    void endCall() {
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Wraps the caller's callback so null may be passed, forwarding each SDK event only when it is
     * non-null; unbindDeviceToken is passed straight to EMClient.logout.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        endCall();
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                if(callback != null){
                    callback.onSuccess();
                }
            }
            @Override
            public void onProgress(int progress, String status) {
                if(callback != null){
                    callback.onProgress(progress, status);
                }
            }
            @Override
            public void onError(int code, String error) {
                if(callback != null){
                    callback.onError(code, error);
                }
            }
        });
    }

}
