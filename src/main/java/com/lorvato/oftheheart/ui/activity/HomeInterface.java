/*
 * One-method callback that passes a single boolean flag.
 */
package com.lorvato.oftheheart.ui.activity;

public interface HomeInterface {
    void homeOnClickListItem(boolean isShow);
}
