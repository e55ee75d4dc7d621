/*
 * Checks that the almanac icon on the home screen opens RiliActivity and that the screen fills
 * from the server. The day line must name the current year and month, the rili_yi line must start
 * with its label, and the rili_nday text must be non-empty.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class RiliActivityTest {

    @Test
    public void homeAlmanacIconShowsTodaysAlmanacFromTheServer() {
        Backend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rili).performClick();
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(RiliActivity.class.getName(), started.getComponent().getClassName());

        RiliActivity rili = Robolectric.buildActivity(RiliActivity.class, started).setup().get();
        TextView day = rili.findViewById(R.id.rili_day);
        // Today comes from the host clock, so the check holds only if the server formats the same
        // date with no zero padding: month 3 must appear as 3, not 03.
        LocalDate today = LocalDate.now();
        Backend.await(() -> day.getText().toString().contains(today.getYear() + "年" + today.getMonthValue() + "月"));
        // These lines are checked only once the day line is filled, since all three come from the
        // same reply.
        assertTrue(((TextView) rili.findViewById(R.id.rili_yi)).getText().toString().startsWith("宜："));
        assertTrue(((TextView) rili.findViewById(R.id.rili_nday)).getText().length() > 0);
    }
}
