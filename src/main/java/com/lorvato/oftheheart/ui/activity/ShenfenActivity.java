/*
 * Collects two ID card photos. Each image tap opens PhotoActivity, and a chosen photo is uploaded
 * through FileOperationPresenetr. On success, FileOperationSuccess stores the returned URL for
 * that side and shows the local file in its ImageView. uploadFront and uploadPath carry the
 * pending upload from pick to the callback, and the latest pick overwrites them. Submit returns
 * the result only once both URLs are filled.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.FileOperationPresenetr;
import com.lorvato.oftheheart.presenter.view.FileOperationView;

import java.io.File;
import java.util.List;

/**
 * ID card photos for the qualification form: front and back are picked and uploaded one by one; submit
 * returns their URLs to ZigeShenheActivity (result code 3, extras "result1" front, "result2" back).
 */
public final class ShenfenActivity extends MyActivity implements FileOperationView {

    @BindView(R.id.shenfen_front)
    ImageView shenfenFront;
    @BindView(R.id.shenfen_back)
    ImageView shenfenBack;
    @BindView(R.id.shenfen_commit)
    TextView shenfenCommit;

    private FileOperationPresenetr filePresenetr;
    /** The side being uploaded: true = front. */
    private boolean uploadFront;
    /** The local file being uploaded, shown once its upload succeeds. */
    private String uploadPath;
    /**
     * Server URLs of the uploaded sides. Each stays empty until an upload with status 200 fills
     * it, and submit refuses while either is empty.
     */
    private String frontUrl;
    private String backUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenfen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        filePresenetr = new FileOperationPresenetr(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.shenfen_front, R.id.shenfen_back, R.id.shenfen_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shenfen_front:
                pick(true);
                break;
            case R.id.shenfen_back:
                pick(false);
                break;
            case R.id.shenfen_commit:
                // Front is checked first, so with both sides missing only the front toast appears.
                if (TextUtils.isEmpty(frontUrl)) {
                    ToastUtils.show("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(backUrl)) {
                    ToastUtils.show("请上传身份证反面照");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result1", frontUrl);
                intent.putExtra("result2", backUrl);
                // Result code 3 rather than RESULT_OK (-1), so the caller must match on 3.
                setResult(3, intent);
                finish();
                break;
        }
    }

    private void pick(final boolean front) {
        // The side is captured by the listener and copied into uploadFront only when a photo is
        // chosen, so cancelling leaves the earlier upload state as it was.
        PhotoActivity.start(getActivity(), 1, new PhotoActivity.OnPhotoSelectListener() {
            @Override
            public void onSelect(List<String> data) {
                uploadFront = front;
                // Only the first returned path is used.
                uploadPath = data.get(0);
                showLoading();
                // The multipart part name is "file". The presenter answers through
                // FileOperationSuccess or FileOperationError, with Constant.upload as the code.
                filePresenetr.uploadSingleFileRequest(ShenfenActivity.this, "file", new File(uploadPath), ServerUrl.upload, Constant.upload);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void FileOperationSuccess(Object data, int code) {
        // Answers with any other code are ignored, including the call to showComplete.
        if (code == Constant.upload) {
            showComplete();
            StatusBean statusBean = GsonUtils.getPerson((String) data, StatusBean.class);
            if (statusBean.getStatus() == 200) {
                ImageView imageView;
                if (uploadFront) {
                    // The data must be a String, otherwise the cast throws ClassCastException.
                    frontUrl = (String) statusBean.getData();
                    imageView = shenfenFront;
                } else {
                    backUrl = (String) statusBean.getData();
                    imageView = shenfenBack;
                }
                // Shows the local file rather than loading the returned URL. uploadPath holds the
                // file of the latest pick.
                ImageLoader.with(this).load(new File(uploadPath)).into(imageView);
            } else {
                // Prefixing "" turns a null message into the text "null".
                ToastUtils.show("" + statusBean.getMsg());
            }
        }
    }

    @Override
    public void FileOperationError(String msg, int code) {
        // Clears only the loading state. The side's URL keeps its earlier value, which may still
        // be empty.
        showComplete();
    }

    @Override
    public void FileOperationProgress(float progress, int code) {

    }
}
