/*
 * Binds Order2Fragment's three view fields to views found in its inflated layout and nulls them
 * again on unbind. The constructor has to run before the fragment uses those fields.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class Order2Fragment_ViewBinding implements Unbinder {
  private Order2Fragment target;

  @UiThread
  public Order2Fragment_ViewBinding(Order2Fragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Order2Fragment target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNullStatus = null;
    target.orderRecycler = null;
    target.smartRefresh = null;
  }
}
