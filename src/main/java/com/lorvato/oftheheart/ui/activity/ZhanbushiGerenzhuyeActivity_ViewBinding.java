/*
 * Connects the activity's view fields to views found by id under a root view, which defaults to
 * the window's decor view, and routes taps on the follow label and the consult row to
 * onViewClicked. Each lookup is required, so a layout without one of these ids fails while binding
 * instead of leaving a null field. unbind undoes this once: it clears every field and both click
 * listeners, and a second call throws.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class ZhanbushiGerenzhuyeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ZhanbushiGerenzhuyeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view object.
   */
  private View zbszxGzView;

  private View zbszxLijiView;

  @UiThread
  public ZhanbushiGerenzhuyeActivity_ViewBinding(ZhanbushiGerenzhuyeActivity target) {
    // Uses the decor view as root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanbushiGerenzhuyeActivity_ViewBinding(final ZhanbushiGerenzhuyeActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails on a missing id or a view of another type, naming the field in the message.
    target.zbsgrzyRecycler = Utils.findRequiredViewAsType(source, R.id.zbsgrzy_recycler, "field 'zbsgrzyRecycler'", RecyclerView.class);
    target.yhplRecycler = Utils.findRequiredViewAsType(source, R.id.yhpl_recycler, "field 'yhplRecycler'", RecyclerView.class);
    target.zbszxImg = Utils.findRequiredViewAsType(source, R.id.zbszx_img, "field 'zbszxImg'", ImageView.class);
    target.zbszxName = Utils.findRequiredViewAsType(source, R.id.zbszx_name, "field 'zbszxName'", TextView.class);
    target.zbszxXz = Utils.findRequiredViewAsType(source, R.id.zbszx_xz, "field 'zbszxXz'", TextView.class);
    target.zbszxLabel = Utils.findRequiredViewAsType(source, R.id.zbszx_label, "field 'zbszxLabel'", TextView.class);
    target.zbszxQm = Utils.findRequiredViewAsType(source, R.id.zbszx_qm, "field 'zbszxQm'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.zbszx_gz, "field 'zbszxGz' and method 'onViewClicked'");
    target.zbszxGz = Utils.castView(view, R.id.zbszx_gz, "field 'zbszxGz'", TextView.class);
    zbszxGzView = view;
    // The debouncing listener drops a quick repeat tap, so one tap sends at most one follow
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zbszxConsultnum = Utils.findRequiredViewAsType(source, R.id.zbszx_consultnum, "field 'zbszxConsultnum'", TextView.class);
    target.zbszxGoodRate = Utils.findRequiredViewAsType(source, R.id.zbszx_goodRate, "field 'zbszxGoodRate'", TextView.class);
    target.zbszxLogintime = Utils.findRequiredViewAsType(source, R.id.zbszx_logintime, "field 'zbszxLogintime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zbszx_liji, "field 'zbszxLiji' and method 'onViewClicked'");
    target.zbszxLiji = Utils.castView(view, R.id.zbszx_liji, "field 'zbszxLiji'", LinearLayout.class);
    zbszxLijiView = view;
    // Same debounced routing for the consult row; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.wufuwu = Utils.findRequiredViewAsType(source, R.id.wufuwu, "field 'wufuwu'", TextView.class);
    target.wupinglun = Utils.findRequiredViewAsType(source, R.id.wupinglun, "field 'wupinglun'", TextView.class);
    target.zbszxSex = Utils.findRequiredViewAsType(source, R.id.zbszx_sex, "field 'zbszxSex'", ImageView.class);
    target.tvZbszxLiji = Utils.findRequiredViewAsType(source, R.id.tv_zbszx_liji, "field 'tvZbszxLiji'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second call hits the null check and throws.
    ZhanbushiGerenzhuyeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbsgrzyRecycler = null;
    target.yhplRecycler = null;
    target.zbszxImg = null;
    target.zbszxName = null;
    target.zbszxXz = null;
    target.zbszxLabel = null;
    target.zbszxQm = null;
    target.zbszxGz = null;
    target.zbszxConsultnum = null;
    target.zbszxGoodRate = null;
    target.zbszxLogintime = null;
    target.zbszxLiji = null;
    target.smartRefresh = null;
    target.wufuwu = null;
    target.wupinglun = null;
    target.zbszxSex = null;
    target.tvZbszxLiji = null;

    // Detaching the listeners stops the debounced callbacks from reaching the released activity.
    zbszxGzView.setOnClickListener(null);
    zbszxGzView = null;
    zbszxLijiView.setOnClickListener(null);
    zbszxLijiView = null;
  }
}
