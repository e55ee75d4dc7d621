/*
 * Connects the activity's views and click handlers by id. The constructor looks up each view in
 * the source, stores it in the activity's fields and wires both counters' clicks to onViewClicked,
 * and unbind clears all of them. ButterKnife.bind on the activity creates this class, and unbind
 * may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class MeiriDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private MeiriDetailsActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View dianzanView;

  private View pinglunView;

  @UiThread
  public MeiriDetailsActivity_ViewBinding(MeiriDetailsActivity target) {
    // Binding to the activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiriDetailsActivity_ViewBinding(final MeiriDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field for that error message.
    target.meirihwRecycler = Utils.findRequiredViewAsType(source, R.id.meirihw_recycler, "field 'meirihwRecycler'", RecyclerView.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", ClearEditText.class);
    View view;
    // Each counter is looked up once and then cast, so the same view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.meiri_dianzan, "field 'meiriDianzan' and method 'onViewClicked'");
    target.meiriDianzan = Utils.castView(view, R.id.meiri_dianzan, "field 'meiriDianzan'", TextView.class);
    dianzanView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, then
    // forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.meiri_pinglun, "field 'meiriPinglun' and method 'onViewClicked'");
    target.meiriPinglun = Utils.castView(view, R.id.meiri_pinglun, "field 'meiriPinglun'", TextView.class);
    pinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zuozhe = Utils.findRequiredViewAsType(source, R.id.zuozhe, "field 'zuozhe'", TextView.class);
    target.ctime = Utils.findRequiredViewAsType(source, R.id.ctime, "field 'ctime'", TextView.class);
  }

  @Override
  public void unbind() {
    MeiriDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call hits the check above.
    this.target = null;

    target.meirihwRecycler = null;
    target.searchTxt = null;
    target.meiriDianzan = null;
    target.meiriPinglun = null;
    target.smartRefresh = null;
    target.webView = null;
    target.title = null;
    target.zuozhe = null;
    target.ctime = null;

    // Removing the listeners drops their references to the activity.
    dianzanView.setOnClickListener(null);
    dianzanView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
  }
}
