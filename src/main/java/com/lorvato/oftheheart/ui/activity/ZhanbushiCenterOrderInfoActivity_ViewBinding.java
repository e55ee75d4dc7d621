/*
 * Connects ZhanbushiCenterOrderInfoActivity to its layout: the constructor finds the title, label,
 * name and money text views and the commit button under a root view, and sends debounced commit
 * clicks to onViewClicked, which opens the payment dialog. unbind nulls all five references,
 * detaches the listener and may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class ZhanbushiCenterOrderInfoActivity_ViewBinding implements Unbinder {
    private ZhanbushiCenterOrderInfoActivity target;

    private View orderInfoCommitView;

    @UiThread
    public ZhanbushiCenterOrderInfoActivity_ViewBinding(ZhanbushiCenterOrderInfoActivity target) {
        // The window's decor view serves as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhanbushiCenterOrderInfoActivity_ViewBinding(final ZhanbushiCenterOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not a TextView, so a
        // layout change fails on creation rather than later.
        target.orderInfoTitle = Utils.findRequiredViewAsType(source, R.id.order_info_title, "field 'orderInfoTitle'", TextView.class);
        target.orderInfoLabel = Utils.findRequiredViewAsType(source, R.id.order_info_label, "field 'orderInfoLabel'", TextView.class);
        target.orderInfoName = Utils.findRequiredViewAsType(source, R.id.order_info_name, "field 'orderInfoName'", TextView.class);
        target.orderInfoMoney = Utils.findRequiredViewAsType(source, R.id.order_info_money, "field 'orderInfoMoney'", TextView.class);
        // The commit button is both stored as a field and wired to the click handler.
        view = Utils.findRequiredView(source, R.id.order_info_commit, "field 'orderInfoCommit' and method 'onViewClicked'");
        target.orderInfoCommit = Utils.castView(view, R.id.order_info_commit, "field 'orderInfoCommit'", TextView.class);
        orderInfoCommitView = view;
        // Debounced so a fast double tap opens only one payment dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ZhanbushiCenterOrderInfoActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderInfoTitle = null;
        target.orderInfoLabel = null;
        target.orderInfoName = null;
        target.orderInfoMoney = null;
        target.orderInfoCommit = null;

        // Removing the listener stops further taps from reaching the activity after unbinding.
        orderInfoCommitView.setOnClickListener(null);
        orderInfoCommitView = null;
    }
}
