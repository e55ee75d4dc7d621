/*
 * Binds QuestionsFragment's list, its refresh layout and four clickable views through ButterKnife.
 * Clicks on all four go to target.onViewClicked, which branches on the view id. Each clickable
 * view is also kept in a private field so unbind can detach its listener. unbind nulls the
 * fragment's fields first, then removes the listeners, and throws if called a second time.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class QuestionsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private QuestionsFragment target;

    /**
     * Kept so unbind can still reach these views and remove their listeners after the fragment's
     * own fields are nulled.
     */
    private View rlLeftView;
    private View rlRightView;
    private View tiwenLeftView;
    private View tiwenRightView;

    @UiThread
    public QuestionsFragment_ViewBinding(QuestionsFragment target, View source) {
        this.target = target;

        target.questionRecycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'questionRecycler'", RecyclerView.class);
        View view;
        // findRequiredView fails if the id is missing, and castView fails if the view is not a
        // RelativeLayout; each names the field in its message.
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        rlLeftView = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself,
        // which keeps quick repeat taps from reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.tiwen_left, "field 'tiwenLeft' and method 'onViewClicked'");
        target.tiwenLeft = Utils.castView(view, R.id.tiwen_left, "field 'tiwenLeft'", TextView.class);
        tiwenLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tiwen_right, "field 'tiwenRight' and method 'onViewClicked'");
        target.tiwenRight = Utils.castView(view, R.id.tiwen_right, "field 'tiwenRight'", TextView.class);
        tiwenRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        QuestionsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.questionRecycler = null;
        target.rlLeft = null;
        target.rlRight = null;
        target.smartRefresh = null;
        target.tiwenLeft = null;
        target.tiwenRight = null;
        // The anonymous listeners capture target, so they are removed here; otherwise these views
        // would keep the fragment reachable.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        tiwenLeftView.setOnClickListener(null);
        tiwenLeftView = null;
        tiwenRightView.setOnClickListener(null);
        tiwenRightView = null;
    }
}
