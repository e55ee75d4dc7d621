/*
 * Connects FabuPinglunActivity's annotated fields to views found under a root view, and sends
 * clicks on the submit view to onViewClicked. It keeps the target and the submit view so that
 * unbind can clear every field and remove the click listener. unbind is meant to run once per
 * instance; a second call throws.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class FabuPinglunActivity_ViewBinding implements Unbinder {
  private FabuPinglunActivity target;

  private View pingjiaCommitView;

  @UiThread
  public FabuPinglunActivity_ViewBinding(FabuPinglunActivity target) {
    // With one argument, the activity window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuPinglunActivity_ViewBinding(final FabuPinglunActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under the root or the view has the wrong type,
    // naming the field in the message.
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    target.ratingbar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar3, "field 'ratingbar3'", RatingBar.class);
    target.pingjiaImg = Utils.findRequiredViewAsType(source, R.id.pingjia_img, "field 'pingjiaImg'", ImageView.class);
    target.pingjiaName = Utils.findRequiredViewAsType(source, R.id.pingjia_name, "field 'pingjiaName'", TextView.class);
    target.pingjiaLabel = Utils.findRequiredViewAsType(source, R.id.pingjia_label, "field 'pingjiaLabel'", TextView.class);
    target.etSpecialTxt = Utils.findRequiredViewAsType(source, R.id.et_special_txt, "field 'etSpecialTxt'", EditText.class);
    // The submit view is found once as a plain View, cast for the field, and also kept so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.pingjia_commit, "field 'pingjiaCommit' and method 'onViewClicked'");
    target.pingjiaCommit = Utils.castView(view, R.id.pingjia_commit, "field 'pingjiaCommit'", TextView.class);
    pingjiaCommitView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks sends at most one
    // review request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FabuPinglunActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar1 = null;
    target.ratingbar2 = null;
    target.ratingbar3 = null;
    target.pingjiaImg = null;
    target.pingjiaName = null;
    target.pingjiaLabel = null;
    target.etSpecialTxt = null;
    target.pingjiaCommit = null;

    // Removing the listener drops the anonymous listener, which still holds a reference to the
    // activity.
    pingjiaCommitView.setOnClickListener(null);
    pingjiaCommitView = null;
  }
}
