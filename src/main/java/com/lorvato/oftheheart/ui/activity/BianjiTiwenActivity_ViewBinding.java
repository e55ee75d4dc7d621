/*
 * Connects BianjiTiwenActivity's annotated fields to views under a root view and sends taps on
 * tv_tiwen and dajiawen to onViewClicked. Every field is a required lookup, so a layout that lacks
 * any of these ids, or holds a view of another type, fails at bind time rather than later. The two
 * clickable views are kept so unbind can remove their listeners, and unbind clears the target and
 * all sixteen fields.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class BianjiTiwenActivity_ViewBinding implements Unbinder {
  private BianjiTiwenActivity target;

  /**
   * Held only so unbind can detach the submit listener; dajiawenClickView plays the same role for
   * the header.
   */
  private View tvTiwenClickView;

  private View dajiawenClickView;

  @UiThread
  public BianjiTiwenActivity_ViewBinding(BianjiTiwenActivity target) {
    // Searches the whole window hierarchy by starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianjiTiwenActivity_ViewBinding(final BianjiTiwenActivity target, View source) {
    this.target = target;

    View view;
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    // One lookup serves both the field and the click wiring: the view is found once, cast to
    // TextView for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_tiwen, "field 'tvTiwen' and method 'onViewClicked'");
    target.tvTiwen = Utils.castView(view, R.id.tv_tiwen, "field 'tvTiwen'", TextView.class);
    tvTiwenClickView = view;
    // Debounced so a quick double tap does not call onViewClicked twice, which would otherwise
    // start the next activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type1, "field 'rbType1'", RadioButton.class);
    target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type2, "field 'rbType2'", RadioButton.class);
    target.rbType3 = Utils.findRequiredViewAsType(source, R.id.rb_type3, "field 'rbType3'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.setPass = Utils.findRequiredViewAsType(source, R.id.set_pass, "field 'setPass'", Switch.class);
    target.jiantu = Utils.findRequiredViewAsType(source, R.id.jiantu, "field 'jiantu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dajiawen, "field 'dajiawen' and method 'onViewClicked'");
    target.dajiawen = Utils.castView(view, R.id.dajiawen, "field 'dajiawen'", LinearLayout.class);
    dajiawenClickView = view;
    // The same debounced routing for the header, whose taps toggle the panels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wenti1 = Utils.findRequiredViewAsType(source, R.id.wenti1, "field 'wenti1'", LinearLayout.class);
    target.wenti2 = Utils.findRequiredViewAsType(source, R.id.wenti2, "field 'wenti2'", LinearLayout.class);
    target.wenti3 = Utils.findRequiredViewAsType(source, R.id.wenti3, "field 'wenti3'", LinearLayout.class);
    target.wenti4 = Utils.findRequiredViewAsType(source, R.id.wenti4, "field 'wenti4'", LinearLayout.class);
    target.wenti5 = Utils.findRequiredViewAsType(source, R.id.wenti5, "field 'wenti5'", LinearLayout.class);
    target.wenti6 = Utils.findRequiredViewAsType(source, R.id.wenti6, "field 'wenti6'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BianjiTiwenActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText1 = null;
    target.textView1 = null;
    target.tvTiwen = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.rbType3 = null;
    target.rgType = null;
    target.setPass = null;
    target.jiantu = null;
    target.dajiawen = null;
    target.wenti1 = null;
    target.wenti2 = null;
    target.wenti3 = null;
    target.wenti4 = null;
    target.wenti5 = null;
    target.wenti6 = null;

    // Listeners are removed so the views no longer hold a path back to the activity through the
    // anonymous classes, which capture target.
    tvTiwenClickView.setOnClickListener(null);
    tvTiwenClickView = null;
    dajiawenClickView.setOnClickListener(null);
    dajiawenClickView = null;
  }
}
