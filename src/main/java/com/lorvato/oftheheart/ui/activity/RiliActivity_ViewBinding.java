/*
 * Binds RiliActivity's six text views and its close icon by id, and sends clicks on the close icon
 * to onViewClicked with the clicked view. The constructor runs on the UI thread and needs the
 * layout already inflated, because every lookup is required and throws when an id is missing.
 * unbind clears the activity's fields and the close view's listener, and it cannot be called
 * twice.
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

public final class RiliActivity_ViewBinding implements Unbinder {
  private RiliActivity target;

  /**
   * Held only so unbind can detach the listener set below.
   */
  private View closeClickView;

  @UiThread
  public RiliActivity_ViewBinding(RiliActivity target) {
    // The decor view is the window's root, so the lookups span the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiliActivity_ViewBinding(final RiliActivity target, View source) {
    this.target = target;

    View view;
    target.riliDay = Utils.findRequiredViewAsType(source, R.id.rili_day, "field 'riliDay'", TextView.class);
    target.riliNday = Utils.findRequiredViewAsType(source, R.id.rili_nday, "field 'riliNday'", TextView.class);
    target.riliGzday = Utils.findRequiredViewAsType(source, R.id.rili_gzday, "field 'riliGzday'", TextView.class);
    target.riliWuxing = Utils.findRequiredViewAsType(source, R.id.rili_wuxing, "field 'riliWuxing'", TextView.class);
    target.riliYi = Utils.findRequiredViewAsType(source, R.id.rili_yi, "field 'riliYi'", TextView.class);
    target.riliJi = Utils.findRequiredViewAsType(source, R.id.rili_ji, "field 'riliJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rili_close, "field 'riliClose' and method 'onViewClicked'");
    target.riliClose = Utils.castView(view, R.id.rili_close, "field 'riliClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, so it keeps calling the activity until
        // unbind removes it.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RiliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riliDay = null;
    target.riliNday = null;
    target.riliGzday = null;
    target.riliWuxing = null;
    target.riliYi = null;
    target.riliJi = null;
    target.riliClose = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
