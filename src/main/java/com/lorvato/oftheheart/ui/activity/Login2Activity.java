/*
 * Logs a user in by phone number and SMS code. Clicks on the countdown view or the commit button
 * send a POST through the presenter, tagged with Constant.sendSms or Constant.login;
 * setPublicInterfaceData builds the parameters for that tag, and onPublicInterfaceSuccess or
 * onPublicInterfaceError handles the reply under the same tag. A successful login stores the user
 * data in SPUtils and then signs into EMClient with the user id. Only after that sign-in succeeds
 * does it load chat data, update the profile and open HomeActivity. Until the user accepts it, a
 * non-cancelable agreement dialog with clickable links is shown.
 */
package com.lorvato.oftheheart.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.helper.ActivityStackManager;
import com.lorvato.oftheheart.helper.DoubleClickHelper;
import com.lorvato.oftheheart.helper.InputTextHelper;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.ease.DemoHelper;
import com.lorvato.oftheheart.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：验证码登录
 */
public final class Login2Activity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.et_login_code)
    RegexEditText etLoginCode;
    @BindView(R.id.cv_login_countdown)
    CountdownView cvLoginCountdown;
    @BindView(R.id.btn_login_commit)
    AppCompatButton btnLoginCommit;
    /**
     * Set on each commit click and read by setPublicInterfaceData when it builds the login
     * parameters; it stays empty until the first commit click.
     */
    private String deviceId = "";
    private PublicInterfaceePresenetr presenetr;
    private String registrationID;
    /**
     * Agreement dialog, created only when the showDialog preference is true.
     */
    private Dialog myDialog;
    private TextView tv_cancle, tv_sure, tv_data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initView() {
        // Created before any click handler can send a request through it.
        presenetr = new PublicInterfaceePresenetr(this);
        InputTextHelper.with(this)
                .addView(etLoginPhone)
                .addView(etLoginCode)
                .setMain(btnLoginCommit)
                .setListener(new InputTextHelper.OnInputTextListener() {
                    @Override
                    public boolean onInputChange(InputTextHelper helper) {
                        // Predicate given to the helper: true only for a phone of exactly 11
                        // characters and a code of at least 6. For example, 11 and 5 characters
                        // give false.
                        return etLoginPhone.getText().toString().length() == 11 &&
                                etLoginCode.getText().toString().length() >= 6;
                    }
                }).build();
        // Defaults to true, so the dialog appears until tv_sure stores false. tv_cancle only
        // dismisses it, so the dialog returns the next time initView runs.
        boolean show = SPUtils.getBoolean("showDialog", true);
        if (show) {
            myDialog = new Dialog(this, R.style.MyDialog);
            // The back key and outside taps cannot close it, so the two buttons are the only way
            // out.
            myDialog.setCancelable(false);
            myDialog.setCanceledOnTouchOutside(false);
            View inflate = LayoutInflater.from(this).inflate(R.layout.my_dialog_layout, null);
            tv_data = inflate.findViewById(R.id.tv_data);
            tv_cancle = inflate.findViewById(R.id.tv_cancle);
            tv_sure = inflate.findViewById(R.id.tv_sure);
            // Fills tv_data with the agreement text and its link spans before the dialog is shown.
            callService(getResources().getString(R.string.content), tv_data);
            tv_cancle.setOnClickListener(v -> {
                myDialog.dismiss();
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                    SPUtils.putBoolean("showDialog", false);
                }
            });

            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            int width = d.getWidth();
            myDialog.setTitle("温馨提示");
            // The content comes from the inflated layout, in which tv_data, tv_cancle and tv_sure
            // were looked up above.
            myDialog.setContentView(inflate);
            myDialog.show();
        }
    }

    /**
     * Makes four fixed character ranges of content clickable. Ranges 28–34 and 224–230 open
     * agreent.html, and 35–41 and 231–237 open privacy.html, all under ServerUrl.defaultIp. The
     * text must be at least 237 characters long, because setSpan throws when an end passes its
     * length.
     */
    private void callService(String content, TextView textView) {
        SpannableStringBuilder ss = new SpannableStringBuilder(content);
        // 开始点击，结束点击，字体颜色
        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(@NonNull View view) {
                           WebActivity.start(Login2Activity.this, ServerUrl.defaultIp + "/agreent.html");
                       }

                       @Override
                       public void updateDrawState(@NonNull TextPaint ds) {
                           super.updateDrawState(ds);
                           // Link text takes title_color with no underline; each of the four spans
                           // repeats this style.
                           ds.setColor(getResources().getColor(R.color.title_color));
                           ds.setUnderlineText(false);
                       }
                   }, 28, 34,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(@NonNull View view) {
                           WebActivity.start(Login2Activity.this, ServerUrl.defaultIp + "/privacy.html");
                       }

                       @Override
                       public void updateDrawState(@NonNull TextPaint ds) {
                           super.updateDrawState(ds);
                           ds.setColor(getResources().getColor(R.color.title_color));
                           ds.setUnderlineText(false);

                       }
                   }, 35, 41,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(@NonNull View view) {
                           WebActivity.start(Login2Activity.this, ServerUrl.defaultIp + "/agreent.html");
                       }

                       @Override
                       public void updateDrawState(@NonNull TextPaint ds) {
                           super.updateDrawState(ds);
                           ds.setColor(getResources().getColor(R.color.title_color));
                           ds.setUnderlineText(false);
                       }
                   }, 224, 230,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(@NonNull View view) {
                           WebActivity.start(Login2Activity.this, ServerUrl.defaultIp + "/privacy.html");
                       }

                       @Override
                       public void updateDrawState(@NonNull TextPaint ds) {
                           super.updateDrawState(ds);
                           ds.setColor(getResources().getColor(R.color.title_color));
                           ds.setUnderlineText(false);

                       }
                   }, 231, 237,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 点击时不显示高亮背景
        textView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, set just below, taps would not reach the ClickableSpan
        // onClick handlers.
        textView.setText(ss);

        // 设置ClickableSpan可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler through
        // Login2Activity_ViewBinding; the returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both views reach this method through the binder's debounced listeners.
     */
    @OnClick({R.id.cv_login_countdown, R.id.btn_login_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_login_countdown:
                if (etLoginPhone.getText().toString().length() != 11) {
                    // Puts the countdown view back to its reset state and shows an error instead
                    // of sending the SMS request.
                    cvLoginCountdown.resetState();
                    ToastUtils.show(R.string.common_phone_input_error);
                } else {
                    showLoading();
                    // The SMS request checks only the phone length; its body comes from
                    // setPublicInterfaceData(Constant.sendSms).
                    presenetr.getPostRequest(this, ServerUrl.sendSms, Constant.sendSms);
                }
                break;
            case R.id.btn_login_commit:
                // Read before the request so that setPublicInterfaceData sees the fresh value. The
                // code length is not checked in this branch.
                deviceId = getDeviceId(this);
                if (etLoginPhone.getText().toString().length() != 11) {
                    toast(R.string.common_phone_input_error);
                } else {
                    showLoading();
                    presenetr.getPostRequest(this, ServerUrl.login, Constant.login);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map;
        // Any request code other than the two handled returns null.
        switch (requestCode) {
            case Constant.sendSms:
                map = new HashMap<>();
                // The phone is trimmed for the SMS request but sent untrimmed as userphone for
                // login.
                map.put("loginName", etLoginPhone.getText().toString().trim());
                return map;
            case Constant.login:
                map = new HashMap<>();
                map.put("userphone", etLoginPhone.getText().toString());
                map.put("smscode", etLoginCode.getText().toString());
                map.put("deviceId", deviceId);
                return map;
            default:
                return null;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int requestCode) {
        switch (requestCode) {
            case Constant.sendSms:
                // Loading ends before parsing, and a status other than 200 gives no message.
                showComplete();
                StatusBean statusBean = GsonUtils.getPerson(json, StatusBean.class);
                if (statusBean.getStatus() == 200) {
                    ToastUtils.show(getString(R.string.common_code_send_hint));
                }
                break;
            case Constant.login:
                showComplete();
                UserBean userBean = GsonUtils.getPerson(json, UserBean.class);
                // On status 200, keep the data as JSON under the bean key, then sign into the chat
                // client with the user id. Any other status shows the server's msg.
                if (userBean.getStatus() == 200) {
                    UserBean.DataBean data = userBean.getData();
                    SPUtils.putString("bean",new Gson().toJson(data));
                    EMClient.getInstance().login(data.getId(), "YOUR_IM_PASSWORD", new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            // Runs only after the chat login succeeds: it loads contacts, groups
                            // and conversations, pushes the avatar and nickname, saves the user as
                            // a contact and sets the current user name.
                            DemoHelper.getInstance().asyncFetchContactsFromServer(null);
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            Log.e("sss", "success");
                            DemoHelper.getInstance().getUserProfileManager().uploadUserAvatar2(data.getHeadImg());
                            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(data.getNickname());
                            EaseUser easeUser = new EaseUser(data.getId());
                            easeUser.setAvatar(data.getHeadImg());
                            easeUser.setNickname(data.getNickname());
                            DemoHelper.getInstance().getModel().saveContact(easeUser);
                            DemoHelper.getInstance().setCurrentUserName(data.getId());
                            DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                            // Closes this screen and opens HomeActivity. The bean saved above
                            // stays stored even when the chat login fails.
                            finish();
                            startActivity(HomeActivity.class);
                            ToastUtils.show(userBean.getMsg());
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            // A chat login failure only logs and shows a fixed toast; the activity
                            // stays open.
                            Log.e("sss", "error" + message);
                            ToastUtils.show("用户不存在");

                        }
                    });
                } else {
                    ToastUtils.show(userBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String json, int requestCode) {
        // Shows the raw error text and ends the loading state, for either request code.
        ToastUtils.show(json);
        showComplete();
    }


    // 是否退出
    @Override
    public void onBackPressed() {
        // The first press only shows a toast. A press the helper counts as a double click sends
        // the task to the back and, 300 ms later, calls finishAllActivities.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            // 显示一个Toast
            toast(R.string.home_exit_hint);
            return;
        }
        // 退到后台，不销毁当前 Activity
        moveTaskToBack(false);
        // 延迟结束所有 Activity
        postDelayed(() -> {
            ActivityStackManager.getInstance().finishAllActivities();
        }, 300);
    }

    /**
     * 读取对话和加载所有对话
     */
    protected List<EMConversation> loadConversationList() {
        // 获取所有会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages size为0的conversation
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iterates under the map's own lock and skips conversations with no messages.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    // Each entry is paired with its last message time, which is the sort key.
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(),
                            conversation));
                }
            }
        }
        // A sort failure is printed, and the list is then returned in map iteration order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: for times 100 and 200, compare(100, 200) returns 1, so 200 sorts
        // ahead. Equal times, compared with equals on the Long values, return 0.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });

    }

    /**
     * 获取设备ID：以 "a" 开头，能读到 IMEI 时追加 "imei" 和 IMEI
     *
     * @param context
     * @return 设备ID
     */
    public static String getDeviceId(Context context) {
        // The result always starts with a. With IMEI 123 it becomes aimei123; with no IMEI or on
        // any exception it is just a.
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("a");
        try {
            //IMEI
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // This call can throw, for example SecurityException when phone-state permission is
            // missing; the catch turns that into the plain a result.
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append("imei");
                deviceId.append(imei);
                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId.toString();
    }
}
