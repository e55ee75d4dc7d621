/*
 * Shows one profile with its service list and paged reviews, and lets the viewer follow it or pick
 * a service in an order popup. Each onResume rebuilds both list adapters, resets page to 1, and
 * sends the header request and the first review request through the presenter. The request code
 * handed to the presenter selects both the parameters built in setPublicInterfaceData and the
 * branch taken in onPublicInterfaceSuccess or onPublicInterfaceError. The header response fills
 * the views and copies the services into popList, whose check flags the popup reads and changes.
 * Reviews build up in list, and page tracks the last page asked for.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.image.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.PopzbsCenterBean;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.bean.ZhanbushiCenterBean;
import com.lorvato.oftheheart.bean.ZhanbushiCenterPingjiBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.MyZbsgrzyAdapter;
import com.lorvato.oftheheart.ui.adapter.MyZbsgrzyPinglunAdapter;
import com.lorvato.oftheheart.ui.adapter.ZhanbsCenterPopAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile page for one user whose id arrives as the "id" intent extra. The header data comes from
 * request Constant.selectConsultorByUserid, the review list from Constant.selectConsultEvaByUserid
 * (first page) and Constant.update (next page), and the follow toggle from
 * Constant.fousUserByUserid. These codes tie setPublicInterfaceData to onPublicInterfaceSuccess, so
 * a new request needs a case in both.
 */
public final class ZhanbushiGerenzhuyeActivity extends MyActivity implements PublicInterfaceView , BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.zbsgrzy_recycler)
    RecyclerView zbsgrzyRecycler;
    @BindView(R.id.yhpl_recycler)
    RecyclerView yhplRecycler;
    @BindView(R.id.zbszx_img)
    ImageView zbszxImg;
    @BindView(R.id.zbszx_name)
    TextView zbszxName;
    @BindView(R.id.zbszx_xz)
    TextView zbszxXz;
    @BindView(R.id.zbszx_label)
    TextView zbszxLabel;
    @BindView(R.id.zbszx_qm)
    TextView zbszxQm;
    @BindView(R.id.zbszx_gz)
    TextView zbszxGz;
    @BindView(R.id.zbszx_consultnum)
    TextView zbszxConsultnum;
    @BindView(R.id.zbszx_goodRate)
    TextView zbszxGoodRate;
    @BindView(R.id.zbszx_logintime)
    TextView zbszxLogintime;
    @BindView(R.id.zbszx_liji)
    LinearLayout zbszxLiji;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Set only by a status-200 header response, so it stays null until one arrives; the popup's
     * chat fallback reads it.
     */
    private ZhanbushiCenterBean.DataBean.UserBean user;
    /**
     * Replaced with the header response's list, which may be null; it and popList share the same
     * index order.
     */
    private List<ZhanbushiCenterBean.DataBean.ConsultInfoBean> consultInfo = new ArrayList<>();
    private MyZbsgrzyAdapter adapter;
    private String id;
    private MyZbsgrzyPinglunAdapter pinglunAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private PopupWindow popupWindow;
    @BindView(R.id.wufuwu)
    TextView wufuwu;
    /**
     * Copies of the services, one per consultInfo entry at the same index, with a check flag
     * marking the chosen one.
     */
    List<PopzbsCenterBean.DataBean.ConsultInfoBean> popList = new ArrayList<>();//pop集合
    /**
     * Review rows shown by pinglunAdapter: replaced by a first-page response and appended to by a
     * next-page response.
     */
    List<ZhanbushiCenterPingjiBean.DataBean> list = new ArrayList<>();//评价数组
    @BindView(R.id.wupinglun)
    TextView wupinglun;
    @BindView(R.id.zbszx_sex)
    ImageView zbszxSex;
    @BindView(R.id.tv_zbszx_liji)
    TextView tvZbszxLiji;
    /**
     * Review page number, starting at 1. It is reset to 1 on refresh and on resume, and each
     * load-more raises it before Constant.update is sent.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanbushigerenzhuye;
    }

    @Override
    protected void initView() {
        zbsgrzyRecycler.setFocusable(false);
        yhplRecycler.setFocusable(false);
        presenetr = new PublicInterfaceePresenetr(this);
    }

    /**
     * Reads the profile id and attaches the pull handlers; the data itself is first requested in
     * onResume.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // A pull-to-refresh reloads only the first review page; the header is not requested again.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // The refresh animation ends after a fixed 1000 ms delay, without waiting for the
                // response.
                refreshLayout.finishRefresh(1000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is built, because the Constant.update map
                // reads page. For example, after the first page loads, page becomes 2 and the
                // request asks for rows 11 to 20. A failed request rolls page back.
                page++;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectConsultEvaByUserid, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Runs on every return to the screen, so the lists and review paging always start fresh here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the presenter present even if onResume runs without initView having set it.
        if (presenetr == null){
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // New adapters each time, so stale rows from an earlier visit are dropped before the
        // responses arrive.
        zbsgrzyRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyZbsgrzyAdapter(this);
        zbsgrzyRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        yhplRecycler.setLayoutManager(new LinearLayoutManager(this));
        pinglunAdapter = new MyZbsgrzyPinglunAdapter(this);
        yhplRecycler.setAdapter(pinglunAdapter);
        // Back to the first page, because the request below replaces the review list rather than
        // appending.
        page = 1;
        // The loading indicator is cleared by showComplete in the header branch or in
        // onPublicInterfaceError.
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectConsultorByUserid, Constant.selectConsultorByUserid);
        getData();
    }

    /**
     * Requests the first review page under the code that makes the success handler replace the
     * list.
     */
    private void getData() {
        presenetr.getPostRequest(this, ServerUrl.selectConsultEvaByUserid, Constant.selectConsultEvaByUserid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns the POST parameters for a request code; an unknown code gives null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case Constant.selectConsultorByUserid:
                map.put("userid", id);
                // uid is the signed-in user's id, so the header response can report whether that
                // user follows this profile.
                map.put("uid", userBean().getId());
                break;
            case Constant.selectConsultEvaByUserid:
            // Both review codes send the same fields; only the code decides later whether rows
            // replace or extend list.
            case Constant.update:
                map.put("userid", id);
                map.put("page",page);
                map.put("rows",10);
                break;
            case Constant.fousUserByUserid:
                // The signed-in user is the follower and the profile id is the one being followed.
                map.put("userid", userBean().getId());
                map.put("counselorid", id);
                break;
            default:
                return null;
        }
        return map;
    }

    /**
     * Parses the JSON for the request code; a status other than 200 leaves the shown data
     * unchanged.
     */
    @Override
    public void onPublicInterfaceSuccess(String json, int what) {
        switch (what) {
            case Constant.selectConsultorByUserid:
                // Called before the status check, so the loading indicator clears on a failed
                // status too.
                showComplete();
                ZhanbushiCenterBean zhanbushiCenterBean = GsonUtils.getPerson(json, ZhanbushiCenterBean.class);
                if (zhanbushiCenterBean.getStatus() == 200) {
                    user = zhanbushiCenterBean.getData().getUser();
                    ImageLoader.with(this).load(user.getHeadImg())
                            .error(getResources().getDrawable(R.drawable.ic_head_placeholder))
                            .placeholder(getResources().getDrawable(R.drawable.ic_head_placeholder))
                            .circle().into(zbszxImg);//头像
                    // Online status 1 shows the consult label; any other value shows the resting
                    // label.
                    if (user.getIsOnline() == 1){
                        tvZbszxLiji.setText("立即咨询");
                    }else {
                        tvZbszxLiji.setText("休息中（请留言）");

                    }
                    // String concatenation turns a null value into the text "null" rather than
                    // throwing.
                    zbszxName.setText(user.getNickname() + "");
                    // Either of two fixed values picks its icon and shows the view; any other
                    // value, null included, hides it.
                    if ("女".equals(user.getSex())){
                        zbszxSex.setImageResource(R.mipmap.nv32);
                        zbszxSex.setVisibility(View.VISIBLE);
                    }else if ("男".equals(user.getSex())){
                        zbszxSex.setVisibility(View.VISIBLE);
                        zbszxSex.setImageResource(R.mipmap.nan32);
                    }else {
                        zbszxSex.setVisibility(View.GONE);
                    }
                    // An empty or null star hides the view; its text is still set.
                    if(TextUtils.isEmpty(user.getStar())){
                        zbszxXz.setVisibility(View.GONE);
                        zbszxXz.setText(user.getStar()+"");
                    }else{
                        zbszxXz.setVisibility(View.VISIBLE);
                        zbszxXz.setText(user.getStar() + "");
                    }

                    zbszxLabel.setText(user.getMainLabel() + "");
                    zbszxQm.setText(user.getSignature() + "");
                    zbszxConsultnum.setText(user.getConsultNum() + "");
                    zbszxGoodRate.setText(user.getGoodRate() + "");
                    zbszxLogintime.setText(user.getLoginTime() + "");
                    // An is_focus value of 2 means "not followed". Any other value shows the
                    // followed label, and the Constant.fousUserByUserid handler later toggles
                    // between the two labels by comparing their text.
                    if (zhanbushiCenterBean.getData().getIs_focus() == 2) {
                        zbszxGz.setText("关注");
                    } else {
                        zbszxGz.setText("已关注");
                    }
                    // The no-service hint shows for a null or empty list.
                    if (zhanbushiCenterBean.getData().getConsultInfo() == null || zhanbushiCenterBean.getData().getConsultInfo().size() == 0){
                        wufuwu.setVisibility(View.VISIBLE);
                    }else {
                        wufuwu.setVisibility(View.GONE);
                    }
                    consultInfo = zhanbushiCenterBean.getData().getConsultInfo();
                    adapter.setNewData(consultInfo);

                    // popList is rebuilt from scratch, dropping any choice made in an earlier
                    // popup.
                    if (popList != null) {
                        popList.clear();
                    }
                    // The loop condition also guards a null consultInfo, leaving popList empty.
                    for (int i = 0; consultInfo != null && i < consultInfo.size(); i++) {//赋值给pop
                        PopzbsCenterBean.DataBean.ConsultInfoBean bean = new PopzbsCenterBean.DataBean.ConsultInfoBean();
                        // The first service starts checked, so with 3 services the flags are true,
                        // false, false.
                        if (i == 0) {
                            bean.setCheck(true);
                        } else {
                            bean.setCheck(false);
                        }
                        bean.setConsultNum(consultInfo.get(i).getConsultNum());
                        bean.setContent(consultInfo.get(i).getContent());
                        bean.setCtime(consultInfo.get(i).getCtime());
                        bean.setId(consultInfo.get(i).getId());
                        bean.setImgUrl(consultInfo.get(i).getImgUrl());
                        bean.setLabel(consultInfo.get(i).getLabel());
                        bean.setMainLabel(consultInfo.get(i).getMainLabel());
                        bean.setMoney(consultInfo.get(i).getMoney());
                        bean.setStatus(consultInfo.get(i).getStatus());
                        bean.setTitle(consultInfo.get(i).getTitle());
                        bean.setUserid(consultInfo.get(i).getUserid());
                        popList.add(bean);
                    }

                }
                break;
            case Constant.fousUserByUserid://关注
                // Clears the loading shown by the follow tap.
                showComplete();
                StatusBean statusBean = GsonUtils.getPerson(json, StatusBean.class);
                if (statusBean.getStatus() == 200) {
                    // The follow state is held only in the button label. A successful
                    // Constant.fousUserByUserid response flips whichever label is currently shown.
                    if ("关注".equals(zbszxGz.getText().toString())) {
                        zbszxGz.setText("已关注");
                    } else {
                        zbszxGz.setText("关注");
                    }
                }
                break;
            // Reviews have no showComplete here; their loading state is not tied to these
            // requests.
            case Constant.selectConsultEvaByUserid://加载评论
            case Constant.update://加载更多评论
                ZhanbushiCenterPingjiBean zhanbushiCenterPingjiBean = GsonUtils.getPerson(json, ZhanbushiCenterPingjiBean.class);
                if (zhanbushiCenterPingjiBean.getStatus() == 200) {
                    if (what == Constant.selectConsultEvaByUserid) {
                        // The first page takes over the parsed list object, which later pages
                        // append to.
                        list = zhanbushiCenterPingjiBean.getData();
                        if (list == null || list.size() == 0){
                            wupinglun.setVisibility(View.VISIBLE);
                        }else {
                            wupinglun.setVisibility(View.GONE);
                        }
                        pinglunAdapter.setNewData(list);
                    } else if (what == Constant.update) {
                       // A null page is skipped, leaving the rows and page as they were.
                       if (zhanbushiCenterPingjiBean.getData() != null){
                           list.addAll(zhanbushiCenterPingjiBean.getData());
                           pinglunAdapter.setNewData(list);
                       }
                    }
                } else {
                    // Any non-200 review response lowers page by one, for the first page as well
                    // as later ones.
                    page--;
                }
                break;
        }
    }

    /**
     * Only a failed next-page request rolls page back; every failure clears the loading indicator.
     */
    @Override
    public void onPublicInterfaceError(String message, int what) {
        if (what == Constant.update) {
            page--;
        }
        showComplete();
    }

    /**
     * Bound by the generated view binding to the follow label and the consult row.
     */
    @OnClick({R.id.zbszx_gz, R.id.zbszx_liji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zbszx_gz:
                // The follow request uses the header variant of the presenter call; its response
                // flips the label text.
                showLoading();
                presenetr.getPostHeaderRequest(this, ServerUrl.fousUserByUserid, Constant.fousUserByUserid);//关注
                break;
            case R.id.zbszx_liji:
                // The chat goes to the profile's own id, which the Constant.selectConsultorByUserid
                // response's user carries too, so a tap works before that response or after a
                // failed one.
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", id));
                Log.e("sss",id);

                break;
        }
    }
    /**
     * Builds and shows the order popup over popList, with the checked entry's price on the commit
     * button.
     */
    private void showNoneEffect() {
        final View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popuwindow_lijizixun,null,false);
        //创建PopupWindow
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // Must come after popupWindow is assigned, because it attaches the dismiss listener to
        // that popup.
        setTransparentBg();
        final TextView pop_zhifu = contentView.findViewById(R.id.pop_zbscen_commit);
        // The label shows the last checked entry's money; with no entries it keeps its layout
        // text.
        for (int i = 0; i < popList.size(); i++) {
            if (popList.get(i).isCheck()) {
                pop_zhifu.setText("合计：￥" + popList.get(i).getMoney() + "        立即下单");
            }
        }
        RecyclerView poprecyler = contentView.findViewById(R.id.pop_zbscen_rexyxler);

        ImageView pop_close = contentView.findViewById(R.id.pop_zbscen_close);
        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        poprecyler.setLayoutManager(new LinearLayoutManager(this));
        ZhanbsCenterPopAdapter poAdapter = new ZhanbsCenterPopAdapter(this);
        poprecyler.setAdapter(poAdapter);
        poAdapter.setNewData(popList);
        poAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < popList.size(); i++) {
                    if (position == i){
                        popList.get(i).setCheck(true);
                        pop_zhifu.setText("合计：￥" + popList.get(i).getMoney() + "        立即下单");
                    }else {
                        popList.get(i).setCheck(false);
                    }
                }
                poAdapter.setNewData(popList);
            }
        });

        pop_zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first also restores the window alpha through the dismiss listener.
                popupWindow.dismiss();
                boolean checked = false;
                int checkedIndex = 0;
                // The last checked entry wins; with nothing checked, checkedIndex stays 0 but is
                // not used.
                for (int i = 0; i < popList.size(); i++) {
                    if (popList.get(i).isCheck()) {
                        checked = true;
                        checkedIndex = i;
                    }
                }
                if (checked) {
                    Intent intent = new Intent(ZhanbushiGerenzhuyeActivity.this, ZhanbushiCenterOrderInfoActivity.class);
                    intent.putExtra("name", zbszxName.getText().toString());
                    // Passes the chosen copied service to the order screen together with the shown
                    // name.
                    intent.putExtra("data", popList.get(checkedIndex));
                    startActivity(intent);
                }else {
                    // Without a checked service the button opens chat with the profile's user
                    // instead of an order.
                    startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", user.getId()));
                }
            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_zhanbushigerenzhuye,null);
        // Anchored to the bottom of the screen with no offset.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Dims the whole activity window to 0.7 alpha while the popup is up and sets it back to 1.0
     * when it closes.
     */
    private void setTransparentBg() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * A tap on a service row checks the matching popList entry; the positions line up because both
     * lists follow consultInfo's order.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < popList.size(); i++) {
            if (position == i){
                popList.get(i).setCheck(true);
            }else {
                popList.get(i).setCheck(false);
            }
        }
        // For example, tapping row 2 of 3 leaves flags false, true, false and the popup opens with
        // row 2's price.
        showNoneEffect();
    }
}
