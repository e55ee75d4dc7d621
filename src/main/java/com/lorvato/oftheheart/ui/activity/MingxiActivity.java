/*
 * Lists the current user's ZhangdanBean rows from ServerUrl.selectAccountByUserId, ten per page,
 * with pull-to-refresh and load-more. The first page is fetched in onResume, so the list reloads
 * from page 1 every time the screen returns to the foreground. Tag Constant.selectAccountByUserId
 * replies replace data1, and tag Constant.update replies append to it. setPublicInterfaceData adds
 * the user id, page and rows for both tags. Tapping a row passes that row's object to
 * ZFDetailsActivity.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhangdanBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.ZhangdanAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MingxiActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.mingxi_recycler)
    RecyclerView mingxiRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    private PublicInterfaceePresenetr presenetr;
    private ZhangdanAdapter zhangdanAdapter;

    /**
     * The list the adapter shows and onItemClick indexes. Each first-page reply replaces it and
     * each later page extends it.
     */
    private List<ZhangdanBean.DataBean> data1 = new ArrayList<>();
    /**
     * One-based page counter. Refresh and onResume reset it; load-more raises it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mingxi;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);

        mingxiRecycler.setLayoutManager(new LinearLayoutManager(this));
        zhangdanAdapter = new ZhangdanAdapter(this);
        mingxiRecycler.setAdapter(zhangdanAdapter);
        // No request is made here; the first load comes from onResume.
        zhangdanAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page = 1;
                getData();

                // The header closes after 1000 ms, independent of when the reply arrives.
                refreshLayout.finishRefresh(1000);

            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Raising page first makes the Constant.update request carry the next page, e.g. 2
                // after the first load-more.
                page += 1;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectAccountByUserId, Constant.update);
                refreshLayout.finishLoadMore(1000);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }

        // Resetting before getData keeps the reload on page 1, even after earlier load-mores.
        page = 1;
        getData();


    }

    private void getData() {

        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAccountByUserId, Constant.selectAccountByUserId);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        Map<String, Object> map = new HashMap<>();

        if (code == Constant.selectAccountByUserId || code == Constant.update) {

            // userBean() supplies the logged-in user's id. Both tags send the same three fields.
            map.put("userid", userBean().getId());
            map.put("page", page);
            map.put("rows", 10);

            return map;
        }


        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int code) {

        if (code == Constant.selectAccountByUserId) {
            showComplete();

            ZhangdanBean bean = GsonUtils.getPerson(data, ZhangdanBean.class);
            if (bean.getStatus() == 200) {


                // An empty or null first page swaps the list for the empty placeholder.
                if (bean.getData() != null && bean.getData().size() != 0) {
                    llNullStatus.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);

                    data1 = bean.getData();
                    zhangdanAdapter.setNewData(data1);

                } else {
                    llNullStatus.setVisibility(View.VISIBLE);
                    smartRefresh.setVisibility(View.GONE);
                }

            }
        }

        if (code == Constant.update) {
            showComplete();

            ZhangdanBean bean = GsonUtils.getPerson(data, ZhangdanBean.class);

            if (bean.getStatus() == 200) {


                if (bean.getData() != null) {

                    data1.addAll(bean.getData());

                }

                // This runs even when the page is null, so the adapter is re-set with the
                // unchanged list.
                zhangdanAdapter.setNewData(data1);

            } else {
                page--;
            }

        }

    }

    @Override
    public void onPublicInterfaceError(String data, int code) {
        if (code == Constant.update) {
            page--;
        }
        showComplete();

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Intent intent = new Intent(this, ZFDetailsActivity.class);
        // The row object itself goes under "data", so ZFDetailsActivity receives the full record
        // rather than an id.
        intent.putExtra("data", data1.get(position));
        startActivity(intent);

    }
}
