/*
 * Connects XingzuoActivity's view fields and its click handler to the views in its layout, and
 * detaches them again. The constructor finds each view by id, assigns it to the activity field and
 * routes clicks on the two ask controls to onViewClicked. unbind reverses all of this, and it can
 * run only once per binding.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class XingzuoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that unbind can clear the activity's fields. It is set to null there to
   * mark the binding as cleared.
   */
  private XingzuoActivity target;

  /**
   * The clickable views are kept here so their listeners can be removed in unbind.
   */
  private View tvTiwenClickView;

  private View btnTiwenClickView;

  @UiThread
  public XingzuoActivity_ViewBinding(XingzuoActivity target) {
    // Uses the window's decor view as the search root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XingzuoActivity_ViewBinding(final XingzuoActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is not in the layout, so a layout change that drops
    // the view fails when the screen opens, not later.
    view = Utils.findRequiredView(source, R.id.tv_tiwen, "field 'tvTiwen' and method 'onViewClicked'");
    target.tvTiwen = Utils.castView(view, R.id.tv_tiwen, "field 'tvTiwen'", TextView.class);
    tvTiwenClickView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps do not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tiwen, "field 'btnTiwen' and method 'onViewClicked'");
    target.btnTiwen = Utils.castView(view, R.id.btn_tiwen, "field 'btnTiwen'", ImageView.class);
    btnTiwenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.questionRecycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'questionRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XingzuoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiwen = null;
    target.btnTiwen = null;
    target.questionRecycler = null;
    target.smartRefresh = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous click handlers.
    tvTiwenClickView.setOnClickListener(null);
    tvTiwenClickView = null;
    btnTiwenClickView.setOnClickListener(null);
    btnTiwenClickView = null;
  }
}
