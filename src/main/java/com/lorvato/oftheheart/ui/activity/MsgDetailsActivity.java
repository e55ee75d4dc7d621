/*
 * Displays a single message passed in by Intent. In initData the "title", "contxt" and "time"
 * extras fill three views, and the body goes through HttpTextView.setUrlText. No request is made,
 * and initView does nothing.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.textview.HttpTextView;

public final class MsgDetailsActivity extends MyActivity {
    @BindView(R.id.msgh_title)
    TextView msghTitle;
    @BindView(R.id.msgh_txt)
    HttpTextView msghTxt;
    @BindView(R.id.msgh_time)
    TextView msghTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String contxt = intent.getStringExtra("contxt");
        String time = intent.getStringExtra("time");

        // String concatenation turns each value into a String, so a missing extra shows as the
        // text null rather than passing null.
        msghTitle.setText(title + "");
        msghTxt.setUrlText(contxt + "");
        msghTime.setText(time + "");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
