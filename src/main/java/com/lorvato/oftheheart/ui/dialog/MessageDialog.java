/*
 * Builds a centred dialog on dialog_message. The setters only write text into the layout's title,
 * message and button views. The constructor installs both button handlers, and each one dismisses
 * the dialog before notifying the one listener. The handlers read mListener at click time, so
 * setListener and the text setters may be called in any order.
 */
package com.lorvato.oftheheart.ui.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;
import com.lorvato.oftheheart.R;

/**
 * Centred message dialog with a title, a message and confirm / cancel buttons. Either button
 * dismisses the dialog and then tells the listener. A null cancel text hides the cancel button.
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message);
            setGravity(Gravity.CENTER);
            // Confirm and cancel follow the same pattern and differ only in the view id and the
            // listener method they call.
            setOnClickListener(R.id.tv_message_confirm, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(dialog);
                }
            });
            setOnClickListener(R.id.tv_message_cancel, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            return setText(R.id.tv_message_title, title);
        }

        public Builder setMessage(CharSequence message) {
            return setText(R.id.tv_message_message, message);
        }

        public Builder setConfirm(CharSequence text) {
            return setText(R.id.tv_message_confirm, text);
        }

        public Builder setCancel(CharSequence text) {
            // Visibility depends only on whether the text is null. Empty text keeps the button
            // visible, and a later non-null call shows a hidden button again.
            setVisibility(R.id.tv_message_cancel, text == null ? View.GONE : View.VISIBLE);
            return setText(R.id.tv_message_cancel, text);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
