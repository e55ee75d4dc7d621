/*
 * Binds MyGuanzhuActivity's recycler, refresh layout and empty-status view from a layout, and
 * nulls them on unbind. The activity-only constructor looks them up in the window decor view, so
 * the content must already be set. A lookup that finds no view, or a view of another type, fails
 * with an error naming the field. unbind runs once; repeating it throws because target has already
 * been cleared.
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

public final class MyGuanzhuActivity_ViewBinding implements Unbinder {
  private MyGuanzhuActivity target;

  @UiThread
  public MyGuanzhuActivity_ViewBinding(MyGuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGuanzhuActivity_ViewBinding(MyGuanzhuActivity target, View source) {
    this.target = target;

    target.mygzRecycler = Utils.findRequiredViewAsType(source, R.id.mygz_recycler, "field 'mygzRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGuanzhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mygzRecycler = null;
    target.smartRefresh = null;
    target.llNullStatus = null;
  }
}
