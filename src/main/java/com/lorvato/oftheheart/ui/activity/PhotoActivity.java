/*
 * Shows a grid of the device's images and lets the user pick up to a limit, numbering each pick in
 * tap order, then reports back through a static listener. start stores the listener and passes the
 * limit as an extra. initData reads the limit and loads images once the storage permission is held
 * or granted. The listener is taken and cleared before it is called, by onRightClick for a choice
 * and by onDestroy for any other exit, so it runs at most once per start. Without permission or
 * images, an empty view is shown instead of the grid.
 */
package com.lorvato.oftheheart.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image picker: the device's images in a 3-column grid; up to "max" are tapped, 完成 hands their
 * paths to the listener. Leaving without a choice calls onCancel.
 */
public final class PhotoActivity extends MyActivity {

    public interface OnPhotoSelectListener {

        void onSelect(List<String> data);

        void onCancel();
    }

    /**
     * The running picker's listener (an Intent can't carry it); cleared once it has been called.
     */
    private static OnPhotoSelectListener sListener;

    public static void start(MyActivity activity, int max, OnPhotoSelectListener listener) {
        // Set before the picker launches; a second start before the first picker ends replaces the
        // first listener.
        sListener = listener;
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("max", max);
        activity.startActivity(intent);
    }

    @BindView(R.id.photo_recycler)
    RecyclerView photoRecycler;
    @BindView(R.id.photo_empty)
    TextView photoEmpty;

    /**
     * The limit from the "max" extra, 1 when the extra is absent.
     */
    private int max;
    /**
     * All image paths in media store order; a grid position is an index into this list.
     */
    private final List<String> images = new ArrayList<>();
    /** Chosen paths in the order they were tapped. */
    private final List<String> selected = new ArrayList<>();
    private PhotoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter();
        photoRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Tapping a chosen image removes it, which renumbers later picks; at the limit a
                // new pick is refused. Example with max 2 and picks A, B: tapping C shows the
                // toast, tapping A leaves B as number 1.
                String path = images.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= max) {
                    ToastUtils.show("最多只能选择" + max + "张图片");
                    return;
                } else {
                    selected.add(path);
                }
                // Redraws every cell, since removing one pick changes the numbers shown on others.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        max = getIntent().getIntExtra("max", 1);
        // From TIRAMISU on, the image-only media permission is asked for; older versions use the
        // storage read permission.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            // The answer comes back in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One permission is requested, so only the first result matters; an empty result counts as
        // denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            photoEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads every image path the device's media store holds, newest first.
     */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        // The grid shows the list in the same order, so a cell's position matches its index in
        // images.
        adapter.setNewData(images);
        photoEmpty.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 完成: hands over the chosen paths; with none chosen it is a cancel.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Clearing sListener before the call keeps onDestroy from also calling onCancel. The
        // listener gets a copy of the picks, so later changes here do not reach it.
        if (!selected.isEmpty() && sListener != null) {
            OnPhotoSelectListener listener = sListener;
            sListener = null;
            listener.onSelect(new ArrayList<>(selected));
        }
        // Finishes in both cases; with nothing chosen, onDestroy then reports a cancel.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Back, the title's back arrow and an empty 完成 all end here without a choice.
        if (isFinishing() && sListener != null) {
            OnPhotoSelectListener listener = sListener;
            sListener = null;
            listener.onCancel();
        }
        super.onDestroy();
    }

    /**
     * A cell shows the image and, when chosen, its pick number.
     */
    private final class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        PhotoAdapter() {
            super(R.layout.item_photo);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img = helper.getView(R.id.item_photo_img);
            ImageLoader.with(PhotoActivity.this).load(new File(item)).into(img);
            // index + 1 gives the 1-based pick number; -1 means not chosen and hides the badge.
            int index = selected.indexOf(item);
            helper.setText(R.id.item_photo_check, index >= 0 ? String.valueOf(index + 1) : "");
            helper.setGone(R.id.item_photo_check, index >= 0);
        }
    }
}
