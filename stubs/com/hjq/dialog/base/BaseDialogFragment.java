/*
 * Stand-in for hjq's BaseDialogFragment. The fragment itself is only a holder here: its Builder
 * builds a BaseDialog (content view, window gravity, cancelable flag, click listeners) and shows it
 * directly on the activity. Dialog builders extend Builder<TheirBuilder>.
 */
package com.hjq.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class BaseDialogFragment extends DialogFragment {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        private BaseDialog mDialog;
        /** Click listeners by view id, wired to the content view when the dialog is created. */
        private final SparseArray<BaseDialog.OnClickListener> mClickListeners = new SparseArray<>();

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public Context getContext() {
            return mActivity;
        }

        /** Inflates the layout as the dialog's content. */
        public B setContentView(@LayoutRes int layoutId) {
            return setContentView(LayoutInflater.from(mActivity).inflate(layoutId, new FrameLayout(mActivity), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        /** Finds a view of the content view. */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        /** Window gravity, e.g. Gravity.BOTTOM (which also makes the dialog full width). */
        public B setGravity(int gravity) {
            mGravity = gravity;
            if (mDialog != null) {
                applyWindow();
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public B setVisibility(@IdRes int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return (B) this;
        }

        /** A click on the view with this id calls listener with the dialog and the view. */
        public <V extends View> B setOnClickListener(@IdRes int id, BaseDialog.OnClickListener<V> listener) {
            mClickListeners.put(id, listener);
            if (mDialog != null) {
                wireClick(id, listener);
            }
            return (B) this;
        }

        private void wireClick(int id, BaseDialog.OnClickListener listener) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(mDialog, v));
            }
        }

        private void applyWindow() {
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(mGravity);
            window.setLayout(mGravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /** Builds the dialog from the content view and settings. */
        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView was not called");
            }
            mDialog = new BaseDialog(mActivity);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            applyWindow();
            for (int i = 0; i < mClickListeners.size(); i++) {
                wireClick(mClickListeners.keyAt(i), mClickListeners.valueAt(i));
            }
            return mDialog;
        }

        /** Creates the dialog if needed and shows it. */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
