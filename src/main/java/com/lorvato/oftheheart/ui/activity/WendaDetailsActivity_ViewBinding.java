/*
 * Connects the activity's @BindView fields to views in its layout. The constructor finds each id
 * under a root view, checks the view's type and assigns it to the matching field, and unbind sets
 * those fields back to null. The single-argument constructor searches from the window's decor
 * view, so the content view must already be set.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class WendaDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private WendaDetailsActivity target;

  @UiThread
  public WendaDetailsActivity_ViewBinding(WendaDetailsActivity target) {
    // Uses the whole window decor view as the search root, so every id must be reachable from the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WendaDetailsActivity_ViewBinding(WendaDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view is not the stated type, so a layout mismatch shows up here rather than as a null
    // later.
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
    target.wendadRecycler = Utils.findRequiredViewAsType(source, R.id.wendad_recycler, "field 'wendadRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WendaDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    // Setting every view field to null lets the activity drop its references to the view tree.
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
    target.wendadRecycler = null;
    target.smartRefresh = null;
  }
}
