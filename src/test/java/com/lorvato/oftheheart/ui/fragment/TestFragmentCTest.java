/*
 * Adds TestFragmentC to a CopyActivity and presses its second image button, then waits for
 * mImageView to get a drawable. It then presses the toast button and compares the latest toast's
 * text with the bound_test_toast_text string.
 */
package com.lorvato.oftheheart.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.activity.CopyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentCTest {

    @Test
    public void imageButtonLoadsIntoTheImageAndToastButtonToasts() {
        Backend.start();
        CopyActivity activity = Robolectric.buildActivity(CopyActivity.class).setup().get();
        TestFragmentC fragment = new TestFragmentC();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        activity.findViewById(R.id.btn_test_image2).performClick();
        // The image does not appear during the click, so the test waits for the drawable instead
        // of asserting it at once.
        Backend.await(() -> fragment.mImageView.getDrawable() != null);

        // Draining the main looper first runs what is still queued from the image load, so the
        // latest toast read next comes from this click.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_test_toast).performClick();
        assertEquals(activity.getString(R.string.bound_test_toast_text), ShadowToast.getTextOfLatestToast());
    }
}
