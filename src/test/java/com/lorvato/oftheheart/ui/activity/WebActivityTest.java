/*
 * Switches the home pager to its second page, taps the title bar's right action there, and checks
 * that the started WebActivity loads the rules page from the test server.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void qaRulesLinkOpensTheRulesPage() {
        Backend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        pager.setCurrentItem(1);
        // The pager's second child is taken as the page made current above, and its title bar is
        // searched for the right-hand action.
        ScreenViews.clickTitleRight(pager.getChildAt(1));
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals(Backend.server().baseUrl() + "/rules.html",
                Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
