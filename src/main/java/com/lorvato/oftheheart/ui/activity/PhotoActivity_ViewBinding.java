/*
 * Binds PhotoActivity's grid and empty-view fields to views found by id, and fails if either is
 * missing or has the wrong type. unbind clears both fields and may run only once. No click
 * listeners are set here, since grid taps go through the adapter.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.photoRecycler = Utils.findRequiredViewAsType(source, R.id.photo_recycler, "field 'photoRecycler'", RecyclerView.class);
    target.photoEmpty = Utils.findRequiredViewAsType(source, R.id.photo_empty, "field 'photoEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecycler = null;
    target.photoEmpty = null;
  }
}
