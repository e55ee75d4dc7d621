/*
 * Shows a paged list of QuestionListBean items from ServerUrl.selectAnswerList in a RecyclerView,
 * with pull-to-refresh and load-more. Every request goes through PublicInterfaceePresenetr with a
 * type code. The same code picks the request body in setPublicInterfaceData and the branch in
 * onPublicInterfaceSuccess: Constant.selectAnswerList replaces the list and Constant.update appends
 * to it. The shared page field sets which page the body asks for. Tapping an item opens
 * WendaDetailsActivity, and tapping either header view opens BianjiTiwenActivity.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.QuestionListBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.MyTaluoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaluoActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.btn_tiwen)
    ImageView btnTiwen;
    @BindView(R.id.tv_tiwen)
    TextView tvTiwen;
    @BindView(R.id.question_recycler)
    RecyclerView questionRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private PublicInterfaceePresenetr presenetr;
    private MyTaluoAdapter questionListAdapter;
    /**
     * Holds the items the adapter shows. onItemClick indexes into it by adapter position, so it
     * must stay the same list that was last passed to setNewData.
     */
    private List<QuestionListBean.DataBean> data1 = new ArrayList<>();
    /**
     * Page number starting at 1. It is reset to 1 on refresh and on resume, and raised by one
     * before each load-more request.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taluo;
    }

    @Override
    protected void initView() {
        // The presenter is created here and again in onResume if it is still null, so getData
        // always has one to call.
        presenetr = new PublicInterfaceePresenetr(this);
        questionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionListAdapter = new MyTaluoAdapter(getActivity());
        questionRecycler.setAdapter(questionListAdapter);
        questionListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page makes the body ask for the first page, and the
                // Constant.selectAnswerList response then replaces the whole list.
                page = 1;
                getData();
                // The header closes after a fixed 1000 ms delay, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so the body asks for the next page. After
                // the first page (page 1, rows 10), load-more sends page 2, and its items are
                // appended at positions 10 to 19.
                page++;
                // Type Constant.update sends the response to the append branch. Unlike getData, no
                // loading indicator is shown here, but showComplete still runs on the response.
                presenetr.getPostRequest(getActivity(), ServerUrl.selectAnswerList, Constant.update);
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
        // The first page is reloaded every time the activity comes to the foreground, including
        // first start and returning from BianjiTiwenActivity or WendaDetailsActivity.
        page = 1;
        getData();
    }

    private void getData() {
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAnswerList, Constant.selectAnswerList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_tiwen, R.id.tv_tiwen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tiwen:
            case R.id.tv_tiwen:
                Intent intent = new Intent(this, BianjiTiwenActivity.class);
                // Both clickable views launch the same screen with the int extra "flag" set to 1.
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case Constant.selectAnswerList:
            case Constant.update:
                // Both request types send an identical body, so only the current page value tells
                // them apart. The page size is fixed at 10.
                map.put("page", page);
                map.put("rows", 10);
                break;
            // Any other type code gives a null body.
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int type) {
        switch (type) {
            case Constant.selectAnswerList:
                showComplete();
                QuestionListBean questionListBean = GsonUtils.getPerson(result, QuestionListBean.class);
                // Only status 200 changes the list. Any other status leaves the shown items as
                // they were.
                if (questionListBean.getStatus() == 200) {
                    // data1 now refers to the response's own list, so later appends go into that
                    // list.
                    data1 = questionListBean.getData();
                    questionListAdapter.setNewData(data1);
                }
                break;
            case Constant.update:
                showComplete();
                QuestionListBean questionListBean1 = GsonUtils.getPerson(result, QuestionListBean.class);
                if (questionListBean1.getStatus() == 200) {
                    // Only the append path checks for a null data list before using it.
                    if (questionListBean1.getData() != null) {
                        data1.addAll(questionListBean1.getData());
                        questionListAdapter.setNewData(data1);
                    }
                } else {
                    page--;
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int type) {
        if (type == Constant.update) {
            page--;
        }
        // On any failure the loading indicator is hidden and the list is left as it is; a failed
        // load-more gives back its page.
        showComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), WendaDetailsActivity.class);
        // Position maps straight to an index in data1, because data1 is the list the adapter was
        // given.
        intent.putExtra("id", data1.get(position).getId());
        startActivity(intent);
    }
}
