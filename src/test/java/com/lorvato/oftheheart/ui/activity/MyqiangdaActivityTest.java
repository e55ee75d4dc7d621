/*
 * Robolectric tests of answering a question by voice. The first test goes from home to the answers
 * tab and into question 4's answer screen, then through the microphone permission request and a
 * hold-to-talk press. It then reads the server's replies, downloads the uploaded file and compares
 * its bytes. The second test covers the cases that upload nothing: unmounted storage keeps the
 * panel hidden, a cancelled press releases the recorder, and storage where no file can be made
 * shows a failure toast. Both tests reach the activity's private recorder field by reflection, so
 * renaming that field breaks them.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class MyqiangdaActivityTest {

    @Test
    public void anAnswererRecordsAVoiceAnswerThatTheServerKeeps() throws Exception {
        Backend.start();
        // Mounted storage is needed before the panel opens, as the second test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The user id picks out this answerer's reply among the server's replies below.
        String me = Backend.login("13800000001").getId();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_question).performClick();
        MyWendaActivity wenda = Robolectric.buildActivity(MyWendaActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // the first list (my questions) must have landed, or its answer could replace the answers list
        Backend.settle();
        wenda.findViewById(R.id.wenda_right).performClick();
        MyWendaActivityTest.row((RecyclerView) wenda.findViewById(R.id.wenda_recycler), "4")
                .findViewById(R.id.item_wenda_huida).performClick();
        MyqiangdaActivity answer = Robolectric.buildActivity(MyqiangdaActivity.class,
                shadowOf(wenda).getNextStartedActivity()).setup().get();
        // The answer screen loads its question asynchronously.
        Backend.await(() -> Backend.texts(answer).contains("双子座和天蝎座合适吗？"));

        // the microphone is asked for first; once granted the hold-to-talk panel opens
        answer.findViewById(R.id.fabu_tw_commit).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(answer).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Drains the main looper so the grant and any pending work settle before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        answer.findViewById(R.id.fabu_tw_commit).performClick();
        View hold = answer.findViewById(R.id.anzhu);
        // isShown is true only when the view and every ancestor are visible.
        assertTrue(hold.isShown());

        long t = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Field field = MyqiangdaActivity.class.getDeclaredField("recorder");
        field.setAccessible(true);
        // The field is read after the press because the recorder is made on ACTION_DOWN.
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(answer));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        // the host has no microphone: these bytes stand in for what the recorder writes
        byte[] voice = "#!AMR\n voice answer".getBytes(StandardCharsets.UTF_8);
        // Writing known bytes to the recorder's output path gives the upload content to compare.
        Files.write(Paths.get(recorder.getOutputPath()), voice);
        // Releasing three seconds after the press ends the recording and sends it, and the screen
        // finishes once the answer is saved.
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        Backend.await(answer::isFinishing);
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());

        // The loop keeps the last reply by this user from page 1 of up to 10 rows.
        String url = null;
        for (JsonElement reply : JsonParser.parseString(Backend.post("/app/answer/selectAnswerReplayByanswerId",
                "answerid", "4", "page", "1", "rows", "10")).getAsJsonObject().getAsJsonArray("data")) {
            if (me.equals(reply.getAsJsonObject().get("userid").getAsString())) {
                url = reply.getAsJsonObject().get("content").getAsString();
            }
        }
        // The reply's content is a URL under the test server's base that ends in .amr, and url
        // also serves as the failure message.
        assertTrue(url, url.startsWith(Backend.server().baseUrl()) && url.endsWith(".amr"));
        // Downloads the file and requires the exact bytes written above.
        assertArrayEquals(voice, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()
                .body().bytes());
    }

    @Test
    public void aRecordingNeedsStorageAndACancelledOrFailedOneUploadsNothing() throws Exception {
        Backend.start();
        Backend.login("13800000001");
        // Granting the permission up front means the commit taps below skip the permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The question id travels as the id extra, the same way the answers list sends it.
        MyqiangdaActivity answer = Robolectric.buildActivity(MyqiangdaActivity.class, new Intent().putExtra("id", "4"))
                .setup().get();
        Backend.settle();
        View panel = answer.findViewById(R.id.ll_huida), hold = answer.findViewById(R.id.anzhu);
        // With storage unmounted, the commit tap leaves the panel hidden.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        answer.findViewById(R.id.fabu_tw_commit).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        answer.findViewById(R.id.fabu_tw_commit).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // a press that the system cancels stops and releases the recorder
        Field field = MyqiangdaActivity.class.getDeclaredField("recorder");
        field.setAccessible(true);
        long t = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The recorder is captured before the cancel because the cancel sets the field to null.
        MediaRecorder cancelled = (MediaRecorder) field.get(answer);
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        assertNull(field.get(answer));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(cancelled).getState());

        // storage where the recording's file can't be made: nothing is recorded, and releasing uploads nothing
        Path notAFolder = Files.createTempFile("storage", ".txt");
        ShadowEnvironment.setExternalStorageDirectory(notAFolder);
        shadowOf(Looper.getMainLooper()).idle();
        answer.findViewById(R.id.fabu_tw_commit).performClick();
        // The press fails with a toast, and after the release the field is still null.
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("录音失败", ShadowToast.getTextOfLatestToast());
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        assertNull(field.get(answer));
        // Passes when no dialog was ever shown or when the latest one is closed.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
