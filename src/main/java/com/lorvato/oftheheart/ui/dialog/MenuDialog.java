/*
 * Builds a bottom-anchored menu dialog on the dialog_menu layout. The constructor wires the cancel
 * row, and setList fills ll_menu_list with one clickable centred row per string, with thin divider
 * views between neighbouring rows. Each click dismisses the dialog first and then forwards to the
 * single OnListener held by the builder. The handlers read mListener only when a row is clicked,
 * so setListener may be called before or after setList.
 */
package com.lorvato.oftheheart.ui.dialog;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;
import com.lorvato.oftheheart.R;

import java.util.List;

/**
 * Menu dialog (bottom by default): one row per string plus a cancel row. A row dismisses the
 * dialog and then calls {@link OnListener#onSelected}; the cancel row dismisses and calls
 * {@link OnListener#onCancel}.
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        /**
         * Stays null until setListener is called; both click paths check for null, so a dialog
         * without a listener only closes.
         */
        private OnListener<String> mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_menu);
            setGravity(Gravity.BOTTOM);
            // Dismisses before notifying, so onCancel receives a dialog that is already being
            // dismissed.
            setOnClickListener(R.id.tv_menu_cancel, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
        }

        /**
         * Fills the menu with one row per string, replacing earlier rows.
         */
        public Builder setList(List<String> data) {
            LinearLayout list = findViewById(R.id.ll_menu_list);
            // Clearing first makes a second setList call replace the rows instead of appending to
            // them.
            list.removeAllViews();
            // Converts 50dp to pixels with the screen density, for example 150px at density 3; the
            // int cast drops any fraction.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics());
            for (int i = 0; i < data.size(); i++) {
                // Dividers go only between rows, so n items give n-1 dividers: three items become
                // row, line, row, line, row.
                if (i > 0) {
                    View line = new View(getContext());
                    line.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                // Each lambda captures its own copies. position is the index in data, not the
                // child index in the layout, which the dividers shift.
                final int position = i;
                final String item = data.get(i);
                TextView row = new TextView(getContext());
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setTextColor(Color.parseColor("#333333"));
                row.setText(item);
                row.setOnClickListener(v -> {
                    // The dialog is fetched before dismiss so the listener still receives it.
                    BaseDialog dialog = getDialog();
                    dismiss();
                    if (mListener != null) {
                        mListener.onSelected(dialog, position, item);
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            return this;
        }

        public Builder setCancel(CharSequence text) {
            return setText(R.id.tv_menu_cancel, text);
        }

        public Builder setListener(OnListener<String> listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener<T> {

        void onSelected(BaseDialog dialog, int position, T data);

        void onCancel(BaseDialog dialog);
    }
}
