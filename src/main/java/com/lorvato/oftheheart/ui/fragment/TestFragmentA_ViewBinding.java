/*
 * Assigns five views of the TestFragmentA layout to the fragment's fields through ButterKnife: an
 * app bar, an XCollapsingToolbarLayout, a toolbar and two text views. There is no click handling.
 * unbind nulls those fields and marks the binding cleared, so the fragment keeps no view
 * references. A second unbind throws IllegalStateException.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.widget.XCollapsingToolbarLayout;

public final class TestFragmentA_ViewBinding implements Unbinder {
    private TestFragmentA target;

    @UiThread
    public TestFragmentA_ViewBinding(TestFragmentA target, View source) {
        this.target = target;

        // Each field is typed on lookup, so a missing id or a view of another class fails here,
        // with the quoted field name in the message.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_test_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctl_test_bar, "field 'mCollapsingToolbarLayout'", XCollapsingToolbarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.t_test_title, "field 'mToolbar'", Toolbar.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.tv_test_address, "field 'mAddressView'", TextView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.tv_test_search, "field 'mSearchView'", TextView.class);
    }

    @Override
    public void unbind() {
        TestFragmentA target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAppBarLayout = null;
        target.mCollapsingToolbarLayout = null;
        target.mToolbar = null;
        target.mAddressView = null;
        target.mSearchView = null;
    }
}
