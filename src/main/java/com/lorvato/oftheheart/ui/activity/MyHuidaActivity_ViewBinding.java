/*
 * Connects MyHuidaActivity to its layout. The constructor finds the wenda_recycler view in the
 * window's decor view, or in a root that is passed in, and stores it in the activity's field.
 * unbind clears that field again.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class MyHuidaActivity_ViewBinding implements Unbinder {
  private MyHuidaActivity target;

  @UiThread
  public MyHuidaActivity_ViewBinding(MyHuidaActivity target) {
    // Defaults the search root to the whole window, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHuidaActivity_ViewBinding(MyHuidaActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a RecyclerView, and names the field in the
    // message.
    target.wendaRecycler = Utils.findRequiredViewAsType(source, R.id.wenda_recycler, "field 'wendaRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHuidaActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wendaRecycler = null;
  }
}
