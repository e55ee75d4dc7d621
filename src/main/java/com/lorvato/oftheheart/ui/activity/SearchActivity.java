/*
 * Searches consultants by name and lists them in a pull-to-refresh list. A search key press with
 * non-empty text, or a pull-to-refresh, resets page to 1 and sends request
 * Constant.selectConsultorsBySearch; pulling up increments page and sends request Constant.update.
 * The presenter gets the search text, the page and a page size of 10 from setPublicInterfaceData,
 * then hands the response to onPublicInterfaceSuccess. There, Constant.selectConsultorsBySearch
 * replaces the list and switches between the list and the empty-result text, while Constant.update
 * appends to the list. data1 backs the adapter and also serves item clicks, which open a consultant
 * page by id or send a user who is not logged in to login.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZixundatingBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.ZixundatingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:搜索
 */

public final class SearchActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.search_txt)
    ClearEditText searchTxt;
    @BindView(R.id.zsds_recycler)
    RecyclerView zsdsRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.search_no)
    TextView searchNo;
    @BindView(R.id.search_cancl)
    TextView searchCancl;

    private PublicInterfaceePresenetr presenetr;
    private ZixundatingAdapter zixundatingAdapter;
    /**
     * Holds the rows currently shown, in adapter order, so a click position indexes it directly; a
     * new search replaces it and load-more appends to it.
     */
    List<ZixundatingBean.DataBean> data1 = new ArrayList<>();
    /**
     * One-based page number sent with every search request; reset to 1 for a new search or
     * refresh.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        zsdsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zixundatingAdapter = new ZixundatingAdapter(getActivity());
        zsdsRecycler.setAdapter(zixundatingAdapter);
        zixundatingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A user who is not logged in goes to the login screen instead of the detail page.
                if (!isLogin()) {
                    startActivity(Login2Activity.class);
                    return;
                }
                Intent intent = new Intent(SearchActivity.this, ZhanbushiGerenzhuyeActivity.class);
                // The position comes from the adapter, which was given data1, so both lists share
                // the same order.
                intent.putExtra("id", data1.get(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initData() {
        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Only this path checks for empty text; pull-to-refresh sends whatever the
                        // field holds.
                        if (!TextUtils.isEmpty(searchTxt.getText().toString())) {
                            page = 1;
                            getData();
                        } else {
                            ToastUtils.show("请输入咨询师名~");
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // The refresh indicator closes after a fixed 1000 ms delay, whenever the response
                // actually arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so setPublicInterfaceData sends the next
                // page: after a search, page goes from 1 to 2 while rows stays 10.
                page++;
                // Unlike getData, this path shows no loading indicator; tag Constant.update makes
                // the success handler append instead of replace.
                presenetr.getPostRequest(SearchActivity.this, ServerUrl.selectConsultorsBySearch, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void getData() {
        showLoading();
        // Tag Constant.selectConsultorsBySearch marks a fresh search whose result replaces the
        // list.
        presenetr.getPostRequest(SearchActivity.this, ServerUrl.selectConsultorsBySearch, Constant.selectConsultorsBySearch);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the presenter when none exists, so later requests always have one to send
        // through.
        if (presenetr == null)
            presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.search_cancl)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        // Both search tags send the same three parameters; page is the only one that differs
        // between them, and the search text is read from the field at send time.
        if (requestCode == Constant.selectConsultorsBySearch || requestCode == Constant.update) {
            map.put("search", searchTxt.getText().toString());
            map.put("page", page);
            map.put("rows", 10);
            return map;
        } else {
            return null;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        if (requestCode == Constant.selectConsultorsBySearch) {
            showComplete();
            ZixundatingBean person = GsonUtils.getPerson(result, ZixundatingBean.class);
            if (person.getStatus() == 200) {
                // Clearing empties the list the adapter held before the reference is swapped.
                if (data1 != null && data1.size() > 0)
                    data1.clear();
                // If data is null, data1 stays the just-cleared list, so its size is 0 and the
                // empty-result text is shown.
                if (person.getData() != null) {
                    data1 = person.getData();
                }
                zixundatingAdapter.setNewData(data1);
                // An empty result hides the list and shows searchNo; any rows bring the list back
                // and hide the text.
                if (data1.size() == 0) {
                    searchNo.setVisibility(View.VISIBLE);
                    smartRefresh.setVisibility(View.GONE);
                } else {
                    searchNo.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == Constant.update) {
            showComplete();
            ZixundatingBean person = GsonUtils.getPerson(result, ZixundatingBean.class);
            if (person.getStatus() == 200) {
                if (person.getData() != null) {
                    // Appends in place to the list the adapter already holds; a null data field
                    // leaves the list unchanged.
                    data1.addAll(person.getData());
                    zixundatingAdapter.setNewData(data1);
                }
            } else {
                page--;
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int requestCode) {
        if (requestCode == Constant.update) {
            page--;
        }
        // An error only ends the loading state; the list keeps its current rows.
        showComplete();
    }

}
