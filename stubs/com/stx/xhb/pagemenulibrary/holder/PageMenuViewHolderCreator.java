/*
 * Stand-in for PageMenuLayout's (com.stx.xhb.pagemenulibrary, xiaohaibin) PageMenuViewHolderCreator: gives the
 * layout of one menu cell and makes the holder for an inflated cell.
 */
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {

    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
