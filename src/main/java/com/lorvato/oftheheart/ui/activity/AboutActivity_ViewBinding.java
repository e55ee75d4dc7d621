/*
 * Connects AboutActivity's annotated fields to views found under a root view and routes taps on
 * the yinsi and yonhu rows to onViewClicked. The constructor looks up and type-checks each
 * required view, keeping the two clickable ones so unbind can later detach their listeners. After
 * unbind, the target and its fields are cleared, and a second unbind throws.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lorvato.oftheheart.R;

public final class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor; yonhuClickView
   * plays the same role for the other row.
   */
  private View yinsiClickView;

  private View yonhuClickView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type, rather than leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'versionNameTv'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
    target.shuView = Utils.findRequiredView(source, R.id.shu_view, "field 'shuView'");
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    yinsiClickView = view;
    // Debounced listener: repeated taps in quick succession lead to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yonhu, "field 'yonhu' and method 'onViewClicked'");
    target.yonhu = Utils.castView(view, R.id.yonhu, "field 'yonhu'", TextView.class);
    yonhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Guards against a second unbind, since the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.logo = null;
    target.versionNameTv = null;
    target.line1 = null;
    target.view1 = null;
    target.aboutTv = null;
    target.shuView = null;
    target.yinsi = null;
    target.yonhu = null;

    yinsiClickView.setOnClickListener(null);
    yinsiClickView = null;
    yonhuClickView.setOnClickListener(null);
    yonhuClickView = null;
  }
}
