/*
 * Checks that the package's launch intent opens HomeActivity, and that its ViewPager and
 * BottomNavigationView each have four entries and stay in step both ways. Selecting the fourth
 * navigation item moves the pager to page 3, and setting page 1 checks the second navigation item.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeWithItsFourTabsInStep() {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorvato.oftheheart");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        BottomNavigationView navigation = home.findViewById(R.id.bv_home_navigation);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, navigation.getMenu().size());

        // The menu item id is looked up by index, so the check does not depend on the ids the menu
        // declares.
        navigation.setSelectedItemId(navigation.getMenu().getItem(3).getItemId());
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(navigation.getMenu().getItem(1).isChecked());
    }
}
