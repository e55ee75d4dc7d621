/*
 * Links MyqiangdaActivity's annotated fields to views looked up by id under one root view, and
 * routes clicks on fabu_tw_commit to onViewClicked. unbind nulls those fields and detaches the
 * click listener.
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

import com.lorvato.oftheheart.R;

public final class MyqiangdaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already removed.
   */
  private MyqiangdaActivity target;

  /**
   * Kept so unbind can take the click listener off the same view.
   */
  private View fabuTwCommitView;

  @UiThread
  public MyqiangdaActivity_ViewBinding(MyqiangdaActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyqiangdaActivity_ViewBinding(final MyqiangdaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the message names the field.
    target.wendaDetailsTxt1 = Utils.findRequiredViewAsType(source, R.id.wenda_details_txt1, "field 'wendaDetailsTxt1'", TextView.class);
    target.wendaDetailsTxt2 = Utils.findRequiredViewAsType(source, R.id.wenda_details_txt2, "field 'wendaDetailsTxt2'", TextView.class);
    target.wendaDetailsTxt3 = Utils.findRequiredViewAsType(source, R.id.wenda_details_txt3, "field 'wendaDetailsTxt3'", TextView.class);
    target.wendaDetailsTxt4 = Utils.findRequiredViewAsType(source, R.id.wenda_details_txt4, "field 'wendaDetailsTxt4'", TextView.class);
    target.wendaDetailsImg1 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img1, "field 'wendaDetailsImg1'", ImageView.class);
    target.wendaDetailsImg11 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img11, "field 'wendaDetailsImg11'", TextView.class);
    target.wendaDetailsImg2 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img2, "field 'wendaDetailsImg2'", ImageView.class);
    target.wendaDetailsImg22 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img22, "field 'wendaDetailsImg22'", TextView.class);
    target.wendaDetailsImg3 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img3, "field 'wendaDetailsImg3'", ImageView.class);
    target.wendaDetailsImg33 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img33, "field 'wendaDetailsImg33'", TextView.class);
    target.wendaDetailsLl = Utils.findRequiredViewAsType(source, R.id.wenda_details_ll, "field 'wendaDetailsLl'", LinearLayout.class);
    target.wendaDetailsStatus = Utils.findRequiredViewAsType(source, R.id.wenda_details_status, "field 'wendaDetailsStatus'", TextView.class);
    // Looked up once and then cast, because this one view serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.fabu_tw_commit, "field 'fabuTwCommit' and method 'onViewClicked'");
    target.fabuTwCommit = Utils.castView(view, R.id.fabu_tw_commit, "field 'fabuTwCommit'", TextView.class);
    fabuTwCommitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anzhu = Utils.findRequiredViewAsType(source, R.id.anzhu, "field 'anzhu'", ImageView.class);
    target.llHuida = Utils.findRequiredViewAsType(source, R.id.ll_huida, "field 'llHuida'", LinearLayout.class);
    target.luyinStatus = Utils.findRequiredViewAsType(source, R.id.luyin_status, "field 'luyinStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MyqiangdaActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wendaDetailsTxt1 = null;
    target.wendaDetailsTxt2 = null;
    target.wendaDetailsTxt3 = null;
    target.wendaDetailsTxt4 = null;
    target.wendaDetailsImg1 = null;
    target.wendaDetailsImg11 = null;
    target.wendaDetailsImg2 = null;
    target.wendaDetailsImg22 = null;
    target.wendaDetailsImg3 = null;
    target.wendaDetailsImg33 = null;
    target.wendaDetailsLl = null;
    target.wendaDetailsStatus = null;
    target.fabuTwCommit = null;
    target.anzhu = null;
    target.llHuida = null;
    target.luyinStatus = null;

    // Removing the listener stops later clicks from reaching the unbound activity.
    fabuTwCommitView.setOnClickListener(null);
    fabuTwCommitView = null;
  }
}
