/*
 * Looks up the list, the refresh layout and the empty-state layout of ZhuantiMoreActivity by
 * layout id, and assigns them to its fields. unbind clears all three fields and drops the
 * reference to the activity.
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

public final class ZhuantiMoreActivity_ViewBinding implements Unbinder {
  private ZhuantiMoreActivity target;

  @UiThread
  public ZhuantiMoreActivity_ViewBinding(ZhuantiMoreActivity target) {
    // Searches the window's decor view, so the three ids are found anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuantiMoreActivity_ViewBinding(ZhuantiMoreActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type fails at once, and the text
    // names the affected field.
    target.jxhwRecycler = Utils.findRequiredViewAsType(source, R.id.jxhw_recycler, "field 'jxhwRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhuantiMoreActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jxhwRecycler = null;
    target.smartRefresh = null;
    target.llNullStatus = null;
  }
}
