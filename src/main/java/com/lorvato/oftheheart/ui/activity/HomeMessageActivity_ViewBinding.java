/*
 * Assigns HomeMessageActivity's recycler view, refresh layout and empty-state layout from a source
 * view, and clears them in unbind. It adds no listeners, since that screen sets its own in
 * initView and initData.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class HomeMessageActivity_ViewBinding implements Unbinder {
  private HomeMessageActivity target;

  @UiThread
  public HomeMessageActivity_ViewBinding(HomeMessageActivity target) {
    // Searches the window's decor view when no source is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMessageActivity_ViewBinding(HomeMessageActivity target, View source) {
    this.target = target;

    target.msghRecycler = Utils.findRequiredViewAsType(source, R.id.msgh_recycler, "field 'msghRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMessageActivity target = this.target;
    // Throws on a second call, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msghRecycler = null;
    target.smartRefresh = null;
    target.llNullStatus = null;
  }
}
