/*
 * Shows an about screen with a fixed version label and two tappable text rows, each of which opens
 * its own web page in WebActivity. Views are bound by ButterKnife once the base onCreate returns,
 * and taps on the two rows reach onViewClicked.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.ServerUrl;

public final class AboutActivity extends MyActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_version_name)
    TextView versionNameTv;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.about_tv)
    TextView aboutTv;
    @BindView(R.id.shu_view)
    View shuView;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.yonhu)
    TextView yonhu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the activity's views and wires the @OnClick handler;
        // those fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The label is a string literal rather than a value read at runtime, so it has to be
        // edited by hand whenever the version changes.
        versionNameTv.setText("V 1.0.4");

    }

    @OnClick({R.id.yinsi, R.id.yonhu})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only yinsi and yonhu are registered here, and each
        // opens its own page.
        switch (view.getId()) {
            case R.id.yinsi:
                WebActivity.start(this, ServerUrl.defaultIp + "/privacy.html");
                break;
            case R.id.yonhu:
                WebActivity.start(this, ServerUrl.defaultIp + "/agreent.html");
                break;
        }
    }


}
