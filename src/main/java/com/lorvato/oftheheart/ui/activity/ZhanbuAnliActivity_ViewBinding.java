/*
 * Connects ZhanbuAnliActivity to its layout: the constructor finds the image grid and the add
 * button under a root view and sends debounced add-button clicks to onViewClicked. unbind clears
 * those references and the listener, and may run only once.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class ZhanbuAnliActivity_ViewBinding implements Unbinder {
    private ZhanbuAnliActivity target;

    private View anliAddView;

    @UiThread
    public ZhanbuAnliActivity_ViewBinding(ZhanbuAnliActivity target) {
        // The window's decor view serves as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhanbuAnliActivity_ViewBinding(final ZhanbuAnliActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has another type.
        target.anliRecycler = Utils.findRequiredViewAsType(source, R.id.anli_recycler, "field 'anliRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.anli_add, "field 'anliAdd' and method 'onViewClicked'");
        target.anliAdd = Utils.castView(view, R.id.anli_add, "field 'anliAdd'", TextView.class);
        anliAddView = view;
        // Debounced so a fast double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ZhanbuAnliActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anliRecycler = null;
        target.anliAdd = null;

        // Removing the listener drops the click path back into the activity.
        anliAddView.setOnClickListener(null);
        anliAddView = null;
    }
}
