/*
 * Walks the profile editor end to end. The name on the me tab opens PersonalDataActivity, and its
 * avatar, sex and nickname changes each go to the test backend and land in MyActivity.userBean().
 * The image picker needs a gallery, so a granted image-read permission and a fake media provider
 * are set up before any screen starts. A final server query confirms that both the nickname and
 * the uploaded avatar path were stored. clickText finds views by their visible text.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @Test
    public void meTabOpensPersonalDataWhichChangesAvatarSexAndNickname() throws Exception {
        Backend.start();
        UserBean.DataBean user = Backend.login("13900000802");
        File image = File.createTempFile("avatar", ".png");
        // Three bytes give the upload a non-empty file.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Registered under the media authority, so media queries return one row holding the temp
        // file's path. The row has a single value, so it fits only a one-column projection; a
        // wider projection makes addRow throw.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(p);
                cursor.addRow(new Object[]{image.getPath()});
                return cursor;
            }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_name).performClick();
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(user.getNickname(), ((EditText) data.findViewById(R.id.pd_nickname)).getText().toString());

        // Avatar: PhotoActivity lists the device's images, one is picked, 完成 uploads it.
        data.findViewById(R.id.pd_head).performClick();
        Intent pick = shadowOf(data).getNextStartedActivity();
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, pick).setup().get();
        BaseQuickAdapter<?, ?> photos = (BaseQuickAdapter<?, ?>) ((RecyclerView) photo.findViewById(R.id.photo_recycler)).getAdapter();
        // The item listener is called directly with no view, picking position 0, the single image
        // the provider offers.
        photos.getOnItemClickListener().onItemClick(photos, null, 0);
        clickText(photo.findViewById(R.id.photo_title), "完成");
        // The upload is asynchronous. The cached user's head image gaining a /files/ path shows
        // that the server stored it.
        Backend.await(() -> MyActivity.userBean().getHeadImg().contains("/files/"));

        // Sex through the menu dialog.
        data.findViewById(R.id.pd_sex).performClick();
        // The sex options are matched by their label inside the dialog's decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男");
        Backend.await(() -> "男".equals(MyActivity.userBean().getSex()));
        assertEquals("男", ((TextView) data.findViewById(R.id.pd_sex)).getText().toString());

        ((EditText) data.findViewById(R.id.pd_nickname)).setText("新昵称");
        data.findViewById(R.id.pd_save).performClick();
        Backend.await(() -> "新昵称".equals(MyActivity.userBean().getNickname()));

        String server = Backend.post("/app/user/selectAppUserById", "userid", user.getId());
        // The server record must hold the new nickname and the same avatar path the client cached.
        assertTrue(server.contains("新昵称") && server.contains(MyActivity.userBean().getHeadImg()));
    }

    /**
     * Depth-first over the view tree, clicking every TextView whose text equals the given string.
     * The search continues after a match, so every view with that label is clicked. A view that is
     * neither a TextView nor a ViewGroup is skipped.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
