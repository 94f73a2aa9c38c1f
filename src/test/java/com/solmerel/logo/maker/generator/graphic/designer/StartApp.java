/*
 * Starts the content server, resolves the package's launch intent from the manifest, builds that
 * activity with the intent, idles the main looper once, and prints the application class and the
 * activity class. It asserts nothing; the printed lines are the output.
 */
package com.solmerel.logo.maker.generator.graphic.designer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/**
 * Starts the app the way a launcher does, with Robolectric as its host: Robolectric creates the
 * manifest's application (AppClass), this starts the manifest's launcher activity with the content
 * server up, and prints which screen shows. Run it with: mvn -q test -Dtest=StartApp
 * (its name is no test's name, so the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so no activity class is
        // hard-coded.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume with the real launch intent, as a launcher would.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the work the activity posts on start before the names are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen shown: " + screen.getClass().getName());
    }
}
