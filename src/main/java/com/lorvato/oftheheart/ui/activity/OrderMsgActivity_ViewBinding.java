/*
 * Finds the eight order-detail views by id under the given root, casts each one to its declared
 * widget type and stores it in the matching field of OrderMsgActivity. unbind nulls those fields
 * again. No listeners are attached, so unbinding only clears fields. The one-argument form
 * searches the window's decor view, so the layout must be set before it runs.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

/** @noinspection ALL*/
public final class OrderMsgActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private OrderMsgActivity target;

    @UiThread
    public OrderMsgActivity_ViewBinding(OrderMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderMsgActivity_ViewBinding(OrderMsgActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view has another
        // type. A layout change therefore fails at bind time instead of leaving a null field for
        // later code.
        target.orderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.order_details_status, "field 'orderDetailsStatus'", TextView.class);
        target.orderDetailsImg = Utils.findRequiredViewAsType(source, R.id.order_details_img, "field 'orderDetailsImg'", ImageView.class);
        target.orderDetailsName = Utils.findRequiredViewAsType(source, R.id.order_details_name, "field 'orderDetailsName'", TextView.class);
        target.orderDetailsLabel = Utils.findRequiredViewAsType(source, R.id.order_details_label, "field 'orderDetailsLabel'", TextView.class);
        target.orderDetailsMoney = Utils.findRequiredViewAsType(source, R.id.order_details_money, "field 'orderDetailsMoney'", TextView.class);
        target.orderDetailsDanhao = Utils.findRequiredViewAsType(source, R.id.order_details_danhao, "field 'orderDetailsDanhao'", TextView.class);
        target.orderDetailsTime = Utils.findRequiredViewAsType(source, R.id.order_details_time, "field 'orderDetailsTime'", TextView.class);
        target.orderDetailsStatus2 = Utils.findRequiredViewAsType(source, R.id.order_details_status2, "field 'orderDetailsStatus2'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderMsgActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderDetailsStatus = null;
        target.orderDetailsImg = null;
        target.orderDetailsName = null;
        target.orderDetailsLabel = null;
        target.orderDetailsMoney = null;
        target.orderDetailsDanhao = null;
        target.orderDetailsTime = null;
        target.orderDetailsStatus2 = null;
    }
}
