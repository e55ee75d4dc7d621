/*
 * Connects ZgshSelectActivity's six view fields to its layout and routes clicks on both radio
 * buttons and both rows to the single onViewClicked handler. The two title texts are looked up
 * only as fields and get no listener. unbind sets every field to null, detaches the four click
 * listeners and drops the held views. It may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class ZgshSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the activity's fields can be cleared. It is set to null there to mark the
   * binding as cleared.
   */
  private ZgshSelectActivity target;

  /**
   * Each clickable view is stored so unbind can remove its listener after the activity's own field
   * has been set to null.
   */
  private View rbZgsh1ClickView;

  private View rbZgsh2ClickView;

  private View llZbs1ClickView;

  private View llZbs2ClickView;

  @UiThread
  public ZgshSelectActivity_ViewBinding(ZgshSelectActivity target) {
    // Searches the activity's decor view, so every id must be somewhere in the window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZgshSelectActivity_ViewBinding(final ZgshSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing. The description names both the field and
    // the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.rb_zgsh1, "field 'rbZgsh1' and method 'onViewClicked'");
    target.rbZgsh1 = Utils.castView(view, R.id.rb_zgsh1, "field 'rbZgsh1'", RadioButton.class);
    rbZgsh1ClickView = view;
    // All four click listeners call the same onViewClicked, which branches on the clicked view's
    // id. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title text is only assigned and gets no click listener, so tapping the title alone does
    // nothing unless its row receives the tap.
    target.rbZgsh1Tit = Utils.findRequiredViewAsType(source, R.id.rb_zgsh1_tit, "field 'rbZgsh1Tit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_zgsh2, "field 'rbZgsh2' and method 'onViewClicked'");
    target.rbZgsh2 = Utils.castView(view, R.id.rb_zgsh2, "field 'rbZgsh2'", RadioButton.class);
    rbZgsh2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbZgsh2Tit = Utils.findRequiredViewAsType(source, R.id.rb_zgsh2_tit, "field 'rbZgsh2Tit'", TextView.class);
    // The whole row is made clickable, so a tap anywhere in it takes the same branch as its radio
    // button.
    view = Utils.findRequiredView(source, R.id.ll_zbs1, "field 'llZbs1' and method 'onViewClicked'");
    target.llZbs1 = Utils.castView(view, R.id.ll_zbs1, "field 'llZbs1'", LinearLayout.class);
    llZbs1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zbs2, "field 'llZbs2' and method 'onViewClicked'");
    target.llZbs2 = Utils.castView(view, R.id.ll_zbs2, "field 'llZbs2'", LinearLayout.class);
    llZbs2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZgshSelectActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are detached. The stored views remain reachable
    // through the ClickView fields until just after.
    target.rbZgsh1 = null;
    target.rbZgsh1Tit = null;
    target.rbZgsh2 = null;
    target.rbZgsh2Tit = null;
    target.llZbs1 = null;
    target.llZbs2 = null;

    // Removing each listener drops the anonymous handler's reference to the activity, and then the
    // stored view itself is released.
    rbZgsh1ClickView.setOnClickListener(null);
    rbZgsh1ClickView = null;
    rbZgsh2ClickView.setOnClickListener(null);
    rbZgsh2ClickView = null;
    llZbs1ClickView.setOnClickListener(null);
    llZbs1ClickView = null;
    llZbs2ClickView.setOnClickListener(null);
    llZbs2ClickView = null;
  }
}
