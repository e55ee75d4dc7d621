/*
 * Connects ZhanbuAnliDelActivity to its layout: the constructor finds the delete text and the
 * image view under a root view and sends debounced delete clicks to onViewClicked. unbind clears
 * both references and the listener, and may run only once.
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

public final class ZhanbuAnliDelActivity_ViewBinding implements Unbinder {
    private ZhanbuAnliDelActivity target;

    private View anliDelView;

    @UiThread
    public ZhanbuAnliDelActivity_ViewBinding(ZhanbuAnliDelActivity target) {
        // The window's decor view serves as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhanbuAnliDelActivity_ViewBinding(final ZhanbuAnliDelActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing; castView throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.anli_del, "field 'anliDel' and method 'onViewClicked'");
        target.anliDel = Utils.castView(view, R.id.anli_del, "field 'anliDel'", TextView.class);
        anliDelView = view;
        // Debounced so a fast double tap does not remove two entries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.anliImg = Utils.findRequiredViewAsType(source, R.id.anli_img, "field 'anliImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZhanbuAnliDelActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anliDel = null;
        target.anliImg = null;

        // Removing the listener drops the click path back into the activity.
        anliDelView.setOnClickListener(null);
        anliDelView = null;
    }
}
