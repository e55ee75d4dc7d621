/*
 * Lets the user pick one of two qualifications to apply for: the Q&A qualification or the diviner
 * qualification. Each one is shown as a radio button with a title and a surrounding row. A click
 * highlights the chosen pair, greys out the other pair and sets type to 2 for Q&A or 1 for
 * diviner. It then reads the user's status for that qualification from userBean(). Status 0 opens
 * ZigeShenheActivity with type and closes this screen. Statuses 1, 2 and 3 show a message dialog
 * whose listeners do nothing. Any other value leaves only the selection change.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.dialog.MessageDialog;

public final class ZgshSelectActivity extends MyActivity {
    @BindView(R.id.rb_zgsh1)
    RadioButton rbZgsh1;
    @BindView(R.id.rb_zgsh1_tit)
    TextView rbZgsh1Tit;
    @BindView(R.id.rb_zgsh2)
    RadioButton rbZgsh2;
    @BindView(R.id.rb_zgsh2_tit)
    TextView rbZgsh2Tit;
    @BindView(R.id.ll_zbs1)
    LinearLayout llZbs1;
    @BindView(R.id.ll_zbs2)
    LinearLayout llZbs2;

    /**
     * Only the click handler reads this, and it always sets the value first, so the initial 1 is
     * never sent.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zgsh_select;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_zbs1, R.id.ll_zbs2, R.id.rb_zgsh1, R.id.rb_zgsh2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_zgsh1:
            case R.id.ll_zbs1:
                //问答资格
                rbZgsh2.setChecked(false);
                rbZgsh2.setTextColor(getResources().getColor(R.color.textColor666));
                rbZgsh2Tit.setTextColor(getResources().getColor(R.color.textColor666));
                rbZgsh1.setChecked(true);
                rbZgsh1.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbZgsh1Tit.setTextColor(getResources().getColor(R.color.colorPrimary));
                // This value is passed to the application screen when the Q&A status is 0.
                type = 2;
                // For the Q&A qualification, 1 shows an application-in-progress message, 3 shows a
                // rejected message and 2 shows an already-granted message. userBean() is called
                // again for each comparison.
                if (userBean().getIsAnswer() == 1) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("申请问答权限中...")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                // Both dialog listeners are empty, so confirming or cancelling
                                // triggers nothing here beyond what MessageDialog itself does.
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();

                } else if (userBean().getIsAnswer() == 3) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("申请问答权限不通过")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();

                } else if (userBean().getIsAnswer() == 2) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("问答资格权限已开通")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } else if (userBean().getIsAnswer() == 0) {
                    // Status 0 goes to the application screen with the chosen type. finish()
                    // removes this screen, so Back does not return to it.
                    Intent intent = new Intent(this, ZigeShenheActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.rb_zgsh2:
            case R.id.ll_zbs2:
                //占卜师资格
                rbZgsh2.setChecked(true);
                rbZgsh2.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbZgsh2Tit.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbZgsh1.setChecked(false);
                rbZgsh1.setTextColor(getResources().getColor(R.color.textColor666));
                rbZgsh1Tit.setTextColor(getResources().getColor(R.color.textColor666));
                // This value is passed to the application screen when the diviner status is 0.
                type = 1;
                // Same status scheme as the Q&A branch, but read from getIsConsult: 1 means in
                // progress, 3 means rejected and 2 means granted.
                if (userBean().getIsConsult() == 1) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("申请占卜师权限中...")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();

                } else if (userBean().getIsConsult() == 3) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("申请占卜师权限不通过")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();

                } else if (userBean().getIsConsult() == 2) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("占卜师资格权限已开通")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();

                } else if (userBean().getIsConsult() == 0) {
                    // Status 0 opens the application screen with type 1 and closes this one.
                    Intent intent = new Intent(this, ZigeShenheActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
