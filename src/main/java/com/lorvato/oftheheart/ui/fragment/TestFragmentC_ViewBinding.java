/*
 * Binds TestFragmentC's image view and wires eight buttons to the single target.onClick, which
 * tells them apart by view id. The buttons are four image buttons, a toast button, a permission
 * button and two state buttons. None of them is stored on the fragment; each is held only here, so
 * unbind can detach its listener. unbind nulls mImageView, clears every listener and its field,
 * and throws if the binding was already cleared.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.oftheheart.R;

public final class TestFragmentC_ViewBinding implements Unbinder {
    private TestFragmentC target;

    /**
     * These eight fields exist only for unbind; the fragment never receives the button views
     * themselves.
     */
    private View image1View;
    private View image2View;
    private View image3View;
    private View image4View;
    private View toastView;
    private View permissionView;
    private View stateBlackView;
    private View stateWhiteView;

    @UiThread
    public TestFragmentC_ViewBinding(TestFragmentC target, View source) {
        this.target = target;

        View view;
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_test_image, "field 'mImageView'", ImageView.class);
        // The description names only the method, since this button has no field; a missing id
        // fails with that text.
        view = Utils.findRequiredView(source, R.id.btn_test_image1, "method 'onClick'");
        image1View = view;
        // Each DebouncingOnClickListener drops a click delivered before it re-enables itself, and
        // all eight forward to the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_test_image2, "method 'onClick'");
        image2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_test_image3, "method 'onClick'");
        image3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_test_image4, "method 'onClick'");
        image4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_test_toast, "method 'onClick'");
        toastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_test_permission, "method 'onClick'");
        permissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The two state buttons are wired like the rest; onClick distinguishes them by id.
        view = Utils.findRequiredView(source, R.id.btn_test_state_black, "method 'onClick'");
        stateBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_test_state_white, "method 'onClick'");
        stateWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        TestFragmentC target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views, so a repeat unbind hits the check above even if a
        // step below throws.
        this.target = null;

        target.mImageView = null;
        // Each listener is removed before its field is nulled; the listener holds target, and the
        // view would otherwise keep the fragment alive.
        image1View.setOnClickListener(null);
        image1View = null;
        image2View.setOnClickListener(null);
        image2View = null;
        image3View.setOnClickListener(null);
        image3View = null;
        image4View.setOnClickListener(null);
        image4View = null;
        toastView.setOnClickListener(null);
        toastView = null;
        permissionView.setOnClickListener(null);
        permissionView = null;
        stateBlackView.setOnClickListener(null);
        stateBlackView = null;
        stateWhiteView.setOnClickListener(null);
        stateWhiteView = null;
    }
}
