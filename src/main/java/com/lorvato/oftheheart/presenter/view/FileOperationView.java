/*
 * Callback contract that reports a file operation's success, failure or fractional progress, each
 * tagged with actionType.
 */
package com.lorvato.oftheheart.presenter.view;

public interface FileOperationView {
    //文件操作成功
    void FileOperationSuccess(Object data, int actionType);

    //文件操作失败
    void FileOperationError(String msg, int actionType);

    //文件操作进度
    void FileOperationProgress(float progress, int actionType);
}
