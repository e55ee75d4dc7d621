/*
 * Lists the user's questions and answers in a paged, pull-to-refresh list with two tabs chosen by
 * type. Resume, pull-down and tab taps reset page to 1 and send a replacing request, while pull-up
 * increments page and sends an appending one. Both request codes build the same parameters from
 * the current page and type. Replies reach onPublicInterfaceSuccess keyed by request code, which
 * either swaps in the new list or adds to data1, and a failed append rolls page back. Item taps
 * read data1 by position to choose the detail screen.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MyWendaBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.MyWendaAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own presenter callback and as the adapter's item and child click listener.
 */
public final class MyWendaActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.wenda_left)
    TextView wendaLeft;
    @BindView(R.id.wenda_right)
    TextView wendaRight;
    @BindView(R.id.wenda_recycler)
    RecyclerView wendaRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    /**
     * Backing list for the adapter; item clicks index into it by position.
     */
    private List<MyWendaBean.DataBean> data1 = new ArrayList<>();
    /**
     * 1-based page number sent to the server, with 10 rows requested per page.
     */
    private int page = 1;
    private MyWendaAdapter adapter;
    private PublicInterfaceePresenetr presenetr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wenda;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        wendaRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyWendaAdapter(getActivity());
        wendaRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before getData so the replacing request fetches the first page.
                page = 1;
                getData();
                // The refresh spinner closes after a fixed 1000 ms delay, not when the reply
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so setPublicInterfaceData sends the next page,
                // for example page 2 after the first load.
                page++;
                // Code Constant.update appends to the list, while Constant.selectAnswerListByUserid
                // replaces it.
                presenetr.getPostRequest(getActivity(), ServerUrl.selectAnswerListByUserid, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter only if none exists yet, so the request below always has one.
        if (presenetr == null)
            presenetr = new PublicInterfaceePresenetr(this);
        // Each return to the screen reloads the first page for the current type.
        page = 1;
        getData();

    }

    private void getData() {
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectAnswerListByUserid, Constant.selectAnswerListByUserid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.wenda_left, R.id.wenda_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wenda_left:
                wendaLeft.setTextColor(getResources().getColor(R.color.white));
                wendaLeft.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                wendaRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                wendaRight.setBackgroundColor(getResources().getColor(R.color.color_layout_bg));
                // type 1 selects the left tab's list. It is sent as the type parameter and also
                // steers onItemClick.
                type = 1;
                page = 1;
                getData();
                break;
            case R.id.wenda_right:
                // The right tab opens only when the cached user's isAnswer value is 2; otherwise a
                // toast is shown and type stays unchanged.
                if (userBean().getIsAnswer() == 2) {
                    wendaRight.setTextColor(getResources().getColor(R.color.white));
                    wendaRight.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    wendaLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
                    wendaLeft.setBackgroundColor(getResources().getColor(R.color.color_layout_bg));
                    type = 2;
                    page = 1;
                    getData();
                } else ToastUtils.show("请先进行问答资格审核");
                break;
        }
    }

    /**
     * Current tab, 1 or 2; it starts on the left tab.
     */
    private int type = 1;

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case Constant.selectAnswerListByUserid:
            // Both codes send identical parameters; only the reply handling differs.
            case Constant.update:
                map.put("userid", userBean().getId());
                map.put("page", page);
                map.put("rows", 10);
                map.put("type", type);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String value, int requestCode) {
        switch (requestCode) {

            case Constant.selectAnswerListByUserid:
                showComplete();
                MyWendaBean myWendaBean = GsonUtils.getPerson(value, MyWendaBean.class);
                if (myWendaBean.getStatus() == 200) {
                    // A null or empty first page swaps the list area for the empty-state layout.
                    if (myWendaBean.getData() == null || myWendaBean.getData().size() == 0) {
                        llNullStatus.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                    } else {
                        llNullStatus.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        // The reply's list becomes data1, so later appends extend this same list.
                        data1 = myWendaBean.getData();
                        adapter.setNewData(data1);
                    }
                }
                break;
            case Constant.update:
                showComplete();
                MyWendaBean myWendaBean1 = GsonUtils.getPerson(value, MyWendaBean.class);
                if (myWendaBean1.getStatus() == 200) {
                    // A status-200 reply with null data adds nothing and leaves page at its
                    // incremented value.
                    if (myWendaBean1.getData() != null) {
                        data1.addAll(myWendaBean1.getData());
                        adapter.setNewData(data1);
                    }
                } else {
                    // A non-200 status undoes the increment, for example page 3 back to 2, so the
                    // next pull-up asks for page 3 again.
                    page--;
                }

                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
        // Only appends roll back the page; a failed replacing request leaves page at 1.
        if (requestCode == Constant.update) {
            page--;
        }
        showComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // On the left tab every item opens MytiwenActivity. On the right tab, is_repaly 1 opens
        // MytiwenActivity and any other value opens MyqiangdaActivity, each with the item's id.
        if (type == 1) {
            Intent intent = new Intent(MyWendaActivity.this, MytiwenActivity.class);
            intent.putExtra("id", data1.get(position).getId());
            startActivity(intent);
        } else {
            if (data1.get(position).getIs_repaly() == 1) {
                Intent intent = new Intent(MyWendaActivity.this, MytiwenActivity.class);
                intent.putExtra("id", data1.get(position).getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(MyWendaActivity.this, MyqiangdaActivity.class);
                intent.putExtra("id", data1.get(position).getId());
                startActivity(intent);
            }

        }


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The item's huida child view opens MyqiangdaActivity with that item's id, whichever
            // tab is active.
            case R.id.item_wenda_huida:
                Intent intent = new Intent(MyWendaActivity.this, MyqiangdaActivity.class);
                intent.putExtra("id", data1.get(position).getId());
                startActivity(intent);
                break;
        }
    }

}
