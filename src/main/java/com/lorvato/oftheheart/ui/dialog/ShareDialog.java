/*
 * Builds a bottom share sheet on dialog_share with four share targets and a cancel row. Each
 * target handler dismisses the dialog first and then calls the matching OnClickShareListener
 * method. When no listener has been set, the target rows only dismiss.
 */
package com.lorvato.oftheheart.ui.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialogFragment;
import com.lorvato.oftheheart.R;

/**
 * Bottom share sheet with 微信, 朋友圈, QQ and QQ空间. A pick dismisses the dialog and then calls the
 * matching {@link OnClickShareListener} method; 取消 only dismisses.
 */
public final class ShareDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        /**
         * Read at click time, so only the listener set last before a click is called.
         */
        private OnClickShareListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_share);
            setGravity(Gravity.BOTTOM);
            // The four target handlers differ only in view id and listener method. A new target
            // needs both a view in the layout and a new method on the interface.
            setOnClickListener(R.id.tv_share_wx, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.setOnClickShareWX();
                }
            });
            setOnClickListener(R.id.tv_share_friend, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.setOnClickShareFRIEND();
                }
            });
            setOnClickListener(R.id.tv_share_qq, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.setOnClickShareQQ();
                }
            });
            setOnClickListener(R.id.tv_share_qqkj, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.setOnClickShareQQKJ();
                }
            });
            // Cancel dismisses without calling the listener, so a listener cannot tell cancel
            // apart from closing the dialog by other means.
            setOnClickListener(R.id.tv_share_cancel, (dialog, view) -> dismiss());
        }

        public Builder setOnClickShareListener(OnClickShareListener listener) {
            mListener = listener;
            return this;
        }
    }
}
