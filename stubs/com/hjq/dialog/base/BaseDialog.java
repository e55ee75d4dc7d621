/*
 * Stand-in for hjq's BaseDialog: the dialog that BaseDialogFragment.Builder creates and shows, plus
 * the OnClickListener type that builders use for clicks on views of the dialog.
 */
package com.hjq.dialog.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * Click on a view of the dialog's content.
     */
    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }
}
