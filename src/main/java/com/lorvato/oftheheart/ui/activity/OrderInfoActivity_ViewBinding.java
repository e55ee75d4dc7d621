/*
 * Finds the order-info views in the activity's layout, stores them in OrderInfoActivity's fields
 * and routes taps on the commit view to onViewClicked. unbind clears those fields and the listener
 * again. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. unbind may run only once per instance.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

/** @noinspection ALL*/
public final class OrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards, which is how a second unbind is detected.
     */
    private OrderInfoActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View viewOrderInfoCommit;

    @UiThread
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        View view;
        target.orderInfoTitle = Utils.findRequiredViewAsType(source, R.id.order_info_title, "field 'orderInfoTitle'", TextView.class);
        target.orderInfoLabel = Utils.findRequiredViewAsType(source, R.id.order_info_label, "field 'orderInfoLabel'", TextView.class);
        target.orderInfoName = Utils.findRequiredViewAsType(source, R.id.order_info_name, "field 'orderInfoName'", TextView.class);
        target.orderInfoMoney = Utils.findRequiredViewAsType(source, R.id.order_info_money, "field 'orderInfoMoney'", TextView.class);
        // Throws with this description if the id is missing from the layout. The cast on the next
        // line throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.order_info_commit, "field 'orderInfoCommit' and method 'onViewClicked'");
        target.orderInfoCommit = Utils.castView(view, R.id.order_info_commit, "field 'orderInfoCommit'", TextView.class);
        viewOrderInfoCommit = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a burst of taps does not queue repeated onViewClicked calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderInfoTitle = null;
        target.orderInfoLabel = null;
        target.orderInfoName = null;
        target.orderInfoMoney = null;
        target.orderInfoCommit = null;

        viewOrderInfoCommit.setOnClickListener(null);
        viewOrderInfoCommit = null;
    }
}
