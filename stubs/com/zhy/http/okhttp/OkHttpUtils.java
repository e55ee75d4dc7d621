/*
 * Stand-in for zhy's okhttputils 2.6.x (com.zhy.http.okhttp.OkHttpUtils): only post(), a form or multipart POST
 * sent with okhttp3; see PostFormBuilder and RequestCall.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
