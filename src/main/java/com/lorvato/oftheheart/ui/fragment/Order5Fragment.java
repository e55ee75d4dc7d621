/*
 * Shows a paged list of the user's orders for request type 4. Page 1 loads on every resume or
 * pull-to-refresh, and load more appends the next page to the same list. Both loads go through one
 * presenter; the request code tells onPublicInterfaceSuccess whether to replace or extend data1.
 * The page field is shared by the listeners, the body builder and the callbacks. Row and button
 * taps pass the bean at the tapped position to other screens.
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
import com.lorvato.oftheheart.ui.activity.CopyActivity;
import com.lorvato.oftheheart.ui.activity.FabuPinglunActivity;
import com.lorvato.oftheheart.ui.activity.OrderDetailsActivity;
import com.lorvato.oftheheart.ui.activity.OrderInfoActivity;
import com.lorvato.oftheheart.ui.activity.TuikuanActivity;
import com.lorvato.oftheheart.ui.adapter.OrderTListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Order5Fragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.order_recycler)
	RecyclerView orderRecycler;
	private OrderTListAdapter orderListAdapter;
	@BindView(R.id.smart_refresh)
	SmartRefreshLayout smartRefresh;
	private PublicInterfaceePresenetr presenetr;
	@BindView(R.id.ll_null_status)
	LinearLayout llNullStatus;
	/**
	 * Holds the reply's own list after each first-page reply, and is also the adapter's data; load
	 * more appends into it.
	 */
	private List<OrderListBean.DataBean> data1 = new ArrayList<>();
	/**
	 * Page number sent with each request, starting at 1. It rises before a load more and falls
	 * back if that load fails.
	 */
	private int page = 1;

	public static Order5Fragment newInstance() {
		return new Order5Fragment();
	}

	@Override
	protected void initView() {
		presenetr = new PublicInterfaceePresenetr(this);
	}

	@Override
	protected void initData() {
		// Listeners are attached once; the adapter they feed is recreated in onResume.
		smartRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A pull-to-refresh always restarts from page 1 and replaces the list in the
				// Constant.selectConsulOrderByUserid branch.
				page = 1;
				getData();
				refreshLayout.finishRefresh(1000);
			}
		});
		smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The page is raised before the request so setPublicInterfaceData sends the next
				// page. Request code Constant.update makes the response append.
				page++;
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
		orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		// A new adapter on each resume, reloaded from page 1, means pages loaded earlier are
		// dropped when the screen comes back.
		orderListAdapter = new OrderTListAdapter(getActivity());
		orderRecycler.setAdapter(orderListAdapter);
		orderListAdapter.setOnItemChildClickListener(Order5Fragment.this);
		orderListAdapter.setOnItemClickListener(Order5Fragment.this);

		page = 1;
		getData();

	}

	private void getData() {
		showLoading();
		presenetr.getPostRequest(getActivity(), ServerUrl.selectConsulOrderByUserid, Constant.selectConsulOrderByUserid);
	}

	/**
	 * One body serves both codes, so only the reply handling differs. Example: on the second load
	 * more, page is 3 and the body holds page 3, rows 10, type 4. Other codes get null.
	 */
	@Override
	public Map<String, Object> setPublicInterfaceData(int what) {
		Map<String, Object> map = new HashMap<>();
		switch (what) {
			case Constant.selectConsulOrderByUserid:
			case Constant.update:
				map.put("userid", userBean().getId());
				map.put("page", page);
				map.put("rows", 10);
				map.put("type", 4);
				return map;
			default:
				return null;
		}
	}

	@Override
	public void onPublicInterfaceSuccess(String data, int what) {
		switch (what) {
			case Constant.selectConsulOrderByUserid:
				showComplete();

				final OrderListBean bean1 = GsonUtils.getPerson(data, OrderListBean.class);
				// A status other than 200 leaves the list and views untouched.
				if (bean1.getStatus() == 200) {
					if (bean1.getData() != null) {
						if (bean1.getData().size() != 0) {
							llNullStatus.setVisibility(View.GONE);
							smartRefresh.setVisibility(View.VISIBLE);
							// Replaces the list, which matches refresh resetting page to 1.
							data1 = bean1.getData();
							orderListAdapter.setNewData(data1);
							return;
						}
					}
					// Reached on a 200 reply with null or empty data. Besides swapping to the
					// empty-state view, this path also passes the reply's data to data1 and the
					// adapter, so the rows shown before are dropped.
					llNullStatus.setVisibility(View.VISIBLE);
					smartRefresh.setVisibility(View.GONE);
					data1 = bean1.getData();
					orderListAdapter.setNewData(data1);
				}
                break;
			case Constant.update:
				showComplete();
				final OrderListBean bean = GsonUtils.getPerson(data, OrderListBean.class);
				if (bean.getStatus() == 200) {
					if (bean.getData() != null) {
						// If data is null on a 200 reply, page stays raised.
						data1.addAll(bean.getData());
						orderListAdapter.setNewData(data1);
					}
				} else {
					// Returns the page raised by onLoadMore, for example 3 to 2, so a retry
					// requests the same page.
					page--;
				}

				break;
			default:
		}
	}

	@Override
	public void onPublicInterfaceError(String data, int what) {
		if (what == Constant.update) {
			page--;
		}
		// The loading state is cleared and the list stays unchanged; a failed load more gives
		// back its page.
		showComplete();
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			case R.id.item_order_tk:
				Intent intent = new Intent(getActivity(), TuikuanActivity.class);
				intent.putExtra("data", data1.get(position));
				startActivity(intent);
				break;
			case R.id.item_order_qpj:
				Intent intent2 = new Intent(getActivity(), FabuPinglunActivity.class);
				intent2.putExtra("data", data1.get(position));
				startActivity(intent2);
				break;
			case R.id.item_order_ljfk:
				Intent intent1 = new Intent(getActivity(), OrderInfoActivity.class);
				intent1.putExtra("data", data1.get(position));
				startActivity(intent1);
				break;
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// A tap on the row opens the details screen with the whole order bean.
		Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
		intent.putExtra("data", data1.get(position));
		startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_order1;
	}
}
