/*
 * Binds MyOrder3Fragment's three view fields from the inflated layout by id and clears them on
 * unbind, so the views are usable only between these calls.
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

public final class MyOrder3Fragment_ViewBinding implements Unbinder {
  private MyOrder3Fragment target;

  @UiThread
  public MyOrder3Fragment_ViewBinding(MyOrder3Fragment target, View source) {
    this.target = target;

    // Throws if the layout lacks one of these ids or the view found is of another type.
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrder3Fragment target = this.target;
    // The first unbind nulls target, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNullStatus = null;
    target.orderRecycler = null;
    target.smartRefresh = null;
  }
}
