/*
 * Lets the user pick up to 9 images into a three-column grid, replace or remove one on
 * ZhanbuAnliDelActivity, and then, from the title bar's right action, upload every image and hand
 * the joined server results back to the caller. onViewClicked fills listimg from PhotoActivity;
 * onItemClick sends listimg and the tapped index to the detail screen, and onActivityResult swaps
 * in the edited list. onRightClick resets the upload state and sends one request per path;
 * FileOperationSuccess counts successes and, once the count equals listimg.size(), finishes with
 * result code 4. Completion is judged against the list's current size, so listimg should stay
 * unchanged while uploads are running.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.FileOperationPresenetr;
import com.lorvato.oftheheart.presenter.view.FileOperationView;
import com.lorvato.oftheheart.ui.adapter.AnliAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ZhanbuAnliActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener, FileOperationView {

    @BindView(R.id.anli_recycler)
    RecyclerView anliRecycler;
    @BindView(R.id.anli_add)
    TextView anliAdd;

    private AnliAdapter anliAdapter;

    private FileOperationPresenetr filePresenetr;

    /**
     * Image paths shown in the grid and uploaded in order; replaced as a whole by the picker
     * result and by the detail screen's result.
     */
    private List<String> listimg = new ArrayList<>();

    /**
     * Number of status-200 upload responses in the current round; only successes raise it.
     */
    private int uploadedCount = 0;

    /**
     * Server data values joined in response order, each followed by a comma; e.g. responses "a"
     * then "b" give "a,b," with the trailing comma kept.
     */
    private String anli = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanbu_anli;
    }

    @Override
    protected void initView() {
        filePresenetr = new FileOperationPresenetr(this);

        // Three images per row.
        anliRecycler.setLayoutManager(new GridLayoutManager(this,3));
        anliAdapter = new AnliAdapter(this);
        anliRecycler.setAdapter(anliAdapter);

        anliAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // initView already created the presenter, so this only rebuilds it if the field has been
        // cleared.
        if (filePresenetr == null){
            filePresenetr = new FileOperationPresenetr(this);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Resetting here makes a repeated tap start a new count and string instead of adding to an
        // earlier round.
        uploadedCount = 0;
        anli = "";
        // With no images selected nothing is sent and the screen stays open.
        if (listimg!=null&&listimg.size()>0){
            // The loading state is cleared by the final success, a non-200 response or a request
            // error.
            showLoading();
            for (int i = 0;i<listimg.size();i++){
                // One request is sent per image, all with the same type code Constant.upload, so
                // the responses are told apart only by counting them, not by which file they belong
                // to.
                filePresenetr.uploadSingleFileRequest(this, "file",new File(listimg.get(i)),ServerUrl.upload,Constant.upload);
            }
        }
    }

    @OnClick(R.id.anli_add)
    public void onViewClicked() {
        // The picker is limited to 9 images.
        PhotoActivity.start(getActivity(), 9, new PhotoActivity.OnPhotoSelectListener() {
            @Override
            public void onSelect(List<String> data) {
                if (listimg!=null||listimg.size()>0){
                    listimg.clear();
                }
                // The picker's list becomes listimg, so the grid and later uploads use the new
                // selection.
                listimg = data;
                anliAdapter.setNewData(listimg);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole list and the tapped index go to the detail screen, which returns the edited
        // list.
        Intent intent = new Intent(this,ZhanbuAnliDelActivity.class);
        intent.putExtra("list", (Serializable) listimg);
        intent.putExtra("position",position);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with the detail screen's result code 3 is handled; any other result
        // leaves the list as it was.
        if (requestCode == 1&&resultCode == 3){
            if (listimg!=null||listimg.size()>0){
                listimg.clear();
            }
            // The edited list arrives under "result" and replaces the grid's data.
            listimg = (List<String>) data.getSerializableExtra("result");
            anliAdapter.setNewData(listimg);
        }
    }

    @Override
    public void FileOperationSuccess(Object data, int type) {
        // Only upload responses (type Constant.upload) are handled here.
        if (type == Constant.upload){

            StatusBean bean = GsonUtils.getPerson((String) data,StatusBean.class);

            // Status 200 marks an accepted upload.
            if (bean.getStatus() == 200){
                uploadedCount ++;

                anli = anli + bean.getData()+",";

                // E.g. with 3 images the third accepted response makes the count 3, equal to the
                // size, and the screen returns anli.
                if (uploadedCount == listimg.size()){
                    showComplete();
                    Intent intent = new Intent();
                    intent.putExtra("result1", anli);
                    // Result code 4 with extra "result1" carries the comma-joined values to the
                    // caller.
                    setResult(4, intent);
                    finish();
                }

            }else {
                // A rejected upload is not counted, so this round cannot reach the list size;
                // tapping the right action again resets the count and resends every image.
                showComplete();
                ToastUtils.show("" + bean.getMsg());
            }


        }
    }

    @Override
    public void FileOperationError(String message, int type) {
        // Any failed request clears the loading state and shows the message; the count is kept.
        showComplete();
        ToastUtils.show(message);
    }

    @Override
    public void FileOperationProgress(float progress, int type) {

    }

}
