/*
 * Shows the signed-in user's type 0 orders as a paged list with pull to refresh and load more, and
 * opens order screens or a chat from the rows. PublicInterfaceePresenetr is built with this
 * fragment as its view; setPublicInterfaceData gives parameters per request id, and the success
 * and error callbacks switch on the same ids. Both the first page and load more post to
 * ServerUrl.selectConsulOrderByUserid, told apart only by the id. The page field is shared state:
 * onResume and refresh set it to 1, load more raises it first, and a failed load more lowers it.
 * Click positions index into data1.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.OrderListBean;
import com.lorvato.oftheheart.common.MyLazyFragment;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.activity.ChatActivity;
import com.lorvato.oftheheart.ui.activity.CopyActivity;
import com.lorvato.oftheheart.ui.activity.FabuPinglunActivity;
import com.lorvato.oftheheart.ui.activity.OrderDetailsActivity;
import com.lorvato.oftheheart.ui.activity.OrderInfoActivity;
import com.lorvato.oftheheart.ui.activity.TuikuanActivity;
import com.lorvato.oftheheart.ui.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order list of type 0: the first page loads under request id Constant.selectConsulOrderByUserid
 * and later pages under Constant.update, and both build the same parameters from the current page.
 */
public final class Order1Fragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned by Order1Fragment_ViewBinding and nulled on unbind, which is why it is not private.
     */
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private PublicInterfaceePresenetr presenetr;
    private OrderListAdapter orderListAdapter;
    /**
     * Backs the adapter: replaced by a first-page reply, appended to by a load-more reply.
     */
    private List<OrderListBean.DataBean> data1 = new ArrayList<>();
    /**
     * 1-based page sent as "page"; after a first load and one successful load more it is 2.
     */
    private int page = 1;

    public static Order1Fragment newInstance() {
        return new Order1Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order1;
    }

    @Override
    protected void initView() {
        // onResume creates the presenter too when it is still null, so getData always has one.
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 and the first-page id make the reply replace the list instead of
                // appending to it.
                page = 1;
                getData();
                // The header closes after 1000 ms even if no reply has come yet.
                refreshLayout.finishRefresh(1000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before sending so the request carries the next page; page 2 becomes 3,
                // with rows still 10.
                page++;
                // Same URL as the first page, but the Constant.update id sends the reply into the
                // appending branch.
                presenetr.getPostRequest(getActivity(), ServerUrl.selectConsulOrderByUserid, Constant.update);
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
        // Layout manager and a new adapter are set on every resume and page 1 is reloaded, so the
        // list is rebuilt from the server after returning from any opened screen.
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter = new OrderListAdapter(getActivity());
        orderRecycler.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setOnItemClickListener(this);
        page = 1;
        getData();
    }

    private void getData() {
        // Ended by showComplete in each success branch and in onPublicInterfaceError.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectConsulOrderByUserid, Constant.selectConsulOrderByUserid);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int id) {
        Map<String, Object> map = new HashMap<>();
        // Ids Constant.selectConsulOrderByUserid and Constant.update share one parameter set, so
        // page is the only value that differs between the first load and load more. Any other id
        // gets null.
        if (id == Constant.selectConsulOrderByUserid || id == Constant.update) {
            map.put("userid", userBean().getId());
            map.put("page", page);
            map.put("rows", 10);
            map.put("type", 0);
            return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int id) {
        switch (id) {
            case Constant.selectConsulOrderByUserid:
                showComplete();
                OrderListBean bean = GsonUtils.getPerson(json, OrderListBean.class);
                // A first-page status other than 200 leaves the list and both visibilities
                // unchanged.
                if (bean.getStatus() == 200) {
                    // Null or empty data shows the empty-state layout and hides the refresh
                    // layout, so pulling to refresh is unavailable until a later first-page load
                    // returns rows.
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        llNullStatus.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        // data1 becomes the parsed list itself, which load-more replies then
                        // append to.
                        data1 = bean.getData();
                        orderListAdapter.setNewData(data1);
                    } else {
                        llNullStatus.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                    }
                }
                break;
            case Constant.update:
                showComplete();
                OrderListBean bean1 = GsonUtils.getPerson(json, OrderListBean.class);
                if (bean1.getStatus() == 200) {
                    // Status 200 with null or empty data changes nothing shown, and page stays
                    // raised.
                    if (bean1.getData() != null) {
                        data1.addAll(bean1.getData());
                        orderListAdapter.setNewData(data1);
                    }
                } else {
                    // A rejected load more returns its page; page 3 falls to 2, so the next
                    // attempt requests 3 again.
                    page--;
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int id) {
        if (id == Constant.update) {
            page--;
        }
        // Hides loading; a failed load more gives back its page.
        showComplete();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every button id opens a screen for the row at position; unlisted ids do nothing.
        switch (view.getId()) {
            case R.id.item_order_ljfk:
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("data", data1.get(position));
                startActivity(intent);
                break;
            case R.id.item_order_lxzx:
                // The chat is opened with the row's consult user id as extra "userId", not with
                // the whole row.
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", data1.get(position).getConsult_userid()));
                break;
            case R.id.item_order_qpj:
                Intent intent1 = new Intent(getActivity(), FabuPinglunActivity.class);
                intent1.putExtra("data", data1.get(position));
                startActivity(intent1);
                break;
            case R.id.item_order_tk:
                Intent intent2 = new Intent(getActivity(), TuikuanActivity.class);
                intent2.putExtra("data", data1.get(position));
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row body opens OrderDetailsActivity with that row as extra "data".
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        intent.putExtra("data", data1.get(position));
        startActivity(intent);
    }
}
