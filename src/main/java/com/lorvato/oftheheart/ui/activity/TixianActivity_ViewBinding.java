/*
 * Connects TixianActivity's annotated fields to the views in its layout. The constructor finds
 * each required id under the source view and assigns it. It also attaches debounced click
 * listeners that route the balance label and the submit button to onViewClicked. unbind clears all
 * fields and removes those listeners.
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

public final class TixianActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private TixianActivity target;

  /**
   * This reference and the next are kept only so unbind can remove their click listeners.
   */
  private View tixianKeyongView;

  private View tixianCommitView;

  @UiThread
  public TixianActivity_ViewBinding(TixianActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handlers are found and cast in one step. A missing id throws an
    // exception naming the field.
    target.tixianZfb = Utils.findRequiredViewAsType(source, R.id.tixian_zfb, "field 'tixianZfb'", TextView.class);
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixian_money, "field 'tixianMoney'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tixian_keyong, "field 'tixianKeyong' and method 'onViewClicked'");
    target.tixianKeyong = Utils.castView(view, R.id.tixian_keyong, "field 'tixianKeyong'", TextView.class);
    tixianKeyongView = view;
    // The debouncing listener ignores rapid repeat taps. Both clickable views share onViewClicked,
    // which switches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_commit, "field 'tixianCommit' and method 'onViewClicked'");
    target.tixianCommit = Utils.castView(view, R.id.tixian_commit, "field 'tixianCommit'", TextView.class);
    tixianCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TixianActivity target = this.target;
    // A second unbind call throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianZfb = null;
    target.tixianMoney = null;
    target.tixianKeyong = null;
    target.tixianCommit = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tixianKeyongView.setOnClickListener(null);
    tixianKeyongView = null;
    tixianCommitView.setOnClickListener(null);
    tixianCommitView = null;
  }
}
