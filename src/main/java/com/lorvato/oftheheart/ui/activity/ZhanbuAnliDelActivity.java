/*
 * Shows one image from a list passed by ZhanbuAnliActivity and lets the user delete it or replace
 * it with a newly picked one. initView reads the list and the index from the intent, and initData
 * loads the file at that index into the image view. The delete button removes that entry; the
 * right action opens the picker for a single image and puts its path at the same index. Both paths
 * return the edited list under "result" with result code 3 and close the screen.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ZhanbuAnliDelActivity extends MyActivity {

    @BindView(R.id.anli_del)
    TextView anliDel;
    @BindView(R.id.anli_img)
    ImageView anliImg;
    private List<String> list;

    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanbu_anlidel;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        Intent intent = getIntent();
        list = (List<String>) intent.getSerializableExtra("list");
        // ZhanbuAnliActivity.onItemClick supplies the tapped grid index; -1 applies only when the
        // extra is absent.
        position = intent.getIntExtra("position",-1);

    }

    @Override
    protected void initData() {

        // The entry is a local file path, so the image is loaded from disk.
        ImageLoader.with(this).load(new File(list.get(position))).into(anliImg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The picker is limited to one image; only data.get(0) is used.
        PhotoActivity.start(getActivity(), 1, new PhotoActivity.OnPhotoSelectListener() {
            @Override
            public void onSelect(List<String> data) {
                // Removing and inserting at the same index keeps the order and size; e.g. [a,b,c]
                // at position 1 with pick d gives [a,d,c].
                list.remove(position);
                list.add(position,data.get(0));
                Intent intent = new Intent();
                intent.putExtra("result", (Serializable) list);
                setResult(3, intent);
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.anli_del)
    public void onViewClicked() {
        // The list shrinks by one; e.g. [a,b,c] at position 0 gives [b,c].
        list.remove(position);
        Intent intent = new Intent();
        intent.putExtra("result", (Serializable) list);
        // Result code 3 is the value ZhanbuAnliActivity checks before taking the list.
        setResult(3, intent);
        finish();
    }
}
