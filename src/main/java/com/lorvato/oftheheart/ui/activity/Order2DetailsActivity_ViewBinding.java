/*
 * Connects an Order2DetailsActivity to its layout. The constructor looks up each id under the
 * source view, stores the cast views in the activity's fields, and routes taps on the fukuan,
 * pingjia, tuikuan and lxmj views to onViewClicked. Those four views are also kept here so that unbind
 * can clear the activity's fields and detach their listeners. unbind may run only once per
 * instance.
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

public final class Order2DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null value marks bindings that are already cleared.
   */
  private Order2DetailsActivity target;

  /**
   * This view and the three below are held only so unbind can remove the listeners set on them.
   */
  private View fukuanClickView;

  private View pingjiaClickView;

  private View tuikuanClickView;

  private View lxmjClickView;

  @UiThread
  public Order2DetailsActivity_ViewBinding(Order2DetailsActivity target) {
    // Binds from the window's decor view, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order2DetailsActivity_ViewBinding(final Order2DetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from the layout. castView does the same when the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.order_de_fukuan, "field 'orderDeFukuan' and method 'onViewClicked'");
    target.orderDeFukuan = Utils.castView(view, R.id.order_de_fukuan, "field 'orderDeFukuan'", TextView.class);
    fukuanClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset runs on the
    // main thread, so a quick double tap calls onViewClicked once.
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
    target.orderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.order_details_status, "field 'orderDetailsStatus'", TextView.class);
    target.orderDetailsImg = Utils.findRequiredViewAsType(source, R.id.order_details_img, "field 'orderDetailsImg'", ImageView.class);
    target.orderDetailsName = Utils.findRequiredViewAsType(source, R.id.order_details_name, "field 'orderDetailsName'", TextView.class);
    target.orderDetailsLabel = Utils.findRequiredViewAsType(source, R.id.order_details_label, "field 'orderDetailsLabel'", TextView.class);
    target.orderDetailsMoney = Utils.findRequiredViewAsType(source, R.id.order_details_money, "field 'orderDetailsMoney'", TextView.class);
    target.orderDetailsDanhao = Utils.findRequiredViewAsType(source, R.id.order_details_danhao, "field 'orderDetailsDanhao'", TextView.class);
    target.orderDetailsTime = Utils.findRequiredViewAsType(source, R.id.order_details_time, "field 'orderDetailsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_de_lxmj, "field 'orderDeLxmj' and method 'onViewClicked'");
    target.orderDeLxmj = Utils.castView(view, R.id.order_de_lxmj, "field 'orderDeLxmj'", TextView.class);
    lxmjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Order2DetailsActivity target = this.target;
    // A second call fails here instead of touching fields that are already null.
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
    target.orderDeLxmj = null;

    // Removing the listeners releases the anonymous classes that captured target, so the views
    // stop referencing the activity.
    fukuanClickView.setOnClickListener(null);
    fukuanClickView = null;
    pingjiaClickView.setOnClickListener(null);
    pingjiaClickView = null;
    tuikuanClickView.setOnClickListener(null);
    tuikuanClickView = null;
    lxmjClickView.setOnClickListener(null);
    lxmjClickView = null;
  }
}
