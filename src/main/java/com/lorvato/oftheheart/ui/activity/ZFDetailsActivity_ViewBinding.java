/*
 * Finds ZFDetailsActivity's four text views by id and assigns them to its fields, and sets those
 * fields back to null in unbind. No click listeners are attached, so unbind only clears fields.
 * Calling unbind a second time throws, because the held target is already null.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class ZFDetailsActivity_ViewBinding implements Unbinder {
  private ZFDetailsActivity target;

  @UiThread
  public ZFDetailsActivity_ViewBinding(ZFDetailsActivity target) {
    // Searches the activity's whole window, through its decor view, for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZFDetailsActivity_ViewBinding(ZFDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view found
    // is not a TextView.
    target.tvZfdLixing = Utils.findRequiredViewAsType(source, R.id.tv_zfd_lixing, "field 'tvZfdLixing'", TextView.class);
    target.tvZfdMoney = Utils.findRequiredViewAsType(source, R.id.tv_zfd_money, "field 'tvZfdMoney'", TextView.class);
    target.tvZfdFangshi = Utils.findRequiredViewAsType(source, R.id.tv_zfd_fangshi, "field 'tvZfdFangshi'", TextView.class);
    target.tvZfdTime = Utils.findRequiredViewAsType(source, R.id.tv_zfd_time, "field 'tvZfdTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ZFDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields are cleared, so any repeated unbind fails at the
    // check above.
    this.target = null;

    target.tvZfdLixing = null;
    target.tvZfdMoney = null;
    target.tvZfdFangshi = null;
    target.tvZfdTime = null;
  }
}
