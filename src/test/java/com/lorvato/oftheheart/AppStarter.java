/*
 * Runs as a Robolectric test with native graphics. It starts the backend, resolves and builds the
 * launcher activity, and lets network answers settle. It then dumps the visible texts and renders
 * the decor view into a PNG.
 */
package com.lorvato.oftheheart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: the backend replacement on loopback, then the manifest's launcher started as Android
 * would; prints the texts on the screen and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {

    @Test
    public void start() throws Exception {
        // This must come before the app's classes load, so that the app's server address points at
        // this server.
        System.out.println("backend: " + Backend.start().baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorvato.oftheheart");
        // Uses the class named in the manifest's launch intent, so the run follows whatever the
        // manifest declares as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Each await(() -> true) runs the main looper once. The sleep between the two lets answers
        // arriving on network threads queue up for the second run.
        Backend.await(() -> true);
        Thread.sleep(1500);
        Backend.await(() -> true);
        System.out.println("screen: " + launcher.getSimpleName());
        for (String text : Backend.texts(activity)) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
    }
}
