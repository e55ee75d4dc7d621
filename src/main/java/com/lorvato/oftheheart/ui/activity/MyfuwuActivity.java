/*
 * Lists the signed-in user's services and lets the adapter request a deletion. getData sends the
 * list request, and it runs on every onResume and on each pull-to-refresh. Deletion stores the
 * chosen entry's id in a field, then sends a request whose body setPublicInterfaceData builds from
 * that field. A successful delete reloads the whole list instead of removing the row locally. All
 * answers come back through the presenter callbacks keyed by request code.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MyfuwuBean;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.MyfuwuAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the current user's services (code Constant.selectConListByUserid) and deletes one on
 * request from the adapter (code Constant.deleteConByUserid).
 */
public final class MyfuwuActivity extends MyActivity implements PublicInterfaceView, MyfuwuDelInterface {

    @BindView(R.id.myfuwu_recycler)
    RecyclerView myfuwuRecycler;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private PublicInterfaceePresenetr presenetr;
    private MyfuwuAdapter adapter;
    /**
     * Holds the list from the last non-empty successful load and is handed to the adapter as its
     * data.
     */
    private List<MyfuwuBean.DataBean> data1;
    private int page = 1;
    /**
     * Set just before a delete request, because setPublicInterfaceData reads it when building the
     * body for Constant.deleteConByUserid.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfuwu;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        myfuwuRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyfuwuAdapter(MyfuwuActivity.this);
        myfuwuRecycler.setAdapter(adapter);
        // The adapter calls deleteOnClickListItem on this activity when an entry's delete is
        // chosen.
        adapter.setDelfuwuInterface(this);
    }

    @Override
    protected void initData() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
                // The refresh indicator closes after 1000 ms whether or not the request has
                // answered.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Reloading here also refreshes the list on return from any screen started from this one.
        getData();
    }

    private void getData() {
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectConListByUserid, Constant.selectConListByUserid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case Constant.selectConListByUserid:
                params.put("userid", userBean().getId());
                break;
            case Constant.deleteConByUserid:
                params.put("id", id);
                break;
            default:
                return null;
        }
        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        if (requestCode == Constant.selectConListByUserid) {
            showComplete();
            MyfuwuBean result = GsonUtils.getPerson(data, MyfuwuBean.class);
            if (result.getStatus() == 200) {
                // A null or empty list shows the empty-state view and hides the refresh layout, so
                // pull-to-refresh cannot be reached until another onResume reload; a non-200
                // status changes nothing.
                if (result.getData() != null && result.getData().size() > 0) {
                    llNullStatus.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);
                    data1 = result.getData();
                    adapter.setNewData(data1);
                } else {
                    llNullStatus.setVisibility(View.VISIBLE);
                    smartRefresh.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == Constant.deleteConByUserid) {
            showComplete();
            StatusBean result = GsonUtils.getPerson(data, StatusBean.class);
            if (result.getStatus() == 200) {
                // The list is fetched again so the deleted entry disappears as the server reports
                // it.
                getData();
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String data, int requestCode) {
        // Errors only close the loading view, so the list on screen stays as it was.
        showComplete();

    }

    @Override
    public void deleteOnClickListItem(MyfuwuBean.DataBean info) {
        // Must be stored before the request, since setPublicInterfaceData reads this field when
        // building the delete body.
        id = info.getId();
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.deleteConByUserid, Constant.deleteConByUserid);
    }
}
