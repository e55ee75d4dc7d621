/*
 * Checks the image viewer. An intent carrying two image URLs on the test backend gives an
 * indicator count of two. Moving the pager to the second page selects indicator position 1 once
 * the main looper has run. A click on a page finishes the activity.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.lorvato.oftheheart.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void pagesThroughTheGivenImagesAndATapCloses() {
        String base = Backend.start().baseUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(base + "/img/z_1.png", base + "/img/z_2.png")));
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        assertEquals(2, activity.mIndicatorView.getCount());

        activity.mViewPager.setCurrentItem(1);
        // Idling the main looper lets the posted page-change work run before the indicator
        // selection is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mIndicatorView.getSelection());

        // The first child is a page view, and its click listener is what finishes the activity.
        activity.mViewPager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
