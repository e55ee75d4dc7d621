/*
 * Shows a paged question list and routes taps to other activities. Loading goes through a
 * PublicInterfaceePresenetr that calls back into this fragment. setPublicInterfaceData supplies
 * the page and row count for each request type, and onPublicInterfaceSuccess or
 * onPublicInterfaceError applies the reply. The shared page counter ties these steps together, so
 * it must hold the wanted page before a request is sent. data1 holds the rows on screen, and item
 * taps index into it.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.QuestionListBean;
import com.lorvato.oftheheart.common.MyLazyFragment;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.activity.BianjiTiwenActivity;
import com.lorvato.oftheheart.ui.activity.CopyActivity;
import com.lorvato.oftheheart.ui.activity.Login2Activity;
import com.lorvato.oftheheart.ui.activity.TaluoActivity;
import com.lorvato.oftheheart.ui.activity.WebActivity;
import com.lorvato.oftheheart.ui.activity.WendaDetailsActivity;
import com.lorvato.oftheheart.ui.activity.XingzuoActivity;
import com.lorvato.oftheheart.ui.adapter.QuestionListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged question list: pull-to-refresh and onResume reload page 1 (request
 * Constant.selectAnswerList, replaces the list), load-more asks for the next page (request
 * Constant.update, appends).
 */
public final class QuestionsFragment extends MyLazyFragment<CopyActivity> implements BaseQuickAdapter.OnItemClickListener, PublicInterfaceView {

    @BindView(R.id.question_recycler)
    RecyclerView questionRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tiwen_left)
    TextView tiwenLeft;
    @BindView(R.id.tiwen_right)
    TextView tiwenRight;

    private QuestionListAdapter questionListAdapter;
    /**
     * Rows currently displayed; onItemClick reads ids from this list by adapter position, so each
     * change to it is followed by setNewData(data1).
     */
    private List<QuestionListBean.DataBean> data1 = new ArrayList<>();
    private PublicInterfaceePresenetr presenetr;
    /**
     * One-based page sent with both list requests; refresh and onResume reset it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;

    public static QuestionsFragment newInstance() {
        return new QuestionsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questions;
    }

    @Override
    protected void initView() {
        // The presenter takes this fragment as its PublicInterfaceView, so its replies arrive in
        // the onPublicInterface callbacks below.
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {     //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next request a Constant.selectAnswerList load, which
                // replaces the whole list instead of appending.
                page = 1;
                getData();
                // The header closes after a fixed 1000 ms delay, whether or not the reply has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is bumped before the request, and setPublicInterfaceData reads it back, so
                // request Constant.update fetches the new page. On error the counter is rolled
                // back.
                page++;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectAnswerList, Constant.update);     /*问答列表*/
                // As with refresh, the footer closes on a 1000 ms timer, not on the reply.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates the presenter here if initView has not done so yet, since getData below needs
        // it.
        if (presenetr==null){
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Each resume installs a fresh adapter and reloads page 1, so pages added by load-more are
        // dropped when the user comes back to this screen.
        questionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionListAdapter = new QuestionListAdapter(getActivity());
        questionRecycler.setAdapter(questionListAdapter);
        questionListAdapter.setOnItemClickListener(this);
        page = 1;
        getData();
    }

    private void getData() {
        // showLoading is matched by showComplete in both success branches and in
        // onPublicInterfaceError.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAnswerList, Constant.selectAnswerList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {                    //问答详情
        Intent intent = new Intent(getActivity(), WendaDetailsActivity.class);
        // position indexes data1 directly, which only lines up because data1 is the list last
        // passed to setNewData.
        intent.putExtra("id", data1.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The rules page is served from ServerUrl.defaultIp and passed to WebActivity under the
        // key url.
        intent.putExtra("url", ServerUrl.defaultIp + "/rules.html");
        startActivity(intent);
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tiwen_left, R.id.tiwen_right})
    public void onViewClicked(View view) {
        // Every button in this group requires login; without it the user is sent to Login2Activity
        // and no target screen opens.
        if (!isLogin()){
            startActivity(Login2Activity.class);
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_left:      //塔罗占卜
                intent = new Intent(getActivity(), TaluoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_right:
                intent = new Intent(getActivity(), XingzuoActivity.class);
                startActivity(intent);
                break;
            case R.id.tiwen_left:
                intent = new Intent(getActivity(), BianjiTiwenActivity.class);
                // The flag extra (1 here, 2 for tiwen_right) is the only difference between the
                // two BianjiTiwenActivity launches.
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.tiwen_right:
                intent = new Intent(getActivity(), BianjiTiwenActivity.class);
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
        }

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestType) {
        Map<String, Object> map = new HashMap<>();
        // Both list request types send the same body. For example, a refresh followed by two
        // load-mores sends page 3 with rows 10. Any other type yields null.
        switch (requestType) {
            case Constant.selectAnswerList:  //提问列表
                map.put("page", page);
                map.put("rows", 10);
                break;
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
    public void onPublicInterfaceSuccess(String data, int requestType) {
        switch (requestType) {
            case Constant.selectAnswerList:      //提问列表
                showComplete();
                QuestionListBean questionListBean = GsonUtils.getPerson(data, QuestionListBean.class);
                if (questionListBean.getStatus() == 200) {
                    // A 200 reply replaces data1 outright, and a null data field becomes an empty
                    // list. A non-200 reply leaves the current rows on screen.
                    data1 = questionListBean.getData() != null ? questionListBean.getData() : new ArrayList<>();
                    questionListAdapter.setNewData(data1);
                }
                break;
            case Constant.update:
                showComplete();
                QuestionListBean questionListBean1 = GsonUtils.getPerson(data, QuestionListBean.class);
                // Unlike request Constant.selectAnswerList, this path checks data for null, since
                // addAll would throw on a null list.
                if (questionListBean1.getStatus() == 200 && questionListBean1.getData() != null) {
                    data1.addAll(questionListBean1.getData());
                    questionListAdapter.setNewData(data1);
                } else if (questionListBean1.getStatus() != 200) {
                    page--;
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String data, int requestType) {
        // Only load-more advances the counter before sending, so only Constant.update is rolled
        // back; a failed page-1 load keeps page at 1.
        if (requestType == Constant.update) {
            page--;
        }
        showComplete();
    }
}
