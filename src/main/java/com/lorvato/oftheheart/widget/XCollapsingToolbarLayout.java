/*
 * Subclass of the Material CollapsingToolbarLayout that adds no behaviour. Its three constructors
 * forward unchanged to the parent, so it can be built from code or inflated from layout XML.
 */
package com.lorvato.oftheheart.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * CollapsingToolbarLayout under the app's own name (TestFragmentA's collapsing bar).
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
