/*
 * Finds the tab strip and the pager by id in the activity's window, or in a root that is passed
 * in, and stores them in MyOrder2Activity's fields. A missing view or a view of the wrong type
 * makes the constructor throw. unbind clears both fields.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvato.oftheheart.R;

public final class MyOrder2Activity_ViewBinding implements Unbinder {
  private MyOrder2Activity target;

  @UiThread
  public MyOrder2Activity_ViewBinding(MyOrder2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrder2Activity_ViewBinding(MyOrder2Activity target, View source) {
    this.target = target;

    target.mTb = Utils.findRequiredViewAsType(source, R.id.mTb, "field 'mTb'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrder2Activity target = this.target;
    // Guards against unbinding twice, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mVp = null;
  }
}
