/*
 * Connects TaluoActivity's annotated fields to the views in its layout. The constructor looks up
 * each id under the source view, casts the view, assigns it to the field, and attaches debounced
 * click listeners that route both header views to onViewClicked. unbind reverses this by clearing
 * the fields and removing the listeners.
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

public final class TaluoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private TaluoActivity target;

  /**
   * This reference and the next are kept only so unbind can remove their click listeners.
   */
  private View tvTiwenView;

  private View btnTiwenView;

  @UiThread
  public TaluoActivity_ViewBinding(TaluoActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaluoActivity_ViewBinding(final TaluoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.tv_tiwen, "field 'tvTiwen' and method 'onViewClicked'");
    target.tvTiwen = Utils.castView(view, R.id.tv_tiwen, "field 'tvTiwen'", TextView.class);
    tvTiwenView = view;
    // The debouncing listener ignores rapid repeat clicks. Both views call the same onViewClicked,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tiwen, "field 'btnTiwen' and method 'onViewClicked'");
    target.btnTiwen = Utils.castView(view, R.id.btn_tiwen, "field 'btnTiwen'", ImageView.class);
    btnTiwenView = view;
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
    TaluoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiwen = null;
    target.btnTiwen = null;
    target.questionRecycler = null;
    target.smartRefresh = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tvTiwenView.setOnClickListener(null);
    tvTiwenView = null;
    btnTiwenView.setOnClickListener(null);
    btnTiwenView = null;
  }
}
