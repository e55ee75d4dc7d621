/*
 * Shows a paged list of HomeMierihaowenBean rows fetched from ServerUrl.selectMoreWords, with
 * pull-to-refresh and load-more. initView creates the presenter and adapter and asks for the first
 * page. initData wires the refresh and load-more gestures. Requests carry tag
 * Constant.selectMoreWords for a fresh first page and Constant.update for the next page.
 * setPublicInterfaceData supplies page and rows for both tags, and onPublicInterfaceSuccess either
 * replaces data1 or appends to it. The adapter always shows data1, so item clicks index it
 * directly, and opening a row requires a logged-in user.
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
import com.lorvato.oftheheart.bean.HomeMierihaowenBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.MeirihaowenAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeirihaowenActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.jxhw_recycler)
    RecyclerView jxhwRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    private PublicInterfaceePresenetr presenetr;
    private MeirihaowenAdapter adapter;

    /**
     * Backing list shared by the adapter and onItemClick. After a first-page reply it is the
     * bean's own list, and later pages are appended into that same list.
     */
    private List<HomeMierihaowenBean.DataBean> data1 = new ArrayList<>();
    /**
     * One-based page number sent with every request. Refresh resets it to 1 and each load-more
     * adds 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meirihaowen;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);

        jxhwRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeirihaowenAdapter(this);
        jxhwRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        // The first page is requested here, once; onResume does not reload the list.
        getData();

    }

    @Override
    protected void initData() {

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // Closes the refresh header after 1000 ms, whether or not the response has arrived
                // by then.
                refreshLayout.finishRefresh(1000);

            }
        });
        //加载更多
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that setPublicInterfaceData reads the
                // new value, e.g. 1 becomes 2 on the first load-more.
                page += 1;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectMoreWords, Constant.update);

                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recreates the presenter only when it is missing; no data is requested here.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }

    }


    private void getData() {

        showLoading();
        // Tag Constant.selectMoreWords sends the reply to the replace branch of
        // onPublicInterfaceSuccess and to the same body branch in setPublicInterfaceData.
        presenetr.getPostRequest(getActivity(), ServerUrl.selectMoreWords, Constant.selectMoreWords);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        Map<String, Object> map = new HashMap<>();
        // Both tags send the same body, so a load-more differs from a first load only by its page
        // value. Any other tag gets null.
        if (code == Constant.selectMoreWords || code == Constant.update) {

            map.put("page", page);
            map.put("rows", 10);

            return map;
        }

        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int code) {

        if (code == Constant.selectMoreWords) {
            showComplete();

            HomeMierihaowenBean bean = GsonUtils.getPerson(data, HomeMierihaowenBean.class);
            // Only status 200 changes the list; any other status only closes the loading view.
            if (bean.getStatus() == 200) {

                if (bean.getData() != null) {

                    // An empty first page hides the list and shows the empty placeholder; a
                    // non-empty page does the reverse and replaces data1.
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        llNullStatus.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);

                        data1 = bean.getData();
                        adapter.setNewData(data1);

                    } else {
                        llNullStatus.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                    }
                }

            }
        }


        if (code == Constant.update) {

            showComplete();

            HomeMierihaowenBean bean = GsonUtils.getPerson(data, HomeMierihaowenBean.class);

            if (bean.getStatus() == 200) {

                if (bean.getData() != null) {

                    // Appends the next page and hands the whole list back to the adapter, so
                    // adapter positions stay aligned with data1. A null page changes nothing.
                    data1.addAll(bean.getData());
                    adapter.setNewData(data1);

                }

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
        // A failed load-more gives back its page, so the next load-more asks for it again.
        showComplete();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A guest is sent to Login2Activity instead, and the detail screen is not opened.
        if (!isLogin()) {

            startActivity(Login2Activity.class);

            return;
        }

        Intent intent = new Intent(this, MeiriDetailsActivity.class);
        // Passes the clicked row's id and title under the keys "id" and "title".
        intent.putExtra("id", data1.get(position).getId());
        intent.putExtra("title", data1.get(position).getTitle());
        startActivity(intent);

    }
}
