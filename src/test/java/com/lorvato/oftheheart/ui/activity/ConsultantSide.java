package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the consultant-side screens: taps as a user makes them, pictures in the device's media store
 * and their choice in PhotoActivity, and activity results handed back as Android does.
 */
final class ConsultantSide {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", 0);

    private ConsultantSide() {
    }

    /** Puts count pictures in the media store and grants the permission to read them. */
    static void fill(int count) {
        List<String> paths = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                File file = File.createTempFile("picture" + i, ".png");
                Files.write(file.toPath(), PNG);
                paths.add(file.getPath());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (String path : paths) {
                    rows.addRow(new Object[]{path});
                }
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Opens the picker the activity just started, taps the pictures at the positions and then 完成. */
    static void pick(Activity from, int... positions) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) ((RecyclerView) photo.findViewById(R.id.photo_recycler)).getAdapter();
        for (int position : positions) {
            grid.getOnItemClickListener().onItemClick(grid, null, position);
        }
        clickRight(photo);
    }

    /** Clicks the right part of the screen's title bar. */
    static void clickRight(Activity activity) {
        TitleBar bar = find(activity.findViewById(android.R.id.content));
        bar.getChildAt(2).performClick();
    }

    private static TitleBar find(android.view.View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TitleBar bar = find(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /** A tap on a view of the screen; ButterKnife takes one tap per main-looper turn, so the looper runs first. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** An intent as the receiving side gets it on Android: parcelled, so it shares no objects with the sender. */
    static Intent parcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void awaitLoaded() {
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Checks the child's result code and delivers its result to the parent, as Android does when it closes. */
    static Intent handBack(Activity parent, ShadowActivity.IntentForResult request, Activity child, int code) {
        assertTrue(child.isFinishing());
        assertEquals(code, shadowOf(child).getResultCode());
        Intent data = parcel(shadowOf(child).getResultIntent());
        shadowOf(parent).receiveResult(request.intent, code, data);
        return data;
    }
}
