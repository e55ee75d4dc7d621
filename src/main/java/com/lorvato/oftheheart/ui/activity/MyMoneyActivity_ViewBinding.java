/*
 * Wires MyMoneyActivity to its layout. It finds the money label and two setting bars, stores them
 * in the activity's fields, and attaches debounced click listeners to both bars that forward to
 * onViewClicked. The bar views are also kept here so that unbind can detach those listeners after
 * it clears the activity's fields.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.layout.SettingBar;
import com.lorvato.oftheheart.R;

public final class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View sbMymoneyTixianView;

  private View sbMymoneyMingxiView;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
    // The bar is first fetched as a plain View so the same reference can take the listener and be
    // kept for unbind, and only then cast to SettingBar.
    view = Utils.findRequiredView(source, R.id.sb_mymoney_tixian, "field 'sbMymoneyTixian' and method 'onViewClicked'");
    target.sbMymoneyTixian = Utils.castView(view, R.id.sb_mymoney_tixian, "field 'sbMymoneyTixian'", SettingBar.class);
    sbMymoneyTixianView = view;
    // Rapid repeated taps are debounced before they reach onViewClicked, so one burst of taps does
    // not start several screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_mymoney_mingxi, "field 'sbMymoneyMingxi' and method 'onViewClicked'");
    target.sbMymoneyMingxi = Utils.castView(view, R.id.sb_mymoney_mingxi, "field 'sbMymoneyMingxi'", SettingBar.class);
    sbMymoneyMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMoney = null;
    target.sbMymoneyTixian = null;
    target.sbMymoneyMingxi = null;

    // Listeners are removed so the retained bar views no longer call into the activity.
    sbMymoneyTixianView.setOnClickListener(null);
    sbMymoneyTixianView = null;
    sbMymoneyMingxiView.setOnClickListener(null);
    sbMymoneyMingxiView = null;
  }
}
