/*
 * Fills the @BindView fields of a MytiwenActivity by looking up each view id under a source view,
 * and sets them back to null on unbind. The one-argument constructor searches the activity's
 * window decor view. Each lookup is required, so a missing id or a view of the wrong type throws
 * instead of leaving a field null.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.oftheheart.R;

public final class MytiwenActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which is what makes a second unbind detectable.
     */
    private MytiwenActivity target;

    @UiThread
    public MytiwenActivity_ViewBinding(MytiwenActivity target) {
        // The decor view is the root of the window, so every view in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MytiwenActivity_ViewBinding(MytiwenActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the id is not found or the
        // view has the wrong type.
        target.wendaDetailsTxt1 = Utils.findRequiredViewAsType(source, R.id.wenda_details_txt1, "field 'wendaDetailsTxt1'", TextView.class);
        target.wendaDetailsTxt2 = Utils.findRequiredViewAsType(source, R.id.wenda_details_txt2, "field 'wendaDetailsTxt2'", TextView.class);
        target.wendaDetailsTxt3 = Utils.findRequiredViewAsType(source, R.id.wenda_details_txt3, "field 'wendaDetailsTxt3'", TextView.class);
        target.wendaDetailsTxt4 = Utils.findRequiredViewAsType(source, R.id.wenda_details_txt4, "field 'wendaDetailsTxt4'", TextView.class);
        target.wendaDetailsImg1 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img1, "field 'wendaDetailsImg1'", ImageView.class);
        target.wendaDetailsImg11 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img11, "field 'wendaDetailsImg11'", TextView.class);
        target.wendaDetailsImg2 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img2, "field 'wendaDetailsImg2'", ImageView.class);
        target.wendaDetailsImg22 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img22, "field 'wendaDetailsImg22'", TextView.class);
        target.wendaDetailsImg3 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img3, "field 'wendaDetailsImg3'", ImageView.class);
        target.wendaDetailsImg33 = Utils.findRequiredViewAsType(source, R.id.wenda_details_img33, "field 'wendaDetailsImg33'", TextView.class);
        target.wendaDetailsLl = Utils.findRequiredViewAsType(source, R.id.wenda_details_ll, "field 'wendaDetailsLl'", LinearLayout.class);
        target.wendadRecycler = Utils.findRequiredViewAsType(source, R.id.wendad_recycler, "field 'wendadRecycler'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MytiwenActivity target = this.target;
        // A second call throws IllegalStateException, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        // Setting each field to null drops the activity's references to its views. Any use of them
        // after this point sees null.
        target.wendaDetailsTxt1 = null;
        target.wendaDetailsTxt2 = null;
        target.wendaDetailsTxt3 = null;
        target.wendaDetailsTxt4 = null;
        target.wendaDetailsImg1 = null;
        target.wendaDetailsImg11 = null;
        target.wendaDetailsImg2 = null;
        target.wendaDetailsImg22 = null;
        target.wendaDetailsImg3 = null;
        target.wendaDetailsImg33 = null;
        target.wendaDetailsLl = null;
        target.wendadRecycler = null;
        target.smartRefresh = null;
    }
}
