/*
 * Binds MingxiActivity's three annotated view fields to views found in a layout, and nulls them on
 * unbind. The one-argument constructor searches the activity's window decor view, so it needs the
 * content view to be set already. A missing view, or one of the wrong type, makes the lookup fail
 * with a message naming the field. A second unbind throws, because the first one cleared target.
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

public final class MingxiActivity_ViewBinding implements Unbinder {
  private MingxiActivity target;

  @UiThread
  public MingxiActivity_ViewBinding(MingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingxiActivity_ViewBinding(MingxiActivity target, View source) {
    this.target = target;

    target.mingxiRecycler = Utils.findRequiredViewAsType(source, R.id.mingxi_recycler, "field 'mingxiRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MingxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mingxiRecycler = null;
    target.smartRefresh = null;
    target.llNullStatus = null;
  }
}
