/*
 * Shows a paged list of the signed-in user's orders, loaded through PublicInterfaceePresenetr. The
 * presenter calls back into setPublicInterfaceData to get the request fields, then into
 * onPublicInterfaceSuccess or onPublicInterfaceError with the same request code. onResume builds a
 * fresh adapter and asks for page 1, and pull-to-refresh does the same. Load-more raises page and
 * sends Constant.update so the result is appended instead of replacing the list. The page and
 * data1 fields tie these calls together: data1 is what the adapter shows, and every row click
 * looks up its row in data1 by position. A row's finish control sends Constant.updateOrderFinish
 * and then reloads page 1.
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
import com.lorvato.oftheheart.ui.activity.Order2DetailsActivity;
import com.lorvato.oftheheart.ui.activity.OrderInfoActivity;
import com.lorvato.oftheheart.ui.activity.TuikuanActivity;
import com.lorvato.oftheheart.ui.adapter.Order2DListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyOrder2Fragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    private PublicInterfaceePresenetr presenetr;
    private Order2DListAdapter orderListAdapter;
    /**
     * Rows currently given to the adapter. Click handlers index into this list by adapter
     * position, so it must hold the same items in the same order as the adapter.
     */
    private List<OrderListBean.DataBean> data1 = new ArrayList<>();
    /**
     * Page number sent with each list request. It is reset to 1 for a fresh load, raised by
     * load-more, and lowered again when that load-more fails or returns a non-200 status.
     */
    private int page = 1;
    /**
     * Order code of the row whose finish button was tapped, read when building the
     * Constant.updateOrderFinish request.
     */
    private String orderid;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    public static MyOrder2Fragment newInstance() {
        return new MyOrder2Fragment();
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with the other order fragments; the layout must contain the recycler,
        // the refresh layout and the empty-state view bound above.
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
                // Resetting page before getData makes the answer arrive under
                // Constant.selectConsulOrderListByUserid, which replaces the list instead of
                // appending to it.
                page = 1;
                getData();
                // The refresh indicator closes after 1000 ms, whether or not the response has
                // arrived by then.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so the map built for Constant.update
                // already carries the next page number.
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
        // A new adapter is built on every resume, so the list is reloaded from page 1 each time
        // the fragment comes back into view, for example after returning from one of the
        // activities opened below.
        orderListAdapter = new Order2DListAdapter(getActivity());
        orderRecycler.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setOnItemClickListener(this);
        page = 1;
        getData();
    }

    private void getData() {
        // The loading view shown here is hidden again by showComplete in the success or error
        // callback.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectConsulOrderListByUserid, Constant.selectConsulOrderListByUserid);
    }

    // Constant.selectConsulOrderListByUserid: first page, Constant.update: next page,
    // Constant.updateOrderFinish: mark an order as finished
    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map = new HashMap<>();
        switch (what) {
            case Constant.selectConsulOrderListByUserid:
            case Constant.update:
                map.put("userid", userBean().getId());
                map.put("page", page);
                // Ten rows per request. The type value 2 is the only field that differs from the
                // lists in MyOrder3Fragment and MyOrder4Fragment, which send 3 and 4.
                map.put("rows", 10);
                map.put("type", 2);
                return map;
            case Constant.updateOrderFinish:
                // Uses the order code that onItemChildClick stores just before it sends this
                // request.
                map.put("ordercode", orderid);
                return map;
        }
        // Any other request code gets a null map.
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int what) {
        switch (what) {
            case Constant.selectConsulOrderListByUserid:
                showComplete();
                OrderListBean person = GsonUtils.getPerson(json, OrderListBean.class);
                // Only status 200 changes the list; any other status just hides the loading view.
                if (person.getStatus() == 200) {
                    if (person.getData() != null && person.getData().size() != 0) {
                        llNullStatus.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        // Replaces data1 with the returned list, so row positions match what the
                        // adapter now shows.
                        data1 = person.getData();
                        orderListAdapter.setNewData(data1);
                    } else {
                        // An empty or missing list hides the refresh layout and shows the
                        // empty-state view; data1 and the adapter are left as they were.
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
                        // Appends the new page to data1 and hands the whole list back to the
                        // adapter.
                        data1.addAll(person1.getData());
                        orderListAdapter.setNewData(data1);
                    }
                } else {
                    // Undoes the page++ from onLoadMore so the next load-more asks for the same
                    // page again. For example, if a request for page 2 fails, page drops back to 1
                    // and the next try sends 2 again.
                    page--;
                }
                break;
            case Constant.updateOrderFinish:
                // The finish response is not inspected; any success fetches page 1 again from the
                // server.
                page = 1;
                getData();
                smartRefresh.finishRefresh(1000);
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String er, int what) {
        // Only a failed load-more rolls page back. A failed first page or finish request just
        // hides the loading view.
        if (what == Constant.update) {
            page--;
        }
        showComplete();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Each button case below passes the tapped row from data1 to its activity under the
            // extra key data.
            case R.id.item_order_ljfk:
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("data", data1.get(position));
                startActivity(intent);
                break;
            case R.id.item_order_tk:
                Intent intent2 = new Intent(getActivity(), TuikuanActivity.class);
                intent2.putExtra("data", data1.get(position));
                startActivity(intent2);
                break;
            case R.id.item_order_qpj:
                Intent intent3 = new Intent(getActivity(), FabuPinglunActivity.class);
                intent3.putExtra("data", data1.get(position));
                startActivity(intent3);
                break;

            case R.id.item_order_lx:
                // Opens ChatActivity with the row's userid under the extra key userId.
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId",data1.get(position).getUserid()));
                break;

            case R.id.item_order_yzx:
                // Stored before the request because setPublicInterfaceData reads orderid when the
                // presenter builds the map.
                orderid = data1.get(position).getOrdercode();
                showLoading();
                presenetr.getPostRequest(getActivity(), ServerUrl.updateOrderFinish, Constant.updateOrderFinish);
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row outside its buttons opens Order2DetailsActivity with that row.
        Intent intent = new Intent(getActivity(), Order2DetailsActivity.class);
        intent.putExtra("data", data1.get(position));
        startActivity(intent);
    }
}
