/*
 * Model-to-presenter callback: a picture list on success, a message on failure.
 */
package com.lorvato.oftheheart.mvp.copy;

import java.util.List;

public interface CopyOnListener
{
    void onSucceed(List<String> pics);

    void onFail(String e);
}
