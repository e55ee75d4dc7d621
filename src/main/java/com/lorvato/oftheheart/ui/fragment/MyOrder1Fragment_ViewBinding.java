/*
 * Looks up the empty-state LinearLayout, the RecyclerView and the SmartRefreshLayout of
 * MyOrder1Fragment by id in the given view and stores them on its fields, attaching no listeners.
 * A missing id or wrong view type throws at construction.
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

/**
 * @desc: 我的订单
 */
public final class MyOrder1Fragment_ViewBinding implements Unbinder {
  private MyOrder1Fragment target;

  @UiThread
  public MyOrder1Fragment_ViewBinding(MyOrder1Fragment target, View source) {
    this.target = target;

    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Clears the three fields. A second call throws, because target is already null.
   */
  @Override
  public void unbind() {
    MyOrder1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNullStatus = null;
    target.orderRecycler = null;
    target.smartRefresh = null;
  }
}
