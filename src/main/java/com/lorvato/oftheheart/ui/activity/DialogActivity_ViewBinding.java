/*
 * Connects fifteen buttons in DialogActivity's layout to its single onClick(View) method. The
 * constructor looks up each button by id, keeps it in a field and sets a debounced listener that
 * passes the clicked view through. No fields on the activity are assigned. unbind works only once:
 * it clears the target and detaches and forgets every listener.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class DialogActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the listeners hold the constructor's final parameter, not this field.
   */
  private DialogActivity target;

  /**
   * Each of the fifteen view fields exists only so unbind can remove that button's listener.
   */
  private View messageView;

  private View inputView;

  private View bottomMenuView;

  private View centerMenuView;

  private View succeedToastView;

  private View failToastView;

  private View warnToastView;

  private View waitView;

  private View payView;

  private View addressView;

  private View dateView;

  private View timeView;

  private View updateView;

  private View shareView;

  private View customView;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target) {
    // Uses the window's decor view as the root for all fifteen lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so every button
    // listed here must be in the layout.
    view = Utils.findRequiredView(source, R.id.btn_dialog_message, "method 'onClick'");
    messageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button forwards to the same onClick, so DialogActivity must tell them apart by the
        // view it receives, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_input, "method 'onClick'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_bottom_menu, "method 'onClick'");
    bottomMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_center_menu, "method 'onClick'");
    centerMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The succeed, fail and warn toast buttons use the same lookup-and-forward pattern, one button
    // each.
    view = Utils.findRequiredView(source, R.id.btn_dialog_succeed_toast, "method 'onClick'");
    succeedToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_fail_toast, "method 'onClick'");
    failToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_warn_toast, "method 'onClick'");
    warnToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_wait, "method 'onClick'");
    waitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Adding another button means adding a field here, this lookup and listener block, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_dialog_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_date, "method 'onClick'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding; the order of the blocks has no effect, because each listener depends only on
    // its own view.
    view = Utils.findRequiredView(source, R.id.btn_dialog_custom, "method 'onClick'");
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is detached before its field is cleared, so the view stops calling onClick
    // after unbinding.
    messageView.setOnClickListener(null);
    messageView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    bottomMenuView.setOnClickListener(null);
    bottomMenuView = null;
    centerMenuView.setOnClickListener(null);
    centerMenuView = null;
    succeedToastView.setOnClickListener(null);
    succeedToastView = null;
    failToastView.setOnClickListener(null);
    failToastView = null;
    warnToastView.setOnClickListener(null);
    warnToastView = null;
    waitView.setOnClickListener(null);
    waitView = null;
    payView.setOnClickListener(null);
    payView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    // The last pair; once it runs, no view binding holds a reference to a button.
    customView.setOnClickListener(null);
    customView = null;
  }
}
