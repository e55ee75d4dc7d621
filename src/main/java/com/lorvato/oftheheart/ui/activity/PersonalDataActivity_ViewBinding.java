/*
 * Connects PersonalDataActivity's view fields to views found by id, and routes clicks on the head,
 * sex, birthday and save views to onViewClicked. The constructor looks each id up under the source
 * view, and fails if one is missing or has the wrong type. It keeps the clickable views so unbind
 * can drop their listeners. unbind clears the fields and listeners, and may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonalDataActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the three view
   * fields below.
   */
  private View headView;

  private View sexView;

  private View birthdayView;

  private View saveView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pd_head, "field 'pdHead' and method 'onViewClicked'");
    target.pdHead = Utils.castView(view, R.id.pd_head, "field 'pdHead'", CircleImageView.class);
    headView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so one double tap cannot start two dialogs or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text fields get no click listener here; their editor actions are set in the activity's
    // initView.
    target.pdNickname = Utils.findRequiredViewAsType(source, R.id.pd_nickname, "field 'pdNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pd_sex, "field 'pdSex' and method 'onViewClicked'");
    target.pdSex = Utils.castView(view, R.id.pd_sex, "field 'pdSex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pd_birthday, "field 'pdBirthday' and method 'onViewClicked'");
    target.pdBirthday = Utils.castView(view, R.id.pd_birthday, "field 'pdBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pdSignature = Utils.findRequiredViewAsType(source, R.id.pd_signature, "field 'pdSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pd_save, "field 'pdSave' and method 'onViewClicked'");
    target.pdSave = Utils.castView(view, R.id.pd_save, "field 'pdSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdHead = null;
    target.pdNickname = null;
    target.pdSex = null;
    target.pdBirthday = null;
    target.pdSignature = null;
    target.pdSave = null;

    // Removing the listeners stops these views from keeping the activity reachable through them.
    headView.setOnClickListener(null);
    headView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
