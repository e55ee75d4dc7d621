/*
 * Stand-in for hjq TitleBar's OnTitleBarListener: clicks on the left, title and right parts of a
 * TitleBar.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
