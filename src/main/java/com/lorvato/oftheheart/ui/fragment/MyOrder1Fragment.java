/*
 * Shows a paged list of the current user's orders, fetched through a PublicInterfaceePresenetr for
 * which this fragment is the callback. Each request carries an id:
 * Constant.selectConsulOrderListByUserid loads page 1 and replaces the list, while Constant.update
 * loads the next page and appends it. The parameter builder and both result callbacks branch on
 * that id. onResume and pull-to-refresh reload page 1, and load-more raises page before asking for
 * more. Taps on a row or its buttons open other screens with the order at that position in data1.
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
import com.lorvato.oftheheart.ui.adapter.Order2ListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc:  咨询订单
 */
public final class MyOrder1Fragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    /**
     * These three views are set by MyOrder1Fragment_ViewBinding and are null after it unbinds.
     */
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    private Order2ListAdapter orderListAdapter;
    /**
     * The list the adapter displays. The click handlers index it by adapter position, so it must
     * stay the same list last passed to setNewData.
     */
    private List<OrderListBean.DataBean> data1 = new ArrayList<>();
    private PublicInterfaceePresenetr presenetr;
    /**
     * One-based page number sent with every request, at ten rows per page. It is reset to 1 on
     * resume and on refresh.
     */
    private int page = 1;


    public static MyOrder1Fragment newInstance() {
        return new MyOrder1Fragment();
    }



    @Override
    protected void initView() {
       presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh returns to page 1 and reloads through getData, whose response replaces
        // the list.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               page = 1;
                getData();
                // Ends the refresh animation one second later, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
              // page is raised before the request because setPublicInterfaceData reads it when the
              // request is built. Request id Constant.update marks the response as an append rather
              // than a replace.
              page++;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectConsulOrderListByUserid, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }



    /**
     * Runs on every resume, so each return to this fragment builds a fresh adapter and reloads
     * from page 1. The old rows are not shown until the new response lands.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Creates the presenter here when initView has not set it yet, since getData below needs
        // it.
        if(presenetr==null){
            presenetr = new PublicInterfaceePresenetr(this);
        }
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter = new Order2ListAdapter(getActivity());
        orderRecycler.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setOnItemClickListener(this);
        page = 1;
        getData();
    }

    /**
     * Shows the loading state that showComplete later hides in the success or error callback.
     */
    private void getData() {
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectConsulOrderListByUserid, Constant.selectConsulOrderListByUserid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order1;
    }



    /**
     * Both request ids send the same parameters; only page differs. For example, the second
     * load-more after a refresh sends page 3 with rows 10. Any other id gets null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int id) {
        Map<String, Object> data = new HashMap<>();
        switch (id){
            case Constant.selectConsulOrderListByUserid:
            case Constant.update:
                data.put("userid", userBean().getId());
                data.put("page", page);
                data.put("rows", 10);
                data.put("type", 0);

                break;
            default:
                return null;
        }
        return data;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int id) {
        OrderListBean person;
        switch (id){
            // Replace case: a 200 status with a non-empty list shows the list and hides the
            // empty-state view. A 200 with null or empty data shows the empty-state view and hides
            // the refresh layout. Any other status leaves the screen as it was.
            case Constant.selectConsulOrderListByUserid:
                showComplete();
                person = GsonUtils.getPerson(result, OrderListBean.class);
                if (person.getStatus() == 200) {
                    if (person.getData()!=null&&person.getData().size()!=0) {
                        llNullStatus.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        data1 = person.getData();
                        orderListAdapter.setNewData(data1);
                    }else {
                        llNullStatus.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                    }
                }
                break;
            // Append case: new rows are added to data1, and the whole list is handed to the
            // adapter again. A non-200 status undoes the increment from onLoadMore, so the next
            // load-more asks for the same page. For example, a failed page 2 drops page back to 1,
            // and the retry requests 2 again.
            case Constant.update:
                showComplete();
                person = GsonUtils.getPerson(result, OrderListBean.class);
                        if (person.getStatus() == 200) {
                            if (person.getData() != null) {
                                data1.addAll(person.getData());
                                orderListAdapter.setNewData(data1);
                            }
                        } else {
                            page--;
                        }

                break;

        }

    }

    /**
     * Only the append request rolls page back. A failed first load or refresh keeps page at 1.
     */
    @Override
    public void onPublicInterfaceError(String result, int id) {
        if (id == Constant.update) {
            page--;
        }
        showComplete();

    }

    /**
     * 控件监听
     */

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.item_order_ljfk:
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("data",data1.get(position));
                startActivity(intent);
                break;
            case R.id.item_order_lx://联系
                startActivity(new Intent(getActivity(), ChatActivity.class)
                        .putExtra("userId",data1.get(position).getUserid()));
                break;
            case R.id.item_order_tk://退款
                Intent intent1 = new Intent(getActivity(), TuikuanActivity.class);
                intent1.putExtra("data",data1.get(position));
                startActivity(intent1);
                break;
            case R.id.item_order_qpj:
                Intent intent2 = new Intent(getActivity(), FabuPinglunActivity.class);
                intent2.putExtra("data",data1.get(position));
                startActivity(intent2);
                break;
        }        }


    /**
     * A tap elsewhere on a row opens the details screen with that row's order.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), Order2DetailsActivity.class);
        intent.putExtra("data",data1.get(position));

        startActivity(intent);
    }
}
