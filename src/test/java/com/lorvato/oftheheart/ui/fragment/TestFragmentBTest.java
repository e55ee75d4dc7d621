/*
 * Clicks TestFragmentB's countdown view and checks that the view disables itself and shows 60
 * seconds, then 59 one second later.
 */
package com.lorvato.oftheheart.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.ui.activity.CopyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentBTest {

    @Test
    public void countdownCountsDown() {
        Backend.start();
        CopyActivity activity = Robolectric.buildActivity(CopyActivity.class).setup().get();
        TestFragmentB fragment = new TestFragmentB();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // "60 秒" and the disabled state are read right after the click, before the looper runs, so
        // the first value must be set during the click itself.
        fragment.mCountdownView.performClick();
        assertEquals("60 秒", fragment.mCountdownView.getText().toString());
        assertFalse(fragment.mCountdownView.isEnabled());
        // Advancing the main looper by exactly one second runs one tick, so 60 becomes 59; a
        // longer idle would expect a lower number.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 秒", fragment.mCountdownView.getText().toString());
    }
}
