/*
 * Binds the three views of the MyfuwuActivity layout to its fields. No listeners are set, since
 * clicks are handled by the adapter. unbind nulls the fields and can run only once.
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

public final class MyfuwuActivity_ViewBinding implements Unbinder {
  private MyfuwuActivity target;

  @UiThread
  public MyfuwuActivity_ViewBinding(MyfuwuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyfuwuActivity_ViewBinding(MyfuwuActivity target, View source) {
    // Each lookup throws if the id is missing or the view has another class.
    this.target = target;

    target.myfuwuRecycler = Utils.findRequiredViewAsType(source, R.id.myfuwu_recycler, "field 'myfuwuRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyfuwuActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.myfuwuRecycler = null;
    target.smartRefresh = null;

    target.llNullStatus = null;
  }
}
