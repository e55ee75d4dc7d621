/*
 * Shows a paged list of question entries in a RecyclerView, fetched through
 * PublicInterfaceePresenetr from ServerUrl.selectAnswerList. The presenter asks
 * setPublicInterfaceData for the request parameters. It then calls onPublicInterfaceSuccess or
 * onPublicInterfaceError with the same type code. Type Constant.selectAnswerList is a first-page
 * load that replaces the list, and type Constant.update is a next-page load that appends to it. The
 * shared page field ties these together: refresh and onResume reset it to 1, and load-more
 * increments it before the presenter reads it. Tapping a row opens its detail screen, and the two
 * ask controls open the question editor.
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

public final class XingzuoActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.tv_tiwen)
    TextView tvTiwen;
    @BindView(R.id.btn_tiwen)
    ImageView btnTiwen;
    @BindView(R.id.question_recycler)
    RecyclerView questionRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private MyTaluoAdapter questionListAdapter;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Rows behind the adapter. A first-page result replaces this list, later pages append to it,
     * and onItemClick indexes it, so it must stay the list the adapter was last given.
     */
    private List<QuestionListBean.DataBean> data1 = new ArrayList<>();
    /**
     * One-based page number, read only when the presenter builds a request, so it must be set
     * before getPostRequest is called.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xingzuo;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // The layout manager and adapter must be set before the first response arrives, because
        // onPublicInterfaceSuccess writes straight into questionListAdapter.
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
                // Pull-to-refresh goes back to page 1 through getData, so the
                // Constant.selectAnswerList branch replaces the list instead of appending to it.
                page = 1;
                getData();
                // Ends the refresh animation after 1000 ms, whether or not the response has come
                // back by then.
                refreshLayout.finishRefresh(1000);

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the request because setPublicInterfaceData reads page while
                // the presenter builds it. For example, after page 1 is shown, the next load asks
                // for page 2 with 10 rows. This path skips showLoading.
                page++;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectAnswerList, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // getData dereferences presenetr, so the presenter is created here if initView has not set
        // it yet.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Every return to the foreground reloads page 1, which discards any pages appended before.
        page = 1;
        getData();
    }

    private void getData() {
        // The loading indicator shown here is cleared by showComplete in both the success callback
        // and the error callback.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAnswerList, Constant.selectAnswerList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_tiwen, R.id.tv_tiwen})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_tiwen:
            case R.id.tv_tiwen:
                intent = new Intent(this, BianjiTiwenActivity.class);
                // Both ask controls open the same editor and pass a flag extra of 2.
                intent.putExtra("flag", 2);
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
                map.put("page", page);
                map.put("rows", 10);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int type) {
        QuestionListBean person;
        switch (type) {
            case Constant.selectAnswerList:
                showComplete();
                person = GsonUtils.getPerson(result, QuestionListBean.class);
                // Only a status of 200 touches the list. Any other status just hides the loading
                // indicator.
                if (person.getStatus() == 200) {
                    // Replaces the list reference, so later load-more results are appended to the
                    // list that came back in this response.
                    data1 = person.getData() != null ? person.getData() : new ArrayList<>();
                    questionListAdapter.setNewData(data1);
                }
                break;

            case Constant.update:
                showComplete();
                person = GsonUtils.getPerson(result, QuestionListBean.class);
                // Appends the new page and hands the same list back to the adapter, so the adapter
                // shows every page loaded so far. A missing data list is skipped.
                if (person.getStatus() == 200 && person.getData() != null) {
                    data1.addAll(person.getData());
                    questionListAdapter.setNewData(data1);
                } else if (person.getStatus() != 200) {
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
        // Hides the loading indicator; a failed load-more gives back its page.
        showComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), WendaDetailsActivity.class);
        // Position indexes data1 directly, which holds only because data1 is the list last given
        // to the adapter. The entry's id goes to WendaDetailsActivity under "id".
        intent.putExtra("id", data1.get(position).getId());
        startActivity(intent);

    }
}
