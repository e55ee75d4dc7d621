/*
 * Connects BindzfbActivity's two edit fields and commit button to its fields and routes the
 * button's debounced click to onViewClicked. The constructor must run before those fields are
 * used, and unbind reverses it. unbind may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.ClearEditText;
import com.lorvato.oftheheart.R;

public final class BindzfbActivity_ViewBinding implements Unbinder {
  private BindzfbActivity target;

  private View bingCommitView;

  @UiThread
  public BindzfbActivity_ViewBinding(BindzfbActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindzfbActivity_ViewBinding(final BindzfbActivity target, View source) {
    this.target = target;

    View view;
    target.bindZfb = Utils.findRequiredViewAsType(source, R.id.bind_zfb, "field 'bindZfb'", ClearEditText.class);
    target.bindName = Utils.findRequiredViewAsType(source, R.id.bind_name, "field 'bindName'", ClearEditText.class);
    // The commit view is looked up once, then cast into the activity's field and kept in
    // bingCommitView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bing_commit, "field 'bingCommit' and method 'onViewClicked'");
    target.bingCommit = Utils.castView(view, R.id.bing_commit, "field 'bingCommit'", TextView.class);
    bingCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindzfbActivity target = this.target;
    // A second unbind throws, because the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so they no longer point at the views.
    target.bindZfb = null;
    target.bindName = null;
    target.bingCommit = null;

    bingCommitView.setOnClickListener(null);
    bingCommitView = null;
  }
}
