/*
 * Binds the views of a MyWendaActivity layout to the activity's fields and forwards clicks on the
 * left and right text views to onViewClicked. The two-argument constructor must run after the
 * layout is inflated, because each view is looked up by id in source and a missing id throws. The
 * one-argument form searches the whole window's decor view. unbind reverses the work once; a
 * second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class MyWendaActivity_ViewBinding implements Unbinder {
  private MyWendaActivity target;

  /**
   * Kept only so unbind can detach this view's click listener after the activity's field has been
   * cleared.
   */
  private View wendaLeftView;

  private View wendaRightView;

  @UiThread
  public MyWendaActivity_ViewBinding(MyWendaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWendaActivity_ViewBinding(final MyWendaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wenda_left, "field 'wendaLeft' and method 'onViewClicked'");
    target.wendaLeft = Utils.castView(view, R.id.wenda_left, "field 'wendaLeft'", TextView.class);
    wendaLeftView = view;
    // Both tabs share one handler, so onViewClicked tells them apart by the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenda_right, "field 'wendaRight' and method 'onViewClicked'");
    target.wendaRight = Utils.castView(view, R.id.wenda_right, "field 'wendaRight'", TextView.class);
    wendaRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wendaRecycler = Utils.findRequiredViewAsType(source, R.id.wenda_recycler, "field 'wendaRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWendaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.wendaLeft = null;
    target.wendaRight = null;
    target.wendaRecycler = null;
    target.smartRefresh = null;
    target.llNullStatus = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held by
    // these views.
    wendaLeftView.setOnClickListener(null);
    wendaLeftView = null;
    wendaRightView.setOnClickListener(null);
    wendaRightView = null;
  }
}
