package com.lorvato.oftheheart.ui.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;
import com.lorvato.oftheheart.R;

/**
 * Bottom dialog to pick a payment method. The pick is passed to
 * {@link OnListener#onPay(BaseDialog, int)} as 1 微信支付, 2 支付宝支付 or 3 余额支付; the callers
 * dismiss the dialog themselves. 取消 only dismisses.
 */
public final class PayDialog {

    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALIPAY = 2;
    private static final int PAY_BALANCE = 3;

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_pay);
            setGravity(Gravity.BOTTOM);
            setOnClickListener(R.id.tv_pay_wechat, (dialog, view) -> pay(dialog, PAY_WECHAT));
            setOnClickListener(R.id.tv_pay_alipay, (dialog, view) -> pay(dialog, PAY_ALIPAY));
            setOnClickListener(R.id.tv_pay_balance, (dialog, view) -> pay(dialog, PAY_BALANCE));
            setOnClickListener(R.id.tv_pay_cancel, (dialog, view) -> dismiss());
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void pay(BaseDialog dialog, int payType) {
            if (mListener != null) {
                mListener.onPay(dialog, payType);
            } else {
                dismiss();
            }
        }
    }

    public interface OnListener {

        /**
         * @param payType 1 微信, 2 支付宝, 3 余额
         */
        void onPay(BaseDialog dialog, int payType);
    }
}
