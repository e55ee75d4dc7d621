/*
 * Checks that MyHuidaActivity starts against the test backend and that its wendaRecycler field
 * holds a MyHuidaAdapter; no login, data or clicks are involved.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertTrue;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.ui.adapter.MyHuidaAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyHuidaActivityTest {

    @Test
    public void opensWithItsListOnMyHuidaAdapter() {
        Backend.start();
        MyHuidaActivity activity = Robolectric.buildActivity(MyHuidaActivity.class).setup().get();
        assertTrue(activity.wendaRecycler.getAdapter() instanceof MyHuidaAdapter);
    }
}
