/*
 * Shows a paged list of consultants with three sort tabs and a category dropdown opened from the
 * title bar. All requests go through one presenter, which reads parameters from
 * setPublicInterfaceData and returns results to onPublicInterfaceSuccess or
 * onPublicInterfaceError. initView requests the categories once. onResume, pull-to-refresh, tab
 * taps and popup choices reset page to 1 and reload, while load-more raises page and appends. The
 * fields type, typeid and page are read when a request is built, so each handler sets them before
 * it calls getData().
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZixundatingBean;
import com.lorvato.oftheheart.bean.ZixundatingFenleiBean;
import com.lorvato.oftheheart.bean.ZixundatingFenleiBean2;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.ZixundatingAdapter;
import com.lorvato.oftheheart.ui.adapter.ZixundtFenleiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Consultant lobby list screen. One request code names each call: Constant.selectTypeData loads the
 * category list, Constant.selectConsultorLobby loads page 1 and replaces the list, and
 * Constant.update appends the next page. Every call sends the current type, typeid and page, so
 * those fields must be set before getData() runs.
 */
public final class ZixundatingActivity  extends MyActivity implements PublicInterfaceView {

    /**
     * Package-private so the generated ZixundatingActivity_ViewBinding can assign it when
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.zsds_recycler)
    RecyclerView zsdsRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.zixundt_type1)
    TextView zixundtType1;
    @BindView(R.id.zixundt_type2)
    TextView zixundtType2;
    @BindView(R.id.zixundt_type3)
    TextView zixundtType3;
    /**
     * The list on screen: item clicks read ids from it by position, so it must stay the list the
     * adapter holds.
     */
    List<ZixundatingBean.DataBean> data1 = new ArrayList<>();
    private ZixundatingAdapter zixundatingAdapter;
    private PublicInterfaceePresenetr presenetr;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow2;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    @BindView(R.id.zxdt_title)
    TitleBar zxdtTitle;


    /**
     * Category choices for the title popup. Index 0 is the "全部" entry with an empty id, and the
     * selectTypeData result fills the list; each pick in the popup rebuilds it to move the select
     * flag.
     */
    private List<ZixundatingFenleiBean2> listfl=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zixundating;
    }

    /**
     * Sent as "type": values 1 to 3 come from the first tab's popup, and 4 and 5 come from the
     * second and third tabs.
     */
    private int type = 1;
    /**
     * One-based page number, sent with a fixed page size of 10 rows.
     */
    private int page = 1;
    /**
     * True while the category popup is closed, so the next title tap opens it.
     */
    private boolean isShow=true;
    /**
     * Tabs 2 and 3 set this to 1, so the next tap on tab 1 reloads with type 1 instead of opening
     * the popup.
     */
    private int zxdt=0;//0：第一个标签已选中，再次点击时弹出筛选框
    /**
     * Empty means all categories; otherwise it holds the chosen category's name, taken from
     * listfl.
     */
    private String typeid="";

    @Override
    protected void initView() {
        // onResume creates a presenter only if this has not yet run.
        presenetr = new PublicInterfaceePresenetr(this);
        zsdsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zixundatingAdapter = new ZixundatingAdapter(this.getActivity());
        zsdsRecycler.setAdapter(zixundatingAdapter);
        // Until this result arrives, listfl is empty, so the title popup shows an empty grid.
        presenetr.getPostRequest(this, ServerUrl.selectTypeData, Constant.selectTypeData);
        zixundatingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to login; logged-in users open the profile, passing the id from
                // data1 at the clicked position.
                if (!isLogin()) {
                    startActivity(Login2Activity.class);
                    return;
                }
                Intent intent = new Intent(ZixundatingActivity.this, ZhanbushiGerenzhuyeActivity.class);
                intent.putExtra("id", data1.get(position).getId());
                startActivity(intent);
            }
        });
        // The arrow suffix marks the popup state; onTitleClick and the popup's dismiss listener
        // strip it and re-add the right one.
        setTitle("咨询分类 ▾");
    }

    @Override
    protected void initData() {
        // Refresh reloads page 1 under the replacing request code; finishRefresh(1000) ends the
        // spinner after a delay, whether or not the response has come.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request and rolled back if it fails, so a
                // failed load asks for that page again on the next try.
                page++;
                // Same URL as getData() but with Constant.update, so the result is appended, and
                // without showLoading.
                presenetr.getPostRequest(ZixundatingActivity.this, ServerUrl.selectConsultorLobby, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void getData() {
        // Each handled success code and onPublicInterfaceError call showComplete, which ends this
        // loading state.
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectConsultorLobby, Constant.selectConsultorLobby);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Reloads page 1 on every resume, for example after returning from login or a profile,
        // keeping the current type and typeid.
        page = 1;
        getData();
    }

    @Override
    public void onTitleClick(View v) {
        super.onTitleClick(v);
        // Both arrows are stripped so the bare title, a category name after a pick, can take a new
        // suffix.
        String title = getTitle().toString().replace("▴", "").replace("▾", "");
        // Closes the popup when it is open; otherwise, including when popupWindow2 is still null,
        // it opens a new one.
        if (!isShow && popupWindow2 != null) {
            setTitle(title + "▾");
            if (popupWindow2 != null) {
                popupWindow2.dismiss();
            }
            isShow=true;
        } else {
            setTitle(title + "▴");
            isShow=false;
            // Builds a new PopupWindow each time, replacing the one in popupWindow2.
            showNoneEffect2();
        }
    }







    /**
     * Tab 1 uses type 1 to 3 and opens a popup when tapped while already selected; tabs 2 and 3
     * set type to 4 or 5 and reload at once.
     */
    @OnClick({R.id.zixundt_type1, R.id.zixundt_type2, R.id.zixundt_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zixundt_type1:
                zixundtType1.setTextColor(getResources().getColor(R.color.colorPrimary));
                zixundtType2.setTextColor(getResources().getColor(R.color.textColor));
                zixundtType3.setTextColor(getResources().getColor(R.color.textColor));
                page = 1;
                // Example: on tab 2 (zxdt 1), tapping tab 1 sets type 1, reloads and sets zxdt to
                // 0; a second tap on tab 1 then opens the popup. page is already 1 for the popup's
                // reload.
                if (zxdt == 0) {
                    showNoneEffect();
                } else {
                    // Coming back to tab 1 starts at type 1, not at the last popup choice.
                    type = 1;
                    getData();
                }
                zxdt=0;

                break;
            case R.id.zixundt_type2:
                type = 4;
                zxdt=1;
                page = 1;
                zixundtType1.setTextColor(getResources().getColor(R.color.textColor));
                zixundtType2.setTextColor(getResources().getColor(R.color.colorPrimary));
                zixundtType3.setTextColor(getResources().getColor(R.color.textColor));
                getData();

                break;
            case R.id.zixundt_type3:
                type = 5;
                zxdt=1;
                page = 1;
                zixundtType1.setTextColor(getResources().getColor(R.color.textColor));
                zixundtType2.setTextColor(getResources().getColor(R.color.textColor));
                zixundtType3.setTextColor(getResources().getColor(R.color.colorPrimary));
                getData();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ZixundatingActivity_ViewBinding, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int function) {
        // Both page requests send identical parameters except page, so load-more continues the
        // same type and typeid filter.
        Map<String, Object> map = new HashMap<>();
        switch (function) {
            case Constant.selectConsultorLobby:
            case Constant.update:
                map.put("type", type);
                map.put("typeid", typeid);
                map.put("page", page);
                map.put("rows", 10);
                break;
            default:
                // Returns null for Constant.selectTypeData, so the category request sends no
                // parameters.
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int function) {
        switch (function) {
            case Constant.selectConsultorLobby:
                showComplete();
                ZixundatingBean bean = GsonUtils.getPerson(data, ZixundatingBean.class);
                // A status other than 200 leaves the list and the empty view as they were.
                if (bean.getStatus() == 200) {
                    // Null or empty data shows the empty view in place of the refresh layout;
                    // data1 itself is not cleared.
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        llNullStatus.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        // Replaces the reference so that later appends from code Constant.update go
                        // into the list the adapter was given.
                        data1 = bean.getData();
                        zixundatingAdapter.setNewData(data1);
                    } else {
                        llNullStatus.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                    }
                }
                break;
            case Constant.update:
                showComplete();
                ZixundatingBean bean2 = GsonUtils.getPerson(data, ZixundatingBean.class);
                // A status other than 200 rolls page back, the same as a network error in
                // onPublicInterfaceError.
                if (bean2.getStatus() == 200) {
                    // After addAll, setNewData is given the same list, which refreshes the whole
                    // adapter.
                    if (bean2.getData() != null) {
                        data1.addAll(bean2.getData());
                        zixundatingAdapter.setNewData(data1);
                    }
                } else {
                    page--;
                }
                break;
            case Constant.selectTypeData:

                showComplete();
                ZixundatingFenleiBean bean3 = GsonUtils.getPerson(data, ZixundatingFenleiBean.class);
                // Rebuilds listfl from scratch: first the selected "全部" entry, then one unselected
                // entry per server category. For example, categories A and B give [全部*, A, B].
                // Concatenating with "" turns a null field into the text "null".
                if (bean3.getStatus() == 200) {
                    List<ZixundatingFenleiBean.DataBean> data3 = bean3.getData();
                  ZixundatingFenleiBean2 bean32=new ZixundatingFenleiBean2();
                    listfl=new ArrayList<>();
                    bean32.setName("全部");
                    bean32.setCtime("");
                    bean32.setId("");
                    bean32.setStatus(1);
                    bean32.setImg("");
                    bean32.setSelect(true);
                    listfl.add(bean32);

                    if (data3!=null){
                        for (int i = 0; i < data3.size(); i++) {
                            ZixundatingFenleiBean2 bean33 = new ZixundatingFenleiBean2();
                            bean33.setName(""+data3.get(i).getName());
                            bean33.setCtime(""+data3.get(i).getCtime());
                            bean33.setId(""+data3.get(i).getId());
                            bean33.setStatus(1);
                            bean33.setImg(""+data3.get(i).getImg());
                            bean33.setSelect(false);
                            listfl.add(bean33);
                        }
                    }



                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String data, int function) {
        // Only load-more failures roll page back; any other failure just ends the loading state.
        if (function == Constant.update) {
            page--;
        }
        showComplete();
    }

    /*
    * 显示没有动画的popupWindow
    * */
    private void showNoneEffect() {
        // A new popup on every call; the last constructor argument makes it focusable, so a touch
        // outside dismisses it.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popuwindow_zxdting, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        LinearLayout pp_zxdt_lin1=contentView.findViewById(R.id.pp_zxdt_lin1);
        TextView tv1=contentView.findViewById(R.id.pp_zxdt_tv1);
        ImageView iv1=contentView.findViewById(R.id.pp_zxdt_iv1);
        LinearLayout pp_zxdt_lin2=contentView.findViewById(R.id.pp_zxdt_lin2);
        TextView tv2=contentView.findViewById(R.id.pp_zxdt_tv2);
        ImageView iv2=contentView.findViewById(R.id.pp_zxdt_iv2);
        LinearLayout pp_zxdt_lin3=contentView.findViewById(R.id.pp_zxdt_lin3);
        TextView tv3=contentView.findViewById(R.id.pp_zxdt_tv3);
        ImageView iv3=contentView.findViewById(R.id.pp_zxdt_iv3);

        // The tick shows the current type only for values 1 to 3; tab 1 resets type to 1 before a
        // popup can open.
        if (type==1){
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        }else if (type==2){
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        }else if (type==3){
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.VISIBLE);
        }

        // Each row keeps zxdt at 0 so tab 1 stays in popup mode, reloads using the page 1 set by
        // the tab tap, and dismisses the popup.
        pp_zxdt_lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=1;
                zxdt=0;
                getData();
                tv1.setTextColor(getResources().getColor(R.color.textColor));
                tv2.setTextColor(getResources().getColor(R.color.gray));
                tv3.setTextColor(getResources().getColor(R.color.gray));

                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
                popupWindow.dismiss();
            }
        });
        pp_zxdt_lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                zxdt=0;
                getData();
                tv1.setTextColor(getResources().getColor(R.color.gray));
                tv2.setTextColor(getResources().getColor(R.color.textColor));
                tv3.setTextColor(getResources().getColor(R.color.gray));

                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.INVISIBLE);
                popupWindow.dismiss();
            }
        });
        pp_zxdt_lin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=3;
                zxdt=0;
                getData();
                tv1.setTextColor(getResources().getColor(R.color.gray));
                tv2.setTextColor(getResources().getColor(R.color.gray));
                tv3.setTextColor(getResources().getColor(R.color.textColor));

                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
            }
        });

        // Anchored below the first tab.
        popupWindow.showAsDropDown(zixundtType1);
    }

    /**
     * 设置背景变暗
     */
    private void setTransparentBg() {
        final WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.7f;
        getWindow().setAttributes(wl);
        //当PopupWindow消失时, 恢复透明度.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = getWindow().getAttributes();
                wl.alpha = 1f;
                getWindow().setAttributes(wl);
            }
        });
    }

    /**
     * Builds a three-column grid of listfl, anchored under the title bar, and attaches the pick
     * and dismiss handling.
     */
    private void showNoneEffect2() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popuwindow_zixunfl, null, false);
        popupWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView pop_zxfl_recycler=contentView.findViewById(R.id.pop_zxfl_recycler);
        pop_zxfl_recycler.setLayoutManager(new GridLayoutManager(this,3));
        ZixundtFenleiAdapter zixundtFenleiAdapter = new ZixundtFenleiAdapter(ZixundatingActivity.this);
        pop_zxfl_recycler.setAdapter(zixundtFenleiAdapter);
        zixundtFenleiAdapter.setNewData(listfl);
        zixundtFenleiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {



                // Copies listfl first, because clear() would empty the source, then refills the
                // same list object so the adapter given listfl sees the new select flags. Example:
                // tapping position 2 in [全部*, A, B] gives [全部, A, B*].
                List<ZixundatingFenleiBean2> list=new ArrayList<>();
                list.addAll(listfl);
                if (listfl!=null)
                    listfl.clear();
                for (int i = 0; i < list.size(); i++) {
                    ZixundatingFenleiBean2 bean33 = new ZixundatingFenleiBean2();
                    bean33.setName(""+list.get(i).getName());
                    bean33.setCtime(""+list.get(i).getCtime());
                    bean33.setId(""+list.get(i).getId());
                    bean33.setStatus(1);
                    bean33.setImg(""+list.get(i).getImg());
                    if (i==position)
                        bean33.setSelect(true);
                    else
                        bean33.setSelect(false);
                    listfl.add(bean33);
                }

                // The title becomes the chosen name; the "全部" entry clears typeid, and any other
                // entry stores its name.
                setTitle(listfl.get(position).getName()+" ▾");
                if ("全部".equals(listfl.get(position).getName())){
                    typeid="";
                }else {
                    typeid = ""+listfl.get(position).getName();
                }
                zixundtFenleiAdapter.notifyDataSetChanged();
                isShow=true;
                page=1;
                // Dismissing runs onDismiss, which also resets the arrow and isShow; getData()
                // then loads page 1 with the new typeid.
                popupWindow2.dismiss();
                getData();
            }
        });


        // A PopupWindow keeps a single dismiss listener, so a later setTransparentBg2 call would
        // replace this one.
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String title = getTitle().toString().replace("▴", "").replace("▾", "");
                setTitle(title + "▾");
                // An outside touch closes it too, so the next title tap opens it again.
                isShow=true;
            }
        });
        popupWindow2.showAsDropDown(zxdtTitle);
    }

    /**
     * 设置背景变暗
     */
    private void setTransparentBg2() {
        final WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.7f;
        getWindow().setAttributes(wl);
        //当PopupWindow消失时, 恢复透明度.
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = getWindow().getAttributes();
                wl.alpha = 1f;
                getWindow().setAttributes(wl);
            }
        });
    }
}
