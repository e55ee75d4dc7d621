/*
 * Shows a paged list of the user's orders with type 4, following the same pattern as
 * MyOrder3Fragment but with Order2TListAdapter. onResume and pull-to-refresh load page 1, and
 * load-more raises page and appends the result under Constant.update. The page and data1 fields
 * are shared between the refresh listeners and the presenter callbacks, and click handlers read
 * rows from data1 by position. The contact button shows a toast instead of opening a chat.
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
import com.hjq.toast.ToastUtils;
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
import com.lorvato.oftheheart.ui.activity.CopyActivity;
import com.lorvato.oftheheart.ui.activity.FabuPinglunActivity;
import com.lorvato.oftheheart.ui.activity.Order2DetailsActivity;
import com.lorvato.oftheheart.ui.activity.OrderInfoActivity;
import com.lorvato.oftheheart.ui.activity.TuikuanActivity;
import com.lorvato.oftheheart.ui.adapter.Order2TListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyOrder4Fragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    private PublicInterfaceePresenetr presenetr;
    private Order2TListAdapter orderListAdapter;
    /**
     * The rows the adapter currently shows. Click handlers index into this list by position, so it
     * must stay in step with the adapter.
     */
    private List<OrderListBean.DataBean>data1 = new ArrayList<>();
    /**
     * Page number sent with list requests. It goes back to 1 on fresh loads, up on load-more, and
     * down again when load-more fails or returns a non-200 status.
     */
    private int page = 1;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    public static MyOrder4Fragment newInstance() {
        return new MyOrder4Fragment();
    }

    @Override
    protected int getLayoutId() {
        // Shared layout; it must contain the three ids bound in this class.
        return R.layout.fragment_order1;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page goes back to 1 so that the response, tagged
                // Constant.selectConsulOrderListByUserid, replaces the rows.
                page = 1;
                getData();
                // The indicator closes 1000 ms later, not when the response arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the Constant.update map uses the new page.
                page++;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectConsulOrderListByUserid, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates the presenter here as well, in case onResume runs while it is still unset.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is rebuilt and page 1 fetched on each resume, so the list is fresh whenever
        // the fragment returns to view.
        orderListAdapter = new Order2TListAdapter(getActivity());
        orderRecycler.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setOnItemClickListener(this);
        page = 1;
        getData();
    }

    private void getData() {
        // Paired with showComplete in the success and error callbacks.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectConsulOrderListByUserid, Constant.selectConsulOrderListByUserid);
    }

    /**
     * Constant.selectConsulOrderListByUserid is the first page and Constant.update a following
     * page; other codes return null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map = new HashMap<>();
        switch (what) {
            case Constant.selectConsulOrderListByUserid:
            case Constant.update:
                map.put("userid", userBean().getId());
                map.put("page", page);
                map.put("rows", 10);
                // The type value 4 selects this list; the other fields match those sent by
                // MyOrder2Fragment and MyOrder3Fragment.
                map.put("type", 4);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int what) {
        switch (what) {
            case Constant.selectConsulOrderListByUserid:
                showComplete();
                OrderListBean person = GsonUtils.getPerson(json, OrderListBean.class);
                // A non-200 status only hides the loading view.
                if (person.getStatus() == 200) {
                    if (person.getData() != null && person.getData().size() != 0) {
                        llNullStatus.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        // data1 is replaced by the returned rows, so click positions match the
                        // adapter.
                        data1 = person.getData();
                        orderListAdapter.setNewData(data1);
                    } else {
                        // No rows: the empty-state view is shown and the refresh layout hidden,
                        // while data1 keeps its earlier rows.
                        llNullStatus.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                    }
                }
                break;
            case Constant.update:
                showComplete();
                OrderListBean person1 = GsonUtils.getPerson(json, OrderListBean.class);
                if (person1.getStatus() == 200) {
                    if (person1.getData() != null) {
                        // New rows go on the end of data1, and the adapter gets the full list
                        // back.
                        data1.addAll(person1.getData());
                        orderListAdapter.setNewData(data1);
                    }
                } else {
                    // Cancels the page++ done in onLoadMore. For example, page 2 answered with a
                    // non-200 status drops back to 1, so the next load-more requests 2 again.
                    page--;
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String er, int what) {
        // Only a failed load-more moves page back.
        if (what == Constant.update) {
            page--;
        }
        showComplete();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Each button case below sends the tapped row from data1 to its activity under the
            // extra key data.
            case R.id.item_order_ljfk:
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("data",data1.get(position));
                startActivity(intent);
                break;
            case R.id.item_order_tk:
                Intent intent2 = new Intent(getActivity(), TuikuanActivity.class);
                intent2.putExtra("data",data1.get(position));
                startActivity(intent2);
                break;
            case R.id.item_order_qpj:
                Intent intent3 = new Intent(getActivity(), FabuPinglunActivity.class);
                intent3.putExtra("data",data1.get(position));
                startActivity(intent3);
                break;

            case R.id.item_order_lx:
                // Shows a toast only; nothing else happens for this button.
                ToastUtils.show("联系买家");
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap outside the buttons opens Order2DetailsActivity for that row.
        Intent intent = new Intent(getActivity(), Order2DetailsActivity.class);
        intent.putExtra("data",data1.get(position));
        startActivity(intent);
    }
}
