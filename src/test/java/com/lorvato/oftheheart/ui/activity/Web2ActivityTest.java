/*
 * Taps the first home banner and checks that it opens Web2Activity with the banner's title shown
 * and its page loaded from the test server. It then opens the share dialog from the title bar and
 * picks WeChat. With no WeChat client on the emulated device, a toast says so.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.ui.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Web2ActivityTest {

    @Test
    public void bannerTapShowsItsPageAndSharingWithoutWeChatToasts() {
        Backend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The banner's first child is its pager. Pages appear once banner data arrives, so the
        // test waits for at least one before clicking.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        Backend.await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Web2Activity.class.getName(), started.getComponent().getClassName());

        Web2Activity web = Robolectric.buildActivity(Web2Activity.class, started).setup().get();
        assertTrue(Backend.texts(web).contains("新年塔罗运势"));
        // The loaded URL is built on the test server's base URL, so the full page address is
        // checked exactly.
        assertEquals(Backend.server().baseUrl() + "/words/1.html",
                Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        ScreenViews.clickTitleRight(web.findViewById(android.R.id.content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The toast is read after idling, since it is posted from the share click.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
