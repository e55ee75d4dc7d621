/*
 * Shows a vertical list backed by a MyHuidaAdapter created with only this context; initData loads
 * nothing, so the list shows whatever the adapter starts with.
 */
package com.lorvato.oftheheart.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.adapter.MyHuidaAdapter;

/**
 * 我的回答：MyHuidaAdapter 的列表（项目里没有它的数据来源）。
 */
public final class MyHuidaActivity extends MyActivity {

    RecyclerView wendaRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_huida;
    }

    @Override
    protected void initView() {
        wendaRecycler.setLayoutManager(new LinearLayoutManager(this));
        wendaRecycler.setAdapter(new MyHuidaAdapter(this));
    }

    @Override
    protected void initData() {

    }
}
