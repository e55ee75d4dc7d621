/*
 * Binds the views of the MyZBSActivity profile layout to the activity's fields and forwards clicks
 * on seven of them to onViewClicked. Views that only display data are found with their expected
 * type in one step. Clickable views are found, cast, kept in a field here and given a listener.
 * unbind nulls every activity field, then detaches each listener, and can run only once; a second
 * call throws IllegalStateException. The constructor must run after the layout is set, because
 * every id is required and a missing one throws.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class MyZBSActivity_ViewBinding implements Unbinder {
  private MyZBSActivity target;

  /**
   * Each of the seven clickable views is kept here so unbind can reach it after the activity's
   * matching field has been nulled.
   */
  private View myAllorderView;

  private View myDzxView;

  private View myDpjView;

  private View myDtkView;

  private View myAboutView;

  private View myFuwuView;

  private View llOnlineView;

  @UiThread
  public MyZBSActivity_ViewBinding(MyZBSActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZBSActivity_ViewBinding(final MyZBSActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong class throws here, with the field name in the message.
    target.myHeadimg = Utils.findRequiredViewAsType(source, R.id.my_headimg, "field 'myHeadimg'", ImageView.class);
    target.myZbsName = Utils.findRequiredViewAsType(source, R.id.my_zbs_name, "field 'myZbsName'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.myTxtflag = Utils.findRequiredViewAsType(source, R.id.my_txtflag, "field 'myTxtflag'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Clickable views are first found untyped so the same reference can be cast into the field,
    // stored below and given the listener.
    view = Utils.findRequiredView(source, R.id.my_allorder, "field 'myAllorder' and method 'onViewClicked'");
    target.myAllorder = Utils.castView(view, R.id.my_allorder, "field 'myAllorder'", TextView.class);
    myAllorderView = view;
    // All seven listeners call the one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dzx, "field 'myDzx' and method 'onViewClicked'");
    target.myDzx = Utils.castView(view, R.id.my_dzx, "field 'myDzx'", TextView.class);
    myDzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dpj, "field 'myDpj' and method 'onViewClicked'");
    target.myDpj = Utils.castView(view, R.id.my_dpj, "field 'myDpj'", TextView.class);
    myDpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dtk, "field 'myDtk' and method 'onViewClicked'");
    target.myDtk = Utils.castView(view, R.id.my_dtk, "field 'myDtk'", TextView.class);
    myDtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about, "field 'myAbout' and method 'onViewClicked'");
    target.myAbout = Utils.castView(view, R.id.my_about, "field 'myAbout'", TextView.class);
    myAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four only display profile data, so they get no listener.
    target.myZbsXingzuo = Utils.findRequiredViewAsType(source, R.id.my_zbs_xingzuo, "field 'myZbsXingzuo'", TextView.class);
    target.myZbsDj = Utils.findRequiredViewAsType(source, R.id.my_zbs_dj, "field 'myZbsDj'", TextView.class);
    target.myZbsLabel = Utils.findRequiredViewAsType(source, R.id.my_zbs_label, "field 'myZbsLabel'", TextView.class);
    target.myZbsSex = Utils.findRequiredViewAsType(source, R.id.my_zbs_sex, "field 'myZbsSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_fuwu, "field 'myFuwu' and method 'onViewClicked'");
    target.myFuwu = Utils.castView(view, R.id.my_fuwu, "field 'myFuwu'", TextView.class);
    myFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status label itself is not clickable; taps reach the toggle through the surrounding
    // ll_online row bound next.
    target.myOnline = Utils.findRequiredViewAsType(source, R.id.my_online, "field 'myOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onViewClicked'");
    target.llOnline = Utils.castView(view, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    llOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyZBSActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    this.target = null;

    // Every bound field on the activity is nulled so the detached views are no longer referenced
    // through it.
    target.myHeadimg = null;
    target.myZbsName = null;
    target.ratingbar1 = null;
    target.myTxtflag = null;
    target.llTop = null;
    target.myAllorder = null;
    target.myDzx = null;
    target.myDpj = null;
    target.myDtk = null;
    target.myAbout = null;
    target.myZbsXingzuo = null;
    target.myZbsDj = null;
    target.myZbsLabel = null;
    target.myZbsSex = null;
    target.myFuwu = null;
    target.myOnline = null;
    target.llOnline = null;

    // The listeners hold the activity through their anonymous classes, so each is removed before
    // the stored view is dropped.
    myAllorderView.setOnClickListener(null);
    myAllorderView = null;
    myDzxView.setOnClickListener(null);
    myDzxView = null;
    myDpjView.setOnClickListener(null);
    myDpjView = null;
    myDtkView.setOnClickListener(null);
    myDtkView = null;
    myAboutView.setOnClickListener(null);
    myAboutView = null;
    myFuwuView.setOnClickListener(null);
    myFuwuView = null;
    llOnlineView.setOnClickListener(null);
    llOnlineView = null;
  }
}
