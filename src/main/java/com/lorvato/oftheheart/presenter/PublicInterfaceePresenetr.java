/*
 * Builds a form POST from the map the view returns for the given actionType and can add a userid
 * header for the logged-in user. It then hands the response string or the error text back to the
 * view. Both public methods share one private sender that differs only in the header flag.
 */
package com.lorvato.oftheheart.presenter;

import android.content.Context;

import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 公共接口请求：把 view.setPublicInterfaceData(actionType) 的参数以表单 POST 到 url，
 * 结果在主线程回调 onPublicInterfaceSuccess / onPublicInterfaceError（都带上 actionType）。
 */
public class PublicInterfaceePresenetr {

    private final PublicInterfaceView mView;

    public PublicInterfaceePresenetr(PublicInterfaceView view) {
        mView = view;
    }

    /**
     * 普通 POST 请求
     */
    public void getPostRequest(Context context, String url, int actionType) {
        post(context, url, actionType, false);
    }

    /**
     * 带用户头的 POST 请求：已登录时加上请求头 userid
     */
    public void getPostHeaderRequest(Context context, String url, int actionType) {
        post(context, url, actionType, true);
    }

    private void post(Context context, String url, final int actionType, boolean withUser) {
        Map<String, String> params = new HashMap<>();
        // The view decides the parameters for each actionType; a null map sends no parameters.
        Map<String, Object> data = mView.setPublicInterfaceData(actionType);
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // Values go through String.valueOf, so 2 becomes "2" and a null value becomes the
                // text "null".
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        PostFormBuilder builder = OkHttpUtils.post().url(url).params(params).tag(context);
        // The header is only sent when it was requested and a user is stored; otherwise the
        // request goes without it.
        if (withUser && MyActivity.isLogin()) {
            builder.addHeader("userid", MyActivity.userBean().getId());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Falls back to toString() when the exception has no message.
                mView.onPublicInterfaceError(e.getMessage() != null ? e.getMessage() : e.toString(), actionType);
            }

            @Override
            public void onResponse(String response, int id) {
                mView.onPublicInterfaceSuccess(response, actionType);
            }
        });
    }
}
