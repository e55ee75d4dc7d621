/*
 * Connects the activity's annotated views and click handler to the inflated layout. The
 * constructor finds each required view by id, casts it, and assigns it into the activity's
 * package-private fields. It also attaches debounced click listeners to the three tabs that
 * forward to onViewClicked. unbind clears those fields and listeners, and a second call throws.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

/**
 * Keeps the target and the three tab views so unbind can detach their listeners.
 */
public final class ZixundatingActivity_ViewBinding implements Unbinder {
  private ZixundatingActivity target;

  private View zixundtType1View;
  private View zixundtType2View;
  private View zixundtType3View;

  @UiThread
  public ZixundatingActivity_ViewBinding(ZixundatingActivity target) {
    // The one-argument form searches the window's decor view, so every id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZixundatingActivity_ViewBinding(final ZixundatingActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when a view is missing or has another
    // type, so binding fails fast rather than leaving a null field.
    target.zsdsRecycler = Utils.findRequiredViewAsType(source, R.id.zsds_recycler, "field 'zsdsRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.zixundt_type1, "field 'zixundtType1' and method 'onViewClicked'");
    target.zixundtType1 = Utils.castView(view, R.id.zixundt_type1, "field 'zixundtType1'", TextView.class);
    zixundtType1View = view;
    // The debouncing base class suppresses rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixundt_type2, "field 'zixundtType2' and method 'onViewClicked'");
    target.zixundtType2 = Utils.castView(view, R.id.zixundt_type2, "field 'zixundtType2'", TextView.class);
    zixundtType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixundt_type3, "field 'zixundtType3' and method 'onViewClicked'");
    target.zixundtType3 = Utils.castView(view, R.id.zixundt_type3, "field 'zixundtType3'", TextView.class);
    zixundtType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
    target.zxdtTitle = Utils.findRequiredViewAsType(source, R.id.zxdt_title, "field 'zxdtTitle'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ZixundatingActivity target = this.target;
    // The target is nulled first, so a second unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zsdsRecycler = null;
    target.smartRefresh = null;
    target.zixundtType1 = null;
    target.zixundtType2 = null;
    target.zixundtType3 = null;
    target.llNullStatus = null;
    target.zxdtTitle = null;

    // Removes the listeners so the views no longer hold anonymous classes that reference the
    // activity.
    zixundtType1View.setOnClickListener(null);
    zixundtType1View = null;
    zixundtType2View.setOnClickListener(null);
    zixundtType2View = null;
    zixundtType3View.setOnClickListener(null);
    zixundtType3View = null;
  }
}
