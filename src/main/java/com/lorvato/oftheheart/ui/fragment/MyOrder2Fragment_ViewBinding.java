/*
 * Binds MyOrder2Fragment's three view fields by id from the inflated layout and clears them again
 * in unbind, so the fragment's views can be used only between these two calls.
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

public final class MyOrder2Fragment_ViewBinding implements Unbinder {
  private MyOrder2Fragment target;

  @UiThread
  public MyOrder2Fragment_ViewBinding(MyOrder2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrder2Fragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNullStatus = null;
    target.orderRecycler = null;
    target.smartRefresh = null;
  }
}
