/*
 * Shows the activity_copy layout and nothing more; initView and initData are empty, so the screen
 * has no behaviour of its own.
 */
package com.lorvato.oftheheart.ui.activity;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;

public final class CopyActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
