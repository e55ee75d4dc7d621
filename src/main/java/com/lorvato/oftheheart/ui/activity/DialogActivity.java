/*
 * Demo screen with no setup of its own: onClick switches on the clicked view's id and opens the
 * matching dialog, toast or loading indicator. The two menu dialogs share a three-item list from
 * menuItems().
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.Gravity;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.dialog.AddressDialog;
import com.lorvato.oftheheart.ui.dialog.DateDialog;
import com.lorvato.oftheheart.ui.dialog.MenuDialog;
import com.lorvato.oftheheart.ui.dialog.MessageDialog;
import com.lorvato.oftheheart.ui.dialog.PayDialog;
import com.lorvato.oftheheart.ui.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框示例：每个按钮显示项目里对应的对话框或提示。输入、时间、升级、自定义对话框项目里没有，这几个按钮隐藏。
 */
public final class DialogActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void onClick(View v) {
        // Ids that are not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_dialog_message:
                // The title, message and both button labels come from string resources.
                new MessageDialog.Builder(this)
                        .setTitle(getString(R.string.dialog_message_title))
                        .setMessage(getString(R.string.bound_message_text))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .show();
                break;
            case R.id.btn_dialog_bottom_menu:
                // Uses the builder's default gravity; the next case differs only by
                // Gravity.CENTER.
                new MenuDialog.Builder(this)
                        .setList(menuItems())
                        .show();
                break;
            case R.id.btn_dialog_center_menu:
                new MenuDialog.Builder(this)
                        .setGravity(Gravity.CENTER)
                        .setList(menuItems())
                        .show();
                break;
            case R.id.btn_dialog_succeed_toast:
                // The three toast cases differ only in their string resource.
                ToastUtils.show(R.string.bound_toast_succeed);
                break;
            case R.id.btn_dialog_fail_toast:
                ToastUtils.show(R.string.bound_toast_fail);
                break;
            case R.id.btn_dialog_warn_toast:
                ToastUtils.show(R.string.bound_toast_warn);
                break;
            case R.id.btn_dialog_wait:
                // Shows the shared loading dialog, then closes it 2000 ms later through
                // MyActivity's main-thread handler.
                showLoading();
                postDelayed(this::showComplete, 2000);
                break;
            case R.id.btn_dialog_pay:
                // The pay, address and share dialogs are shown with their builders' defaults.
                new PayDialog.Builder(this)
                        .show();
                break;
            case R.id.btn_dialog_address:
                new AddressDialog.Builder(this)
                        .show();
                break;
            case R.id.btn_dialog_date:
                // Takes its title and button labels from resources, like the message dialog.
                new DateDialog.Builder(this)
                        .setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .show();
                break;
            case R.id.btn_dialog_share:
                new ShareDialog.Builder(this)
                        .show();
                break;
            default:
                break;
        }
    }

    private List<String> menuItems() {
        // A new list is built on each call, so each menu gets its own.
        List<String> data = new ArrayList<>();
        // i runs from 1 to 3 and fills the format argument, so the second entry is the resource
        // formatted with 2.
        for (int i = 1; i <= 3; i++) {
            data.add(getString(R.string.bound_menu_item, i));
        }
        return data;
    }
}
