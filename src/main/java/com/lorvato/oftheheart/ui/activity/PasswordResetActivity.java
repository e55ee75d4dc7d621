/*
 * Sets up only the input watching in initView; initData and onClick are empty, and the two
 * passwords are not compared anywhere in this class.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.helper.InputTextHelper;

/**
 * 重置密码：两次密码都填写后提交按钮可点；没有重置密码的接口，点击不做事。
 */
public final class PasswordResetActivity extends MyActivity {

    EditText mPasswordView1;
    EditText mPasswordView2;
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initView() {
        // The commit button follows the text of both password fields.
        InputTextHelper.with(this)
                .addView(mPasswordView1)
                .addView(mPasswordView2)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected void initData() {

    }

    public void onClick(View view) {
    }
}
