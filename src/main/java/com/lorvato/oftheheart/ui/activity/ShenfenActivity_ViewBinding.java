/*
 * Wires ShenfenActivity's three views. Each view is looked up by id in the given root, cast into
 * the activity's field, and kept here. Each gets a DebouncingOnClickListener that forwards clicks
 * to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class ShenfenActivity_ViewBinding implements Unbinder {
  private ShenfenActivity target;

  private View frontView;

  private View backView;

  private View commitView;

  @UiThread
  public ShenfenActivity_ViewBinding(ShenfenActivity target) {
    // With no root given, the decor view of the activity's window is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenfenActivity_ViewBinding(final ShenfenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.shenfen_front, "field 'shenfenFront' and method 'onViewClicked'");
    target.shenfenFront = Utils.castView(view, R.id.shenfen_front, "field 'shenfenFront'", ImageView.class);
    frontView = view;
    // The debouncing listener ignores quick repeated taps, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfen_back, "field 'shenfenBack' and method 'onViewClicked'");
    target.shenfenBack = Utils.castView(view, R.id.shenfen_back, "field 'shenfenBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfen_commit, "field 'shenfenCommit' and method 'onViewClicked'");
    target.shenfenCommit = Utils.castView(view, R.id.shenfen_commit, "field 'shenfenCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShenfenActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shenfenFront = null;
    target.shenfenBack = null;
    target.shenfenCommit = null;

    // The listeners are removed from the kept views so those views no longer reference the
    // activity.
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
