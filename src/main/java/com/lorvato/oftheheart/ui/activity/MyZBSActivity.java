/*
 * Profile screen for the signed-in user. initData fills the views from the cached user bean, and
 * the click handler opens screens or an order list at a given tab. The online row opens a bottom
 * menu; a new choice is sent through PublicInterfaceePresenetr, which asks setPublicInterfaceData
 * for the body and then answers through onPublicInterfaceSuccess or onPublicInterfaceError with
 * the same request code. Online state lives in two places: the myOnline label, changed at once,
 * and the isOnline flag on the stored bean, flipped only on status 200. Failures restore the label
 * from that flag.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the current user's profile and order shortcuts, and toggles the online status through
 * request code Constant.updateIsOnline.
 */
public final class MyZBSActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.my_headimg)
    ImageView myHeadimg;
    @BindView(R.id.my_zbs_name)
    TextView myZbsName;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.my_txtflag)
    TextView myTxtflag;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.my_allorder)
    TextView myAllorder;
    @BindView(R.id.my_dzx)
    TextView myDzx;
    @BindView(R.id.my_dpj)
    TextView myDpj;
    @BindView(R.id.my_dtk)
    TextView myDtk;
    @BindView(R.id.my_about)
    TextView myAbout;
    @BindView(R.id.my_zbs_xingzuo)
    TextView myZbsXingzuo;
    @BindView(R.id.my_zbs_dj)
    TextView myZbsDj;
    @BindView(R.id.my_zbs_label)
    TextView myZbsLabel;
    @BindView(R.id.my_zbs_sex)
    ImageView myZbsSex;
    @BindView(R.id.my_fuwu)
    TextView myFuwu;
    @BindView(R.id.my_online)
    TextView myOnline;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    /**
     * Created in initView and created again in onResume if it is still null, so the toggle request
     * always has a presenter.
     */
    private PublicInterfaceePresenetr presenetr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_zbs;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        // Everything shown here is read from userBean().
        ImageLoader.with(MyZBSActivity.this).load(userBean().getHeadImg()).into(myHeadimg);
        myZbsName.setText(userBean().getNickname() + "");
        // An isOnline of 1 shows the first label and any other value shows the second; the error
        // paths below use the same mapping.
        myOnline.setText(userBean().getIsOnline() == 1 ? "在线" : "离线" + "");
        // The sex string is matched against two literal values, and equals on the literal also
        // handles null; any other value hides the icon.
        if ("女".equals(userBean().getSex())) {
            myZbsSex.setVisibility(View.VISIBLE);
            myZbsSex.setImageResource(R.mipmap.nv32);
        } else if ("男".equals(userBean().getSex())) {
            myZbsSex.setVisibility(View.VISIBLE);
            myZbsSex.setImageResource(R.mipmap.nan32);
        } else {
            myZbsSex.setVisibility(View.GONE);
        }
        myTxtflag.setText(userBean().getSignature() + "");
        // With the "0.0" pattern, 4.56 is formatted as "4.6" and 0.5 as "0.5"; a score of exactly
        // "0" is mapped to "0.0" by hand.
        DecimalFormat df = new DecimalFormat("0.0");
        myZbsDj.setText("" + ("0".equals(userBean().getGoodScore()) ? "0.0" : df.format(Double.parseDouble(userBean().getGoodScore()))));
        // The same score string drives the stars, so "0" gives an empty bar; a null or non-numeric
        // score throws NumberFormatException here or in the parse above.
        ratingbar1.setRating(Float.parseFloat(userBean().getGoodScore()));
        // An empty or null star value hides the row; its text is still set.
        if (TextUtils.isEmpty(userBean().getStar())) {
            myZbsXingzuo.setVisibility(View.GONE);
            myZbsXingzuo.setText("" + userBean().getStar());
        } else {
            myZbsXingzuo.setVisibility(View.VISIBLE);
            myZbsXingzuo.setText("" + userBean().getStar());
        }
        myZbsLabel.setText(userBean().getMainLabel() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The title bar's right action opens the personal data editor.
        startActivity(PersonalDataActivity.class);
    }

    @OnClick({R.id.my_allorder, R.id.my_dzx, R.id.my_dpj, R.id.my_dtk, R.id.my_about, R.id.ll_online, R.id.my_fuwu})
    public void onViewClicked(View view) {
        // The four order shortcuts map to tab indexes 0 to 3 in toOrder; the other ids open
        // screens or the online menu.
        switch (view.getId()) {
            case R.id.my_allorder:
                toOrder(0);
                break;
            case R.id.my_dzx:
                toOrder(1);
                break;
            case R.id.my_dpj:
                toOrder(2);
                break;
            case R.id.my_dtk:
                toOrder(3);
                break;
            case R.id.my_about:
                startActivity(FabufuwuActivity.class);
                break;
            case R.id.my_fuwu:
                startActivity(MyfuwuActivity.class);
                break;
            case R.id.ll_online:
                List<String> list = new ArrayList<>();
                list.add("在线");
                list.add("离线");
                new MenuDialog.Builder(this)
                        .setGravity(Gravity.BOTTOM)
                        .setList(list)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(BaseDialog dialog, int position, String string) {
                                // Choosing the label already shown sends nothing, so repeated
                                // picks cause no request.
                                if (!myOnline.getText().equals(string)) {
                                    // The label is changed before the server answers; a failed
                                    // request sets it back from the stored flag.
                                    myOnline.setText("" + string);
                                    showLoading();
                                    // The body for Constant.updateIsOnline holds only userid, not
                                    // the state that was picked.
                                    presenetr.getPostRequest(MyZBSActivity.this, ServerUrl.updateIsOnline, Constant.updateIsOnline);
                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The tab index travels as the int extra "flag".
     */
    private void toOrder(int type) {
        Intent intent = new Intent(this, MyOrder2Activity.class);
        intent.putExtra("flag", type);
        startActivity(intent);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // Returning null for any other code means this screen builds a body only for the online
        // toggle.
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case Constant.updateIsOnline:
                params.put("userid", userBean().getId());
                break;
            default:
                return null;
        }
        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        if (requestCode == Constant.updateIsOnline) {
            showComplete();
            StatusBean result = GsonUtils.getPerson(data, StatusBean.class);
            // On 200 the stored flag is flipped: 1 becomes 2 and any other value becomes 1, then
            // saved with setUserBean so later userBean() reads agree. Example: flag 1, label first
            // choice; picking the second sets the label, success stores 2, and initData would show
            // the second label too.
            if (result.getStatus() == 200) {
                ToastUtils.show(result.getMsg() + "");
                UserBean.DataBean dataBean = userBean();
                dataBean.setIsOnline(userBean().getIsOnline() == 1 ? 2 : 1);
                setUserBean(dataBean);

            } else {
                // A non-200 answer puts the label back to the unchanged stored flag.
                myOnline.setText(userBean().getIsOnline() == 1 ? "在线" : "离线");
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String data, int requestCode) {
        // Loading is closed for every code, but only the toggle's label is rolled back.
        showComplete();
        if (requestCode == Constant.updateIsOnline) {
            myOnline.setText(userBean().getIsOnline() == 1 ? "在线" : "离线");
        }
    }
}
