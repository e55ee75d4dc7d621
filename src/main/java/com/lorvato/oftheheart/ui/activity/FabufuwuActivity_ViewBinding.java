/*
 * Connects FabufuwuActivity's fields to views found by id in a source view, and sends clicks on
 * the four clickable views to onViewClicked. The constructor assigns each view and keeps the
 * clickable ones in its own fields, so unbind can remove their listeners after clearing the
 * activity's fields. unbind works only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class FabufuwuActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private FabufuwuActivity target;

    /**
     * Kept only so unbind can detach the click listeners after the activity's own fields are
     * nulled.
     */
    private View tvLimuView;
    private View tvFenliView;
    private View tvCommitView;
    private View fuwuImgView;

    @UiThread
    public FabufuwuActivity_ViewBinding(FabufuwuActivity target) {
        // Searches the window's decor view, so views anywhere in the activity layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FabufuwuActivity_ViewBinding(final FabufuwuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_limu, "field 'tvLimu' and method 'onViewClicked'");
        target.tvLimu = Utils.castView(view, R.id.tv_limu, "field 'tvLimu'", TextView.class);
        tvLimuView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fenli, "field 'tvFenli' and method 'onViewClicked'");
        target.tvFenli = Utils.castView(view, R.id.tv_fenli, "field 'tvFenli'", TextView.class);
        tvFenliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The edit texts have no click handler, so no view reference is kept for them.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etJianjie = Utils.findRequiredViewAsType(source, R.id.et_jianjie, "field 'etJianjie'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fuwu_img, "field 'fuwuImg' and method 'onViewClicked'");
        target.fuwuImg = Utils.castView(view, R.id.fuwu_img, "field 'fuwuImg'", ImageView.class);
        fuwuImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FabufuwuActivity target = this.target;
        // A second call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLimu = null;
        target.tvFenli = null;
        target.etTitle = null;
        target.etJianjie = null;
        target.etMoney = null;
        target.tvCommit = null;
        target.fuwuImg = null;

        // Removing the listeners drops the anonymous classes' reference to target, so the views no
        // longer hold the activity.
        tvLimuView.setOnClickListener(null);
        tvLimuView = null;
        tvFenliView.setOnClickListener(null);
        tvFenliView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        fuwuImgView.setOnClickListener(null);
        fuwuImgView = null;
    }
}
