/*
 * Binds OrderDetailsActivity's ten views from a root view and sends taps on fukuan, pingjia and
 * tuikuan to onViewClicked. unbind reverses this exactly once, nulling the activity's fields and
 * removing the three listeners whose views are kept here.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null to detect a repeated call.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can clear the listener on this same view instance, along with the two
   * fields below.
   */
  private View fukuanClickView;

  private View pingjiaClickView;

  private View tuikuanClickView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The one-argument form binds from getWindow().getDecorView(), so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the IllegalStateException thrown when the id is missing, or
    // when castView finds something that is not a TextView.
    view = Utils.findRequiredView(source, R.id.order_de_fukuan, "field 'orderDeFukuan' and method 'onViewClicked'");
    target.orderDeFukuan = Utils.castView(view, R.id.order_de_fukuan, "field 'orderDeFukuan'", TextView.class);
    fukuanClickView = view;
    // The debounced listener ignores a repeat tap until its re-enable step runs on the main
    // thread, so one burst of taps launches one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_de_pingjia, "field 'orderDePingjia' and method 'onViewClicked'");
    target.orderDePingjia = Utils.castView(view, R.id.order_de_pingjia, "field 'orderDePingjia'", TextView.class);
    pingjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_de_tuikuan, "field 'orderDeTuikuan' and method 'onViewClicked'");
    target.orderDeTuikuan = Utils.castView(view, R.id.order_de_tuikuan, "field 'orderDeTuikuan'", TextView.class);
    tuikuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.orderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.order_details_status, "field 'orderDetailsStatus'", TextView.class);
    target.orderDetailsImg = Utils.findRequiredViewAsType(source, R.id.order_details_img, "field 'orderDetailsImg'", ImageView.class);
    target.orderDetailsName = Utils.findRequiredViewAsType(source, R.id.order_details_name, "field 'orderDetailsName'", TextView.class);
    target.orderDetailsLabel = Utils.findRequiredViewAsType(source, R.id.order_details_label, "field 'orderDetailsLabel'", TextView.class);
    target.orderDetailsMoney = Utils.findRequiredViewAsType(source, R.id.order_details_money, "field 'orderDetailsMoney'", TextView.class);
    target.orderDetailsDanhao = Utils.findRequiredViewAsType(source, R.id.order_details_danhao, "field 'orderDetailsDanhao'", TextView.class);
    target.orderDetailsTime = Utils.findRequiredViewAsType(source, R.id.order_details_time, "field 'orderDetailsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A double unbind throws here rather than working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDeFukuan = null;
    target.orderDePingjia = null;
    target.orderDeTuikuan = null;
    target.orderDetailsStatus = null;
    target.orderDetailsImg = null;
    target.orderDetailsName = null;
    target.orderDetailsLabel = null;
    target.orderDetailsMoney = null;
    target.orderDetailsDanhao = null;
    target.orderDetailsTime = null;

    // Detaching the listeners drops their captured target, so the views no longer reference the
    // activity.
    fukuanClickView.setOnClickListener(null);
    fukuanClickView = null;
    pingjiaClickView.setOnClickListener(null);
    pingjiaClickView = null;
    tuikuanClickView.setOnClickListener(null);
    tuikuanClickView = null;
  }
}
