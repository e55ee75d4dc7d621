/*
 * Hosts TestFragmentA in a CopyActivity's content view and checks that its collapsing toolbar is
 * shown and that the bound_test_search string is on screen.
 */
package com.lorvato.oftheheart.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.activity.CopyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentATest {

    @Test
    public void opensWithItsCollapsingBar() {
        Backend.start();
        CopyActivity activity = Robolectric.buildActivity(CopyActivity.class).setup().get();
        TestFragmentA fragment = new TestFragmentA();
        // commitNow attaches the fragment at once, so its fields exist before the checks; the 100
        // ms idle then runs the work posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(fragment.mCollapsingToolbarLayout.isShown());
        assertTrue(Backend.texts(activity).contains(activity.getString(R.string.bound_test_search)));
    }
}
