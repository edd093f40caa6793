/*
 * Launches the app's launcher activity under Robolectric against an in-memory news server, draws
 * the window's decor view into a bitmap and writes it as a PNG. The server's URL is put in the
 * news.server property before the activity is built, so it is already in place while setup() runs.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import news.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, Robolectric: launches the launcher activity as a phone's launcher
 * does, with the stub news server up and news.server pointing at it, and saves a picture of the
 * screen. Surefire's default run leaves it out; run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        NewsServer server = new NewsServer();
        System.setProperty("news.server", server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives the activity through create, start, resume and visible, and the visible
        // step is what attaches and lays out the window; without it the decor view's width and
        // height stay 0, and createBitmap then throws.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, which is the module's base
        // directory under Maven; if target does not exist, FileOutputStream throws
        // FileNotFoundException.
        File file = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument of 100 for this format.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + main.getClass().getSimpleName() + " against " + server.url() + "; screen: " + file);
        server.stop();
    }
}
