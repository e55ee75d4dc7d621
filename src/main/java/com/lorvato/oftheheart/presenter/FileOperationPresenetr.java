/*
 * Uploads one file as a multipart POST through OkHttpUtils and reports the outcome to the view.
 * The caller's actionType is passed back, so one view can tell several uploads apart.
 */
package com.lorvato.oftheheart.presenter;

import android.content.Context;

import com.lorvato.oftheheart.presenter.view.FileOperationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 文件上传：multipart POST，结果在主线程回调 FileOperationSuccess（响应字符串）/ FileOperationError。
 */
public class FileOperationPresenetr {

    private final FileOperationView mView;

    public FileOperationPresenetr(FileOperationView view) {
        mView = view;
    }

    /**
     * 上传单个文件，fileKey 为表单中文件部分的名称
     */
    public void uploadSingleFileRequest(Context context, String fileKey, File file, String url, final int actionType) {
        // The file's own name is sent as the part filename, and the request is tagged with the
        // context.
        OkHttpUtils.post().url(url).addFile(fileKey, file.getName(), file).tag(context).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Some exceptions have a null message, so toString() is used in that case.
                        mView.FileOperationError(e.getMessage() != null ? e.getMessage() : e.toString(), actionType);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.FileOperationSuccess(response, actionType);
                    }
                });
    }
}
