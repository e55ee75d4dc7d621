/*
 * Shows the user's messages of type 1 in pages of ten, with pull to refresh and load more. The
 * first load and refresh send request Constant.selectMessageByType and replace the list, while
 * load more sends Constant.update with the next page and appends to it. data1 is both the source
 * for clicks and the adapter's list, so positions match. page is shared between the request body
 * and the rollback on failure. Tapping a message's details view opens a screen chosen by the
 * message type.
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
import com.lorvato.oftheheart.bean.HomeMessageBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.HomeMessageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeMessageActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.msgh_recycler)
    RecyclerView msghRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    /**
     * Created in initView before getData, which needs it; onResume recreates it only if it is
     * still null.
     */
    private PublicInterfaceePresenetr presenetr;
    private HomeMessageAdapter adapter;
    /**
     * Stays empty until the first non-empty reply, so item clicks and load more depend on that
     * reply.
     */
    private List<HomeMessageBean.DataBean> data1 = new ArrayList<>();
    /**
     * Page number sent in the request body; it is 1 for the first load and for refresh, and load
     * more raises it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_message;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        msghRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeMessageAdapter(this);
        msghRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on item_msg_details navigate; position indexes data1, which is the
                // same list the adapter shows.
                if (view.getId() == R.id.item_msg_details) {
                    // Type 1 opens OrderMsgActivity and type 3 opens WendaDetailsActivity, both
                    // with service_id as "id". Any other type opens MsgDetailsActivity with the
                    // title, content and time passed directly.
                    if (data1.get(position).getType() == 1) {
                        Intent intent = new Intent(HomeMessageActivity.this, OrderMsgActivity.class);
                        intent.putExtra("id", data1.get(position).getService_id());
                        startActivity(intent);
                    } else if (data1.get(position).getType() == 3) {
                        Intent intent = new Intent(HomeMessageActivity.this, WendaDetailsActivity.class);
                        intent.putExtra("id", data1.get(position).getService_id());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(HomeMessageActivity.this, MsgDetailsActivity.class);
                        intent.putExtra("title", data1.get(position).getTitle());
                        intent.putExtra("contxt", data1.get(position).getContent());
                        intent.putExtra("time", data1.get(position).getCtime());
                        startActivity(intent);
                    }
                }
            }
        });
        // The first page is requested after the adapter is attached, so the reply has a list to
        // fill.
        getData();
    }

    @Override
    protected void initData() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; request Constant.selectMessageByType replaces the
                // whole list.
                page=1;
                getData();
                // Closes the header after a fixed 1000 ms, not when the reply arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request so the body carries the next page, for
                // example from 1 to 2. It is rolled back if the request fails.
                page++;
                presenetr.getPostRequest(getActivity(),ServerUrl.selectMessageByType,Constant.update);
                // As with refresh, the footer closes after 1000 ms whatever the reply.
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
    }
    /**
     * Shows the loading state and requests whatever page currently holds; initView and refresh
     * call it with page at 1.
     */
    private void getData() {
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectMessageByType, Constant.selectMessageByType);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Constant.selectMessageByType and Constant.update send the same body; only the page value
     * differs between calls.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int flag) {
        Map<String, Object> map = new HashMap<>();
        switch (flag) {
            case Constant.selectMessageByType://消息列表
            case Constant.update://消息列表（加载更多）
                map.put("userid", userBean().getId());
                map.put("type", 1);
                map.put("page", page);
                map.put("rows", 10);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int flag) {
        switch (flag) {
            case Constant.selectMessageByType://消息列表
                showComplete();
                HomeMessageBean bean = GsonUtils.getPerson(json, HomeMessageBean.class);
                if (bean.getStatus() == 200) {
                    // An empty first page hides the refresh layout with its list and shows the
                    // empty-state view instead.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        llNullStatus.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        // data1 becomes the reply's own list object, and later pages are added to
                        // that same list.
                        data1 = bean.getData();
                        adapter.setNewData(data1);
                    } else {
                        llNullStatus.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                    }
                }
                break;
            case Constant.update://消息列表（加载更多）
                showComplete();
                HomeMessageBean moreBean = GsonUtils.getPerson(json, HomeMessageBean.class);
                if (moreBean.getStatus() == 200) {
                    // A null data list with status 200 keeps page raised, so the next load more
                    // asks for the page after it.
                    if (moreBean.getData() != null) {
                        // Appends to data1, which is still empty if the first page was empty or failed.
                        data1.addAll(moreBean.getData());
                        adapter.setNewData(data1);
                    }
                } else {
                    // Undoes the bump from onLoadMore. For example, page goes from 3 back to 2, so
                    // the next load more asks for 3 again.
                    page--;
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String message, int flag) {
        // Only load more raises page before its request, so only that flag is rolled back; a
        // failed refresh leaves page at 1.
        if (flag == Constant.update) {
            page--;
        }
        showComplete();
    }

}
