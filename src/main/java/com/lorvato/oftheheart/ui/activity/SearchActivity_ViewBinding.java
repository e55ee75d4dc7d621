/*
 * Binds SearchActivity's search field, list, refresh layout, empty-result text and cancel text by
 * id, and sends cancel clicks to the no-argument onViewClicked. Every lookup is required, so a
 * layout missing any of these ids fails when the binding is built rather than later. unbind nulls
 * the activity's fields and removes the cancel listener, and a second call throws.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View cancelClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", ClearEditText.class);
    target.zsdsRecycler = Utils.findRequiredViewAsType(source, R.id.zsds_recycler, "field 'zsdsRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.searchNo = Utils.findRequiredViewAsType(source, R.id.search_no, "field 'searchNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_cancl, "field 'searchCancl' and method 'onViewClicked'");
    target.searchCancl = Utils.castView(view, R.id.search_cancl, "field 'searchCancl'", TextView.class);
    cancelClickView = view;
    // Debounced, so a repeat tap on cancel that arrives before the first finishes dispatching is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTxt = null;
    target.zsdsRecycler = null;
    target.smartRefresh = null;
    target.searchNo = null;
    target.searchCancl = null;

    // Removing the listener frees its captured reference to the activity.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
