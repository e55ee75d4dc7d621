/*
 * Wires the activity's view fields to views found in a source tree and sends clicks on seven of
 * them to onViewClicked. The constructor looks up each required view, casts it to the field type
 * and stores it on the target. For the clickable ones it also keeps the view in its own field and
 * attaches a debouncing listener. unbind undoes all of this once: it clears the target's fields,
 * detaches each listener and drops its own view references.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class ZigeShenheActivity_ViewBinding implements Unbinder {
  private ZigeShenheActivity target;

  /**
   * Held only so that unbind can remove the click listeners later.
   */
  private View zgshCommitView;
  private View etCsnyView;
  private View etAddressView;
  private View tvQuanzhiView;
  private View tvNianxianView;
  private View llShenfenView;
  private View llZhanbuView;

  @UiThread
  public ZigeShenheActivity_ViewBinding(ZigeShenheActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZigeShenheActivity_ViewBinding(final ZigeShenheActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: find the view, then cast it into the field, because the same
    // view is also kept for its listener.
    view = Utils.findRequiredView(source, R.id.zgsh_commit, "field 'zgshCommit' and method 'onViewClicked'");
    target.zgshCommit = Utils.castView(view, R.id.zgsh_commit, "field 'zgshCommit'", TextView.class);
    zgshCommitView = view;
    // The library's debouncing listener drops rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.etNicheng = Utils.findRequiredViewAsType(source, R.id.et_nicheng, "field 'etNicheng'", TextView.class);
    target.etZsname = Utils.findRequiredViewAsType(source, R.id.et_zsname, "field 'etZsname'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_csny, "field 'etCsny' and method 'onViewClicked'");
    target.etCsny = Utils.castView(view, R.id.et_csny, "field 'etCsny'", TextView.class);
    etCsnyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQqh = Utils.findRequiredViewAsType(source, R.id.et_qqh, "field 'etQqh'", EditText.class);
    target.etWxh = Utils.findRequiredViewAsType(source, R.id.et_wxh, "field 'etWxh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanzhi, "field 'tvQuanzhi' and method 'onViewClicked'");
    target.tvQuanzhi = Utils.castView(view, R.id.tv_quanzhi, "field 'tvQuanzhi'", TextView.class);
    tvQuanzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nianxian, "field 'tvNianxian' and method 'onViewClicked'");
    target.tvNianxian = Utils.castView(view, R.id.tv_nianxian, "field 'tvNianxian'", TextView.class);
    tvNianxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenfenrenzheng, "field 'llShenfenrenzheng' and method 'onViewClicked'");
    target.llShenfenrenzheng = Utils.castView(view, R.id.ll_shenfenrenzheng, "field 'llShenfenrenzheng'", LinearLayout.class);
    llShenfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanbuanli, "field 'llZhanbuanli' and method 'onViewClicked'");
    target.llZhanbuanli = Utils.castView(view, R.id.ll_zhanbuanli, "field 'llZhanbuanli'", LinearLayout.class);
    llZhanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The street-address field is bound last but is still required; a missing view fails the whole
    // binding.
    target.etDetAddress = Utils.findRequiredViewAsType(source, R.id.et_det_address, "field 'etDetAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    ZigeShenheActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call hits the check above.
    this.target = null;

    target.zgshCommit = null;
    target.etNicheng = null;
    target.etZsname = null;
    target.etPhone = null;
    target.etCsny = null;
    target.etQqh = null;
    target.etWxh = null;
    target.etAddress = null;
    target.tvQuanzhi = null;
    target.tvNianxian = null;
    target.llShenfenrenzheng = null;
    target.llZhanbuanli = null;
    target.etDetAddress = null;

    // Detaching the listeners stops the views from referring to the target after unbind.
    zgshCommitView.setOnClickListener(null);
    zgshCommitView = null;
    etCsnyView.setOnClickListener(null);
    etCsnyView = null;
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    tvQuanzhiView.setOnClickListener(null);
    tvQuanzhiView = null;
    tvNianxianView.setOnClickListener(null);
    tvNianxianView = null;
    llShenfenView.setOnClickListener(null);
    llShenfenView = null;
    llZhanbuView.setOnClickListener(null);
    llZhanbuView = null;
  }
}
