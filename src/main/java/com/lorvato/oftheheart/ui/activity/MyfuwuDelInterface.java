/*
 * Callback through which the service adapter asks its host to delete an entry.
 */
package com.lorvato.oftheheart.ui.activity;

import com.lorvato.oftheheart.bean.MyfuwuBean;

public interface MyfuwuDelInterface {

    void deleteOnClickListItem(MyfuwuBean.DataBean bean);
}
