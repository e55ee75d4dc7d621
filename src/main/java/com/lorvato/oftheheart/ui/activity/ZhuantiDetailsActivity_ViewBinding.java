/*
 * Looks up the two views of ZhuantiDetailsActivity by layout id and assigns them to its fields,
 * and clears those fields again on unbind.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class ZhuantiDetailsActivity_ViewBinding implements Unbinder {
  private ZhuantiDetailsActivity target;

  @UiThread
  public ZhuantiDetailsActivity_ViewBinding(ZhuantiDetailsActivity target) {
    // Uses the window's decor view as the root, so both ids are searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuantiDetailsActivity_ViewBinding(ZhuantiDetailsActivity target, View source) {
    this.target = target;

    // A required lookup: a missing view or one of another type fails here, and the text names the
    // field involved.
    target.ztxqRecycler = Utils.findRequiredViewAsType(source, R.id.ztxq_recycler, "field 'ztxqRecycler'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ZhuantiDetailsActivity target = this.target;
    // Unbinding a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztxqRecycler = null;
    target.webView = null;
  }
}
