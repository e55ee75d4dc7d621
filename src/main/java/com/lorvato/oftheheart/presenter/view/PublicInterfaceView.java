/*
 * Callback contract for a shared request: it supplies request parameters per actionType and
 * receives either the JSON result or an error message.
 */
package com.lorvato.oftheheart.presenter.view;

import java.util.Map;

public interface PublicInterfaceView {

    //公共访问接口成功
    void onPublicInterfaceSuccess(String json, int actionType);

    //公共访问接口失败
    void onPublicInterfaceError(String msg, int actionType);

    //设置公共接口模板
    Map<String, Object> setPublicInterfaceData(int actionType);
}
