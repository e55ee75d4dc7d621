/*
 * Binds MeirihaowenActivity's three annotated view fields to views found in a layout, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view, so
 * the content view must already be set. Each lookup fails with an error naming the field if the
 * view is missing or has a different type. unbind may run only once: a second call throws because
 * target is already null.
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

public final class MeirihaowenActivity_ViewBinding implements Unbinder {
  private MeirihaowenActivity target;

  @UiThread
  public MeirihaowenActivity_ViewBinding(MeirihaowenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeirihaowenActivity_ViewBinding(MeirihaowenActivity target, View source) {
    this.target = target;

    target.jxhwRecycler = Utils.findRequiredViewAsType(source, R.id.jxhw_recycler, "field 'jxhwRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeirihaowenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jxhwRecycler = null;
    target.smartRefresh = null;
    target.llNullStatus = null;
  }
}
