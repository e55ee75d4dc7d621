/*
 * Connects TuikuanActivity's annotated fields to the views in its layout. The constructor finds
 * each required id under the source view, casts it and assigns it. Only the submit button gets a
 * debounced listener, which calls the no-argument onViewClicked. unbind clears every field and
 * that listener.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class TuikuanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private TuikuanActivity target;

  /**
   * Kept only so unbind can remove the submit button's listener.
   */
  private View tuikuanCommitView;

  @UiThread
  public TuikuanActivity_ViewBinding(TuikuanActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuikuanActivity_ViewBinding(final TuikuanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception naming the field.
    target.tuikuanImg = Utils.findRequiredViewAsType(source, R.id.tuikuan_img, "field 'tuikuanImg'", ImageView.class);
    target.tuikuanName = Utils.findRequiredViewAsType(source, R.id.tuikuan_name, "field 'tuikuanName'", TextView.class);
    target.tuikuanLabel = Utils.findRequiredViewAsType(source, R.id.tuikuan_label, "field 'tuikuanLabel'", TextView.class);
    target.tuikuanMoney = Utils.findRequiredViewAsType(source, R.id.tuikuan_money, "field 'tuikuanMoney'", TextView.class);
    target.etSpecialTxt = Utils.findRequiredViewAsType(source, R.id.et_special_txt, "field 'etSpecialTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuikuan_commit, "field 'tuikuanCommit' and method 'onViewClicked'");
    target.tuikuanCommit = Utils.castView(view, R.id.tuikuan_commit, "field 'tuikuanCommit'", TextView.class);
    tuikuanCommitView = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate refund submissions
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TuikuanActivity target = this.target;
    // A second unbind call throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuikuanImg = null;
    target.tuikuanName = null;
    target.tuikuanLabel = null;
    target.tuikuanMoney = null;
    target.etSpecialTxt = null;
    target.tuikuanCommit = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    tuikuanCommitView.setOnClickListener(null);
    tuikuanCommitView = null;
  }
}
