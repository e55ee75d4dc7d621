/*
 * Connects the views of a MyFragment layout to the fragment's fields and wires their clicks. The
 * constructor looks up twenty-one views by id in the given source view and stores each on the
 * matching field of the target. Nineteen of them get a debouncing click listener that hands the
 * clicked view to target.onViewClicked. Those nineteen views are also kept in this object's own
 * fields, because unbind first clears the target's fields and then still needs the views to remove
 * their listeners. The binding is built once per inflated layout, and unbind may be called only
 * once after that.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @desc: 我的
 */
public final class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private MyFragment target;

  /**
   * This field and the eighteen below hold the views that received a click listener, so unbind can
   * still reach them after the target's own fields have been nulled.
   */
  private View boundMyHeadimgView;

  private View boundMyNameView;

  private View boundMyTxtflagView;

  private View boundMyAllorderView;

  private View boundMyDfkView;

  private View boundMyDzxView;

  private View boundMyDpjView;

  private View boundMyDtkView;

  private View boundMyMoneyView;

  private View boundMyQuestionView;

  private View boundMyWdgzView;

  private View boundMyZbszxView;

  private View boundMyKefuView;

  private View boundMyAboutView;

  private View boundMyExitView;

  private View boundMyEditView;

  private View boundMyMessageView;

  private View boundMyGzwdView;

  private View boundMyZgshView;

  /**
   * Must run on the main thread. Each required lookup throws an IllegalStateException carrying the
   * quoted description if the id is missing from source, and castView throws if the view found is
   * not of the expected class. The layout must therefore contain every id below, each with a
   * matching view type.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. Each lookup assigns the found view here inside the castView
    // call, so the same reference goes to the target field, to the bound field and to
    // setOnClickListener.
    View view;
    // The description strings only name the field and method in the exception thrown when the
    // lookup or cast fails.
    target.myHeadimg = Utils.castView(view = Utils.findRequiredView(source, R.id.my_headimg, "field 'myHeadimg' and method 'onViewClicked'"), R.id.my_headimg, "field 'myHeadimg'", CircleImageView.class);
    boundMyHeadimgView = view;
    // ButterKnife's debouncing listener passes a click on to doClick only when no other debounced
    // click is still being handled. Several taps landing within the same main-thread cycle
    // therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nineteen clickable views go to the same onViewClicked, which has to tell them apart
        // by the id of the view it receives.
        target.onViewClicked(v);
      }
    });
    target.myName = Utils.castView(view = Utils.findRequiredView(source, R.id.my_name, "field 'myName' and method 'onViewClicked'"), R.id.my_name, "field 'myName'", TextView.class);
    boundMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myTxtflag = Utils.castView(view = Utils.findRequiredView(source, R.id.my_txtflag, "field 'myTxtflag' and method 'onViewClicked'"), R.id.my_txtflag, "field 'myTxtflag'", TextView.class);
    boundMyTxtflagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llTop gets no listener, so it is found and cast in one step and needs no bound field. mySex
    // at the end is handled the same way.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // From here on, each view follows the same find, store and listen sequence; only the id, the
    // field and the expected class change.
    target.myAllorder = Utils.castView(view = Utils.findRequiredView(source, R.id.my_allorder, "field 'myAllorder' and method 'onViewClicked'"), R.id.my_allorder, "field 'myAllorder'", TextView.class);
    boundMyAllorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myDfk = Utils.castView(view = Utils.findRequiredView(source, R.id.my_dfk, "field 'myDfk' and method 'onViewClicked'"), R.id.my_dfk, "field 'myDfk'", TextView.class);
    boundMyDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myDzx = Utils.castView(view = Utils.findRequiredView(source, R.id.my_dzx, "field 'myDzx' and method 'onViewClicked'"), R.id.my_dzx, "field 'myDzx'", TextView.class);
    boundMyDzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myDpj = Utils.castView(view = Utils.findRequiredView(source, R.id.my_dpj, "field 'myDpj' and method 'onViewClicked'"), R.id.my_dpj, "field 'myDpj'", TextView.class);
    boundMyDpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myDtk = Utils.castView(view = Utils.findRequiredView(source, R.id.my_dtk, "field 'myDtk' and method 'onViewClicked'"), R.id.my_dtk, "field 'myDtk'", TextView.class);
    boundMyDtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myMoney = Utils.castView(view = Utils.findRequiredView(source, R.id.my_money, "field 'myMoney' and method 'onViewClicked'"), R.id.my_money, "field 'myMoney'", TextView.class);
    boundMyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myQuestion = Utils.castView(view = Utils.findRequiredView(source, R.id.my_question, "field 'myQuestion' and method 'onViewClicked'"), R.id.my_question, "field 'myQuestion'", TextView.class);
    boundMyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myWdgz = Utils.castView(view = Utils.findRequiredView(source, R.id.my_wdgz, "field 'myWdgz' and method 'onViewClicked'"), R.id.my_wdgz, "field 'myWdgz'", TextView.class);
    boundMyWdgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myZbszx = Utils.castView(view = Utils.findRequiredView(source, R.id.my_zbszx, "field 'myZbszx' and method 'onViewClicked'"), R.id.my_zbszx, "field 'myZbszx'", TextView.class);
    boundMyZbszxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myKefu = Utils.castView(view = Utils.findRequiredView(source, R.id.my_kefu, "field 'myKefu' and method 'onViewClicked'"), R.id.my_kefu, "field 'myKefu'", TextView.class);
    boundMyKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myAbout = Utils.castView(view = Utils.findRequiredView(source, R.id.my_about, "field 'myAbout' and method 'onViewClicked'"), R.id.my_about, "field 'myAbout'", TextView.class);
    boundMyAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myExit = Utils.castView(view = Utils.findRequiredView(source, R.id.my_exit, "field 'myExit' and method 'onViewClicked'"), R.id.my_exit, "field 'myExit'", TextView.class);
    boundMyExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // myEdit and myMessage are cast to ImageView while most others are TextView, and the head
    // image is cast to CircleImageView. A layout that changes any of these view types makes the
    // cast fail at bind time.
    target.myEdit = Utils.castView(view = Utils.findRequiredView(source, R.id.my_edit, "field 'myEdit' and method 'onViewClicked'"), R.id.my_edit, "field 'myEdit'", ImageView.class);
    boundMyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myMessage = Utils.castView(view = Utils.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onViewClicked'"), R.id.my_message, "field 'myMessage'", ImageView.class);
    boundMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myGzwd = Utils.castView(view = Utils.findRequiredView(source, R.id.my_gzwd, "field 'myGzwd' and method 'onViewClicked'"), R.id.my_gzwd, "field 'myGzwd'", TextView.class);
    boundMyGzwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myZgsh = Utils.castView(view = Utils.findRequiredView(source, R.id.my_zgsh, "field 'myZgsh' and method 'onViewClicked'"), R.id.my_zgsh, "field 'myZgsh'", TextView.class);
    boundMyZgshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mySex = Utils.findRequiredViewAsType(source, R.id.my_sex, "field 'mySex'", ImageView.class);
  }

  /**
   * Releases everything the constructor set up. Calling it a second time throws
   * IllegalStateException rather than doing nothing.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above trips on every later call.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout, so the fragment no
    // longer holds those views once the layout is gone.
    target.myHeadimg = null;
    target.myName = null;
    target.myTxtflag = null;
    target.llTop = null;
    target.myAllorder = null;
    target.myDfk = null;
    target.myDzx = null;
    target.myDpj = null;
    target.myDtk = null;
    target.myMoney = null;
    target.myQuestion = null;
    target.myWdgz = null;
    target.myZbszx = null;
    target.myKefu = null;
    target.myAbout = null;
    target.myExit = null;
    target.myEdit = null;
    target.myMessage = null;
    target.myGzwd = null;
    target.myZgsh = null;
    target.mySex = null;

    // Each anonymous listener holds the target fragment, so removing it breaks the link from the
    // view back to the fragment; the view is then released from this binding too. Every bound
    // field is non-null here, because the constructor either set all nineteen or threw before
    // returning.
    boundMyHeadimgView.setOnClickListener(null);
    boundMyHeadimgView = null;
    boundMyNameView.setOnClickListener(null);
    boundMyNameView = null;
    boundMyTxtflagView.setOnClickListener(null);
    boundMyTxtflagView = null;
    boundMyAllorderView.setOnClickListener(null);
    boundMyAllorderView = null;
    boundMyDfkView.setOnClickListener(null);
    boundMyDfkView = null;
    boundMyDzxView.setOnClickListener(null);
    boundMyDzxView = null;
    boundMyDpjView.setOnClickListener(null);
    boundMyDpjView = null;
    boundMyDtkView.setOnClickListener(null);
    boundMyDtkView = null;
    boundMyMoneyView.setOnClickListener(null);
    boundMyMoneyView = null;
    boundMyQuestionView.setOnClickListener(null);
    boundMyQuestionView = null;
    boundMyWdgzView.setOnClickListener(null);
    boundMyWdgzView = null;
    boundMyZbszxView.setOnClickListener(null);
    boundMyZbszxView = null;
    boundMyKefuView.setOnClickListener(null);
    boundMyKefuView = null;
    boundMyAboutView.setOnClickListener(null);
    boundMyAboutView = null;
    boundMyExitView.setOnClickListener(null);
    boundMyExitView = null;
    boundMyEditView.setOnClickListener(null);
    boundMyEditView = null;
    boundMyMessageView.setOnClickListener(null);
    boundMyMessageView = null;
    boundMyGzwdView.setOnClickListener(null);
    boundMyGzwdView = null;
    boundMyZgshView.setOnClickListener(null);
    boundMyZgshView = null;
  }
}
