/*
 * Collects a qualification-review form and posts it to ServerUrl.updateRealAppUser. The form holds
 * real name, phone, birth date, QQ, WeChat, region plus street address, full/part-time, years of
 * work, ID-card front and back, and an optional case. onViewClicked either opens a picker (date
 * dialog, address dialog, or a bottom wheel popup) or, for the submit button, validates the fields
 * and starts request Constant.updateRealAppUser. setPublicInterfaceData builds the parameter map
 * for that same code, and onPublicInterfaceSuccess/onPublicInterfaceError close the loading state.
 * The ID-photo and case values arrive only through onActivityResult from ShenfenActivity and
 * ZhanbuAnliActivity, and they are kept in fields until submit.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.dialog.AddressDialog;
import com.lorvato.oftheheart.ui.dialog.DateDialog;
import com.lorvato.oftheheart.ui.dialog.WheelView;
import com.lorvato.oftheheart.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//资格审核
public final class ZigeShenheActivity extends MyActivity implements PublicInterfaceView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zige_shenhe;
    }
    /**
     * Created in initView and recreated in onResume if it is still null, so a request always has a
     * presenter to go through.
     */
    private PublicInterfaceePresenetr presenetr;
    @BindView(R.id.zgsh_commit)
    TextView zgshCommit;
    @BindView(R.id.et_nicheng)
    TextView etNicheng;
    @BindView(R.id.et_zsname)
    EditText etZsname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_csny)
    TextView etCsny;
    @BindView(R.id.et_qqh)
    EditText etQqh;
    @BindView(R.id.et_wxh)
    EditText etWxh;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_quanzhi)
    TextView tvQuanzhi;
    @BindView(R.id.tv_nianxian)
    TextView tvNianxian;
    @BindView(R.id.ll_shenfenrenzheng)
    LinearLayout llShenfenrenzheng;
    @BindView(R.id.ll_zhanbuanli)
    LinearLayout llZhanbuanli;
    @BindView(R.id.et_det_address)
    EditText etDetAddress;
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        // Defaults to 1 when the caller passes no "type" extra, and it is sent unchanged as the
        // "type" parameter of request Constant.updateRealAppUser.
        type=getIntent().getIntExtra("type",1);
        // Shows the stored nickname, or a fixed placeholder label when the nickname is empty or
        // null.
        etNicheng.setText(""+(TextUtils.isEmpty(userBean().getNickname())?"昵称":userBean().getNickname()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenetr==null){
            presenetr = new PublicInterfaceePresenetr(this);
        }
    }
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and attaches the click handlers; until this runs the view
        // fields are null.
        ButterKnife.bind(this);
    }
    /**
     * Starts empty and is only replaced by a request-2 result with result code 4, so a submission
     * without a case sends "".
     */
    private String anli="";
    /**
     * One handler for seven views; each case either validates and submits or opens the matching
     * picker or child screen.
     */
    @OnClick({R.id.zgsh_commit, R.id.et_csny, R.id.et_address, R.id.tv_quanzhi, R.id.tv_nianxian, R.id.ll_shenfenrenzheng,R.id.ll_zhanbuanli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zgsh_commit:
                // Checks run in a fixed order and stop at the first empty field with its own
                // toast; QQ and full/part-time are never checked, and the case is optional.
                if (TextUtils.isEmpty(etZsname.getText().toString())){
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCsny.getText().toString())){
                    ToastUtils.show("请选择出生年月");
                    return;
                }
                if (TextUtils.isEmpty(etWxh.getText().toString())){
                    ToastUtils.show("请输入微信号");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())){
                    ToastUtils.show("请输入所在地");
                    return;
                }
                if (TextUtils.isEmpty(etDetAddress.getText().toString())){
                    ToastUtils.show("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(tvNianxian.getText().toString())){
                    ToastUtils.show("请输入从业时间");
                    return;
                }
                // cardFront and cardBack are null until ShenfenActivity returns, and
                // TextUtils.isEmpty treats null as empty, so both photos block submission until
                // set.
                if (TextUtils.isEmpty(cardFront)){
                    ToastUtils.show("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(cardBack)){
                    ToastUtils.show("请上传身份证反面照");
                    return;
                }
                // Loading is shown here and hidden by showComplete in both the success and the
                // error callback.
                showLoading();
                // Code Constant.updateRealAppUser must match the case in setPublicInterfaceData and
                // in onPublicInterfaceSuccess, or no parameters are built and no result is handled.
                presenetr.getPostHeaderRequest(this, ServerUrl.updateRealAppUser, Constant.updateRealAppUser);
                break;
            case R.id.et_csny:
                new DateDialog.Builder(this)
                        // 标题可以不用填写
                        .setTitle(getString(R.string.date_title))
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 设置默认显示的年份
                        .setYear(1995)
                        // 设置默认显示的月份
                        .setMonth(2)
                        // 取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        // 设置日期监听
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // Fields are joined without zero padding, e.g. year 1995, month 2,
                                // day 5 gives "1995-2-5".
                                etCsny.setText(year+"-"+month+"-"+day);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }

                        })
                        .show();
                break;
            case R.id.et_address:
                new AddressDialog.Builder(this)
                        // 设置监听
                        .setListener(new AddressDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String area) {
                                // Parts are joined with no separator, e.g. province "A", city "B",
                                // area "C" gives "ABC".
                                etAddress.setText("" + province + city + area);

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_quanzhi:
                List<String> data=new ArrayList<>();
                data.add("全职");
                data.add("兼职");
                showNoneEffect(data,1);
                break;
            case R.id.ll_shenfenrenzheng:
                // Request code 1 is only honoured together with result code 3 in onActivityResult.
                startActivityForResult(new Intent(this,ShenfenActivity.class),1);
                break;
            case R.id.ll_zhanbuanli:
                startActivityForResult(new Intent(this,ZhanbuAnliActivity.class),2);
                break;
            case R.id.tv_nianxian:
                List<String> data1=new ArrayList<>();
                // Builds 20 labels, "1年" through "20年", which is the text later sent as job_year.
                for (int i=1;i<=20;i++){
                    data1.add(i+"年");
                }
                showNoneEffect(data1,2);
                break;
        }
    }
    /**
     * Set together from one ShenfenActivity result; both must be non-empty before submit proceeds.
     */
    private String cardFront;
    private String cardBack;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, such as backing out of the child screen, leaves
        // the earlier values unchanged.
        if (requestCode==1&&resultCode==3){
            cardFront = data.getStringExtra("result1");
            cardBack = data.getStringExtra("result2");
            L.e(""+cardFront);
            L.e(""+cardBack);
        }
        if (requestCode==2&&resultCode==4){
            anli = data.getStringExtra("result1");
            L.e(""+anli);
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requesCode) {
        Map<String, Object> param = new HashMap<>();
        switch (requesCode) {
            case Constant.updateRealAppUser:
                //实名认证
                param.put("userid",userBean().getId());
                param.put("type",type);
                param.put("realname",etZsname.getText().toString());
                param.put("phone",etPhone.getText().toString());
                // QQ is optional and is sent as an empty string when blank.
                param.put("qqno",TextUtils.isEmpty(etQqh.getText().toString())?"":etQqh.getText().toString());
                param.put("wecahtno",etWxh.getText().toString());
                // Region and street text are joined with no separator.
                param.put("address",etAddress.getText().toString()+etDetAddress.getText().toString());
                param.put("job_year",tvNianxian.getText().toString());
                param.put("birthday",etCsny.getText().toString());
                param.put("job_type",tvQuanzhi.getText().toString());
                param.put("idcard_front",cardFront);
                param.put("idcard_back",cardBack);
                param.put("job_case",!TextUtils.isEmpty(anli)?anli:"");
                return param;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requesCode) {
        switch (requesCode) {
            case Constant.updateRealAppUser:
                showComplete();
                // Status 200 shows the server message and closes the screen; any other status
                // shows the message and keeps the form for another try.
                StatusBean statusBean= GsonUtils.getPerson(result,StatusBean.class);
                if (statusBean.getStatus()==200){
                    ToastUtils.show(""+statusBean.getMsg());
                    finish();
                }else {
                    ToastUtils.show(""+statusBean.getMsg());
                }
                break;

        }
    }

    @Override
    public void onPublicInterfaceError(String result, int requesCode) {
        // Only hides loading; nothing is shown to the user and the form stays filled.
        showComplete();
    }
    /**
     * Replaced on every showNoneEffect call; the cancel, confirm and dismiss listeners act on
     * whichever popup is stored here at the time they run.
     */
    private PopupWindow popupWindow;
    //1,全职/兼职；2，从业时间
    private void showNoneEffect(List<String> data,int popupType) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = layoutInflater.inflate(R.layout.popu_select,null,false);

        //实例化popupWindow
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置 属性
        //焦点
        selectedQuanzhi=data.get(0);
        // Both selections start on each open at the first entry, which the wheel shows first, so
        // a confirm before the wheel listener fires writes that entry rather than an earlier choice.
        selectedNianxian=data.get(0);
        // Must follow the PopupWindow creation, because it installs the dismiss listener on the
        // popup stored in the field.
        setTransparentBg();

        TextView popu_cancel=customView.findViewById(R.id.popu_cancel);
        popu_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView popu_confirm=customView.findViewById(R.id.popu_confirm);
        popu_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any popupType other than 1 or 2 leaves confirm doing nothing, not even dismissing.
                if (popupType==1){
                    tvQuanzhi.setText(""+selectedQuanzhi);
                    popupWindow.dismiss();
                }else if (popupType==2){
                    tvNianxian.setText(""+selectedNianxian);
                    popupWindow.dismiss();
                }
            }
        });
        WheelView wheelView=customView.findViewById(R.id.popu_wheel);
        wheelView.setOffset(1);
        wheelView.setItems(data);
        // The wheel starts on the first entry of data, e.g. "全职" or "1年".
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                if (popupType==1){
                    selectedQuanzhi=item;
                }else if (popupType==2){
                    selectedNianxian=item;
                }
            }
        });
        //显示popupWindow
        final View rootview = LayoutInflater.from(this).inflate(R.layout.activity_zige_shenhe, null);
        // Shows the popup along the bottom edge, full width, with no offset.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Dims the whole window to 70% opacity while the popup is open and restores it to 1 on any
     * dismissal, whether by cancel, by confirm or otherwise.
     */
    private void setTransparentBg() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }
    /**
     * selectedQuanzhi belongs to the full/part-time wheel (popupType 1) and selectedNianxian to the years wheel
     * (popupType 2).
     */
    private String selectedQuanzhi;
    private String selectedNianxian;

}
