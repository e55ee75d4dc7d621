/*
 * Connects FabuTiwen2Activity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by id, assigns it to the activity field, and attaches
 * debounced click listeners to the three answer-count options and the commit button. unbind
 * reverses this by nulling the fields and removing those four listeners.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class FabuTiwen2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FabuTiwen2Activity target;

    /**
     * References kept only for the four clickable views, so unbind can detach their listeners
     * after the activity fields are cleared.
     */
    private View fabuTwNum1View;
    private View fabuTwNum2View;
    private View fabuTwNum3View;
    private View fabuTwCommitView;

    @UiThread
    public FabuTiwen2Activity_ViewBinding(FabuTiwen2Activity target) {
        // With no source view given, views are looked up in the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FabuTiwen2Activity_ViewBinding(FabuTiwen2Activity target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing from the layout; the quoted text names the
        // field in that error.
        target.fabuTwType = Utils.findRequiredViewAsType(source, R.id.fabu_tw_type, "field 'fabuTwType'", TextView.class);
        target.fabuTwTxt = Utils.findRequiredViewAsType(source, R.id.fabu_tw_txt, "field 'fabuTwTxt'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fabu_tw_num1, "field 'fabuTwNum1' and method 'onViewClicked'");
        target.fabuTwNum1 = Utils.castView(view, R.id.fabu_tw_num1, "field 'fabuTwNum1'", TextView.class);
        fabuTwNum1View = view;
        // DebouncingOnClickListener drops clicks that come too quickly after one it has accepted,
        // so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The three options pass the clicked view, so onViewClicked(View) can tell them
                // apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabu_tw_num2, "field 'fabuTwNum2' and method 'onViewClicked'");
        target.fabuTwNum2 = Utils.castView(view, R.id.fabu_tw_num2, "field 'fabuTwNum2'", TextView.class);
        fabuTwNum2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabu_tw_num3, "field 'fabuTwNum3' and method 'onViewClicked'");
        target.fabuTwNum3 = Utils.castView(view, R.id.fabu_tw_num3, "field 'fabuTwNum3'", TextView.class);
        fabuTwNum3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fabuTwMoney = Utils.findRequiredViewAsType(source, R.id.fabu_tw_money, "field 'fabuTwMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fabu_tw_commit, "field 'fabuTwCommit' and method 'onViewClicked'");
        target.fabuTwCommit = Utils.castView(view, R.id.fabu_tw_commit, "field 'fabuTwCommit'", TextView.class);
        fabuTwCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Commit calls the no-argument overload, which posts the order request.
                target.onViewClicked();
            }
        });
        target.fabuImg1 = Utils.findRequiredViewAsType(source, R.id.fabu_img1, "field 'fabuImg1'", ImageView.class);
        target.fabuImg11 = Utils.findRequiredViewAsType(source, R.id.fabu_img11, "field 'fabuImg11'", TextView.class);
        target.fabuImg2 = Utils.findRequiredViewAsType(source, R.id.fabu_img2, "field 'fabuImg2'", ImageView.class);
        target.fabuImg22 = Utils.findRequiredViewAsType(source, R.id.fabu_img22, "field 'fabuImg22'", TextView.class);
        target.fabuImg3 = Utils.findRequiredViewAsType(source, R.id.fabu_img3, "field 'fabuImg3'", ImageView.class);
        target.fabuImg33 = Utils.findRequiredViewAsType(source, R.id.fabu_img33, "field 'fabuImg33'", TextView.class);
    }

    @Override
    public void unbind() {
        FabuTiwen2Activity target = this.target;
        // Calling unbind twice throws instead of failing silently on the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fabuTwType = null;
        target.fabuTwTxt = null;
        target.fabuTwNum1 = null;
        target.fabuTwNum2 = null;
        target.fabuTwNum3 = null;
        target.fabuTwMoney = null;
        target.fabuTwCommit = null;
        target.fabuImg1 = null;
        target.fabuImg11 = null;
        target.fabuImg2 = null;
        target.fabuImg22 = null;
        target.fabuImg3 = null;
        target.fabuImg33 = null;

        fabuTwNum1View.setOnClickListener(null);
        fabuTwNum1View = null;
        fabuTwNum2View.setOnClickListener(null);
        fabuTwNum2View = null;
        fabuTwNum3View.setOnClickListener(null);
        fabuTwNum3View = null;
        fabuTwCommitView.setOnClickListener(null);
        fabuTwCommitView = null;
    }
}
