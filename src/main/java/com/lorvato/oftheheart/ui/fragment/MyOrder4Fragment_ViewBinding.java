/*
 * Binds the three views a MyOrder4Fragment needs from its inflated layout into the fragment's
 * fields, and clears them again on unbind.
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

public final class MyOrder4Fragment_ViewBinding implements Unbinder {
  private MyOrder4Fragment target;

  @UiThread
  public MyOrder4Fragment_ViewBinding(MyOrder4Fragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under the id or it throws, and the quoted
    // field description names the missing binding in that message.
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrder4Fragment target = this.target;
    // A binding can be cleared once; a second unbind finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNullStatus = null;
    target.orderRecycler = null;
    target.smartRefresh = null;
  }
}
