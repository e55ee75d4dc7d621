/*
 * Binds MsgDetailsActivity's title, body and time views from a layout, and clears them on unbind.
 * With only the activity given, lookups run against its window decor view, which requires the
 * content view to be set first. Any missing or mistyped view raises an error naming the field.
 * unbind clears target first, so calling it twice throws instead of silently succeeding.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.textview.HttpTextView;

public final class MsgDetailsActivity_ViewBinding implements Unbinder {
  private MsgDetailsActivity target;

  @UiThread
  public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target, View source) {
    this.target = target;

    target.msghTitle = Utils.findRequiredViewAsType(source, R.id.msgh_title, "field 'msghTitle'", TextView.class);
    target.msghTxt = Utils.findRequiredViewAsType(source, R.id.msgh_txt, "field 'msghTxt'", HttpTextView.class);
    target.msghTime = Utils.findRequiredViewAsType(source, R.id.msgh_time, "field 'msghTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msghTitle = null;
    target.msghTxt = null;
    target.msghTime = null;
  }
}
