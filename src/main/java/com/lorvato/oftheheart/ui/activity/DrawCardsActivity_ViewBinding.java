/*
 * Connects DrawCardsActivity's view fields to views found by ID under a root view, and routes
 * clicks on tv_xipai and tv_wancheng to its onViewClicked. The constructor does every lookup at
 * once. unbind reverses that work by clearing the fields and removing the listeners, and it may
 * run only once per binding.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

import pl.droidsonroids.gif.GifImageView;

public final class DrawCardsActivity_ViewBinding implements Unbinder {
    private DrawCardsActivity target;

    /**
     * Kept so unbind can remove the click listeners from these two views after the target's fields
     * are cleared.
     */
    private View tvXipaiView;
    private View tvWanchengView;

    /**
     * Uses the window's decor view as the root, so every ID is looked up across the activity's
     * whole view tree.
     */
    @UiThread
    public DrawCardsActivity_ViewBinding(DrawCardsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrawCardsActivity_ViewBinding(final DrawCardsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing or the view has another type, naming the field
        // in the message, so a layout change fails at bind time rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.drawImg1 = Utils.findRequiredViewAsType(source, R.id.draw_img1, "field 'drawImg1'", ImageView.class);
        target.drawImg11 = Utils.findRequiredViewAsType(source, R.id.draw_img11, "field 'drawImg11'", TextView.class);
        target.drawImg2 = Utils.findRequiredViewAsType(source, R.id.draw_img2, "field 'drawImg2'", ImageView.class);
        target.drawImg22 = Utils.findRequiredViewAsType(source, R.id.draw_img22, "field 'drawImg22'", TextView.class);
        target.drawImg3 = Utils.findRequiredViewAsType(source, R.id.draw_img3, "field 'drawImg3'", ImageView.class);
        target.drawImg33 = Utils.findRequiredViewAsType(source, R.id.draw_img33, "field 'drawImg33'", TextView.class);
        target.gifXipai = Utils.findRequiredViewAsType(source, R.id.gif_xipai, "field 'gifXipai'", GifImageView.class);
        // tv_xipai is both a field and a click source, so it is found once, cast, and kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_xipai, "field 'tvXipai' and method 'onViewClicked'");
        target.tvXipai = Utils.castView(view, R.id.tv_xipai, "field 'tvXipai'", TextView.class);
        tvXipaiView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlXipai = Utils.findRequiredViewAsType(source, R.id.rl_xipai, "field 'rlXipai'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wancheng, "field 'tvWancheng' and method 'onViewClicked'");
        target.tvWancheng = Utils.castView(view, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
        tvWanchengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DrawCardsActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.linear = null;
        target.drawImg1 = null;
        target.drawImg11 = null;
        target.drawImg2 = null;
        target.drawImg22 = null;
        target.drawImg3 = null;
        target.drawImg33 = null;
        target.gifXipai = null;
        target.tvXipai = null;
        target.rlXipai = null;
        target.tvWancheng = null;

        // Removing the listeners drops the references to the activity that the views would
        // otherwise keep.
        tvXipaiView.setOnClickListener(null);
        tvXipaiView = null;
        tvWanchengView.setOnClickListener(null);
        tvWanchengView = null;
    }
}
