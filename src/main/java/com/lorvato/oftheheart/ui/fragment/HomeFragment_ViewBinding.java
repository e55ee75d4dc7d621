/*
 * Butter Knife binding for HomeFragment. The constructor finds each bound view in the inflated
 * layout and stores it in the fragment's fields. For the six clickable ids it also attaches a
 * debouncing listener that forwards to onViewClicked. unbind undoes this once: it clears the
 * fragment's fields, detaches the listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.ClearEditText;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.widget.IndicatorView;

public final class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The six clickable views are kept here only so unbind can remove their listeners.
   */
  private View mrhwMoreView;

  private View zixundtView;

  private View searchTxtView;

  private View messagehView;

  private View ztfxMoreView;

  private View riliView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or holds another view type; the quoted
    // text names the field in that error.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.pagemenu = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'pagemenu'", PageMenuLayout.class);
    target.tnqsRecycler = Utils.findRequiredViewAsType(source, R.id.tnqs_recycler, "field 'tnqsRecycler'", RecyclerView.class);
    target.ztfxRecycler = Utils.findRequiredViewAsType(source, R.id.ztfx_recycler, "field 'ztfxRecycler'", RecyclerView.class);
    // Clickable views are found first and then cast, so the same View object fills the fragment
    // field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.mrhw_more, "field 'mrhwMore' and method 'onViewClicked'");
    target.mrhwMore = Utils.castView(view, R.id.mrhw_more, "field 'mrhwMore'", TextView.class);
    mrhwMoreView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixundt, "field 'zixundt' and method 'onViewClicked'");
    target.zixundt = Utils.castView(view, R.id.zixundt, "field 'zixundt'", ImageView.class);
    zixundtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_txt, "field 'searchTxt' and method 'onViewClicked'");
    target.searchTxt = Utils.castView(view, R.id.search_txt, "field 'searchTxt'", ClearEditText.class);
    searchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageh, "field 'messageh' and method 'onViewClicked'");
    target.messageh = Utils.castView(view, R.id.messageh, "field 'messageh'", ImageView.class);
    messagehView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
    view = Utils.findRequiredView(source, R.id.ztfx_more, "field 'ztfxMore' and method 'onViewClicked'");
    target.ztfxMore = Utils.castView(view, R.id.ztfx_more, "field 'ztfxMore'", TextView.class);
    ztfxMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.haowenRecycler = Utils.findRequiredViewAsType(source, R.id.haowen_recycler, "field 'haowenRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rili, "field 'rili' and method 'onViewClicked'");
    target.rili = Utils.castView(view, R.id.rili, "field 'rili'", ImageView.class);
    riliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally before the field is nulled, so the fields can still be cleared
    // below.
    HomeFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.pagemenu = null;
    target.tnqsRecycler = null;
    target.ztfxRecycler = null;
    target.mrhwMore = null;
    target.zixundt = null;
    target.searchTxt = null;
    target.messageh = null;
    target.entranceIndicatorView = null;
    target.ztfxMore = null;
    target.haowenRecycler = null;
    target.rili = null;

    // Removing the listeners drops the references that each listener holds to the fragment through
    // target.
    mrhwMoreView.setOnClickListener(null);
    mrhwMoreView = null;
    zixundtView.setOnClickListener(null);
    zixundtView = null;
    searchTxtView.setOnClickListener(null);
    searchTxtView = null;
    messagehView.setOnClickListener(null);
    messagehView = null;
    ztfxMoreView.setOnClickListener(null);
    ztfxMoreView = null;
    riliView.setOnClickListener(null);
    riliView = null;
  }
}
