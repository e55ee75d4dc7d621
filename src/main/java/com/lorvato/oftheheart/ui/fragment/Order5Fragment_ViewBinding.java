/*
 * Connects three views of an Order5Fragment layout to the fragment's fields through ButterKnife:
 * an empty-state container, the order list and its refresh wrapper. unbind clears those fields
 * again. The constructor runs on the UI thread with the inflated root as source. unbind may be
 * called only once, because a second call finds target null and throws.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class Order5Fragment_ViewBinding implements Unbinder {
    private Order5Fragment target;

    @UiThread
    public Order5Fragment_ViewBinding(Order5Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another class, and
        // the message names the quoted field.
        target.llNullStatus = Utils.findRequiredViewAsType(source, R.id.ll_null_status, "field 'llNullStatus'", LinearLayout.class);
        target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Order5Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llNullStatus = null;
        target.orderRecycler = null;
        target.smartRefresh = null;
    }
}
