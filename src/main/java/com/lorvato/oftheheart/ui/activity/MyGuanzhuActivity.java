/*
 * Lists follow relations from ServerUrl.selectFocusByUserid for the logged-in user, twenty per
 * page. The "type" Intent extra picks both the screen title and the type field sent to the server.
 * The first page loads in onResume and on pull-to-refresh under tag Constant.selectFocusByUserid,
 * replacing data1. Load-more sends tag Constant.update with the next page and appends to data1.
 * setPublicInterfaceData builds the same body for both tags from userBean(), page and type. Tapping
 * a row opens ZhanbushiGerenzhuyeActivity with that row's id.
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
import com.lorvato.oftheheart.bean.MyGuanzhuBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.MyGuanzhuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyGuanzhuActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.mygz_recycler)
    RecyclerView mygzRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    private MyGuanzhuAdapter adapter;
    private PublicInterfaceePresenetr presenetr;

    /**
     * Defaults to "1" but is overwritten in initData by the Intent extra, which leaves it null if
     * the extra is absent.
     */
    private String type = "1";
    private List<MyGuanzhuBean.DataBean> data1 = new ArrayList<>();
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myguanzhu;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);


        mygzRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyGuanzhuAdapter(this);
        mygzRecycler.setAdapter(adapter);
        // The click handler reads data1 by position. This matches the adapter because every reply
        // hands data1 to setNewData.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ZhanbushiGerenzhuyeActivity.class);
                intent.putExtra("id", data1.get(position).getId());
                startActivity(intent);

            }
        });

    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");

        // Any value other than "1", including null, selects the second title.
        if ("1".equals(type)) {

            setTitle("我的关注");
        } else {
            setTitle("关注我的");
        }

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();

                // The header closes after 1000 ms, regardless of when the reply arrives.
                refreshLayout.finishRefresh(1000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so the Constant.update body carries it,
                // e.g. 2 after the first load-more.
                page += 1;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectFocusByUserid, Constant.update);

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

        // Every return to the screen reloads from page 1.
        page = 1;
        getData();

    }

    private void getData() {

        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectFocusByUserid, Constant.selectFocusByUserid);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        Map<String, Object> map = new HashMap<>();
        if (code == Constant.selectFocusByUserid || code == Constant.update) {

            map.put("userid", userBean().getId());

            map.put("page", page);
            map.put("rows", 20);
            // The same type that chose the title goes to the server; it is null if the extra was
            // absent.
            map.put("type", type);
            return map;
        }

        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int code) {

        if (code == Constant.selectFocusByUserid) {
            showComplete();
            MyGuanzhuBean bean = GsonUtils.getPerson(data, MyGuanzhuBean.class);
            if (bean.getStatus() == 200) {


                // An empty first page hides the list and shows the empty placeholder instead.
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


        if (code == Constant.update) {
            showComplete();
            MyGuanzhuBean bean = GsonUtils.getPerson(data, MyGuanzhuBean.class);
            if (bean.getStatus() == 200) {

                // Later pages are appended and the whole list is re-set. A null page leaves
                // everything unchanged.
                if (bean.getData() != null) {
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
        // The loading view is closed and the list is left as it was; a failed load-more gives
        // back its page.
        showComplete();

    }

}
