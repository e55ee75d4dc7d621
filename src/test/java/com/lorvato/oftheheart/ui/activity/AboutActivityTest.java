/*
 * Robolectric test for the me tab's about link. A logged-in home screen opens the about page,
 * which shows the version. That page then starts the web page for privacy and for the user
 * agreement, each with an address under the backend's base URL.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void meTabAboutShowsTheVersionAndOpensPrivacyAndAgreementPages() {
        Backend.start();
        Backend.login("13900000804");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_about).performClick();
        // Robolectric only records started activities, so each next screen is built from the
        // intent the previous one started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(Backend.texts(about).contains("V 1.0.4"));

        about.findViewById(R.id.yinsi).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Backend.server().baseUrl() + "/privacy.html", privacy.getStringExtra("url"));
        Robolectric.buildActivity(WebActivity.class, privacy).setup();
        // ButterKnife accepts one tap per main-looper turn, so the looper runs before the second
        // tap on the about page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        about.findViewById(R.id.yonhu).performClick();
        assertEquals(Backend.server().baseUrl() + "/agreent.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }
}
