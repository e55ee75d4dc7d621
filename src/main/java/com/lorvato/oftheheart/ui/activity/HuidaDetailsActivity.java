/*
 * Placeholder screen that shows the activity_huida_details layout; its view and data setup hooks
 * do nothing.
 */
package com.lorvato.oftheheart.ui.activity;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;

public final class HuidaDetailsActivity extends MyActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huida_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
