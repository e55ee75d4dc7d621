/*
 * Shows a paged list of topics, ten rows per request. The page field is shared: both refresh
 * listeners change it, and setPublicInterfaceData reads it when a request is built. The
 * selectMoreProjectInfo type replaces the shown list with the first page, while update appends the
 * next page to data1. A failed page load steps page back. Opening a row requires login, otherwise
 * Login2Activity is opened.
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
import com.lorvato.oftheheart.bean.ZhuantiMoreBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.ZhuantiMoreAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
*
    专题更多
*
* */
public final class ZhuantiMoreActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.jxhw_recycler)
    RecyclerView jxhwRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private PublicInterfaceePresenetr presenetr;
    private ZhuantiMoreAdapter adapter;

    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    /**
     * Every row currently shown; the first page replaces it, later pages append to it, and row
     * clicks read from it by position.
     */
    private List<ZhuantiMoreBean.DataBean> data1 = new ArrayList<>();
    /**
     * One-based page number, read only when request parameters are built.
     */
    private int page = 1;

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        jxhwRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhuantiMoreAdapter(this);
        jxhwRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The first page is requested once here; onResume does not request data again.
        getData();
    }

    @Override
    protected void initData() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page, whose response replaces the list rather than appending
                // to it.
                page = 1;
                getData();
                // The refresh animation ends after one second whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request because the parameters are read while it is
                // built; from page 1 the request sends page=2.
                page++;
                // No loading indicator is shown for the update type, though its callbacks still
                // call showComplete.
                presenetr.getPostRequest(getActivity(), ServerUrl.selectMoreProjectInfo, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuantimore;
    }

    private void getData() {
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectMoreProjectInfo, Constant.selectMoreProjectInfo);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case Constant.selectMoreProjectInfo:
            // Both types share the same parameters, so the only difference between them is how the
            // response is applied.
            case Constant.update:
                map.put("page", page);
                map.put("rows", 10);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int type) {
        switch (type) {
            case Constant.selectMoreProjectInfo:
                //专题更多
                showComplete();
                ZhuantiMoreBean person = GsonUtils.getPerson(json, ZhuantiMoreBean.class);
                if (person.getStatus() == 200) {//判断非空
                    if (person.getData() != null) {
                        // An empty list shows the empty-state layout and hides the refresh layout
                        // together with the list inside it.
                        if (person.getData() == null || person.getData().size() == 0) {
                            llNullStatus.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        } else {
                            llNullStatus.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            // data1 becomes the response's own list, so later pages are appended
                            // to that list.
                            data1 = person.getData();
                            adapter.setNewData(data1);
                        }
                    }
                }
                break;
            case Constant.update:
                showComplete();
                ZhuantiMoreBean person1 = GsonUtils.getPerson(json, ZhuantiMoreBean.class);
                if (person1.getStatus() == 200) {
                    if (person1.getData() != null) {
                        // Appends the new rows and passes the grown list to the adapter again.
                        data1.addAll(person1.getData());
                        adapter.setNewData(data1);
                    }
                } else {
                    // A non-200 status rolls the page back, so the next load-more asks for the
                    // same page again; for example, page 3 fails, page returns to 2, and the next
                    // load sends 3 again.
                    page--;
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int type) {
        // Only a failed update rolls the page back; a failed first page closes the loader and
        // shows no message.
        if (type == Constant.update) {
            page--;
        }
        showComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A user who is not logged in is sent to Login2Activity instead of the topic details.
        if (!isLogin()) {
            startActivity(Login2Activity.class);
            return;
        }
        Intent intent = new Intent(this, ZhuantiDetailsActivity.class);
        intent.putExtra("id", data1.get(position).getId());
        startActivity(intent);
    }
}
