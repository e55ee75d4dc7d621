/*
 * Stand-in for zhy's okhttputils RequestCall (com.zhy.http.okhttp.request): runs a built request asynchronously
 * on one okhttp3 client shared by all requests. The callback's parseNetworkResponse runs on okhttp's thread; onResponse
 * and onError are delivered on the Android main thread. An HTTP status other than 2xx is an error.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;
    /** The id handed back to the callback; the app never sets one. */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    main.post(() -> callback.onResponse(result, id));
                } catch (final Exception e) {
                    main.post(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
