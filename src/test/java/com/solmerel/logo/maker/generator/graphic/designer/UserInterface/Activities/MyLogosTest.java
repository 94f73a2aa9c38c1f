/*
 * Robolectric tests for the MyLogos screen: which tab it opens from the static pendingValue or the
 * "value" extra, and the Saved tab's open, share and delete actions. The helpers drive the main
 * looper by hand, because loads finish on background threads and animations and dialogs only
 * advance when the looper is idled. savedFolder points the shadowed external storage at one temp
 * folder and creates the app's Pictures subfolder, so files written there before the activity is
 * built are the ones the Saved grid lists. Each test starts with that folder emptied and ends with
 * the LogoDatabase singleton closed and cleared.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.drafts.LogoGridAdapter;
import app.drafts.SavedLogosFragment;
import model.SavedItem;

/** "My work" (MyLogos) as home opens it: the Saved tab with its option sheet (Drafts: HomeScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class MyLogosTest {

    /**
     * Runs the work on a fresh single-thread executor and blocks until it ends; get rethrows any
     * failure wrapped in an ExecutionException.
     */
    static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    // The screens load on background threads and post back to the main thread.
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds, running posted main-thread
        // work each round; the assertion after the loop fails the test if the condition never
        // held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // Taps a grid item as laid out; its scale-down animation ends in the options sheet.
    static void tap(GridView grid, int position) {
        // The short idle lets layout finish so getChildAt has children; it indexes visible
        // children, so position counts from the first item on screen, and the one-second idle lets
        // the animation reach the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void sheetButton(int id) {
        // Looks the id up in whichever dialog was shown last, so it must follow the tap that
        // opened the sheet; the idle then runs what the click posted.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // As on a device, the public Pictures folder lies inside external storage (the FileProvider root).
    // One folder for the whole run, because FileProvider keeps the roots it reads first.
    static final Path STORAGE = Paths.get(System.getProperty("java.io.tmpdir"), "logo-storage-" + ProcessHandle.current().pid());

    static File savedFolder() {
        // Both roots are set to the same folder so the Pictures directory resolves inside the
        // external storage root.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_folder_name));
        folder.mkdirs();
        return folder;
    }

    @Before
    public void emptySavedFolder() {
        // Only top-level files are deleted; the folder itself stays for the whole run.
        for (File file : savedFolder().listFiles()) {
            file.delete();
        }
    }

    @After
    public void closeDatabase() {
        // The database is a static singleton; closing and nulling it makes the next test open a
        // new one instead of reusing this test's.
        if (LogoDatabase.instance != null) {
            LogoDatabase.instance.close();
            LogoDatabase.instance = null;
        }
    }

    @Test
    public void aResumeKeepsThePendingTabAndTheUsersChoice() {
        // With pendingValue set and no extra, the first tab (0) is expected.
        MyLogos.pendingValue = "draft";
        assertEquals(0, Robolectric.buildActivity(MyLogos.class, new Intent()).setup().get().viewPager.getCurrentItem());

        ActivityController<MyLogos> drafts = Robolectric.buildActivity(MyLogos.class, new Intent().putExtra("value", "draft")).setup();
        // The button moves to tab 1; the pause and resume must not send it back to the tab the
        // "draft" extra chose.
        drafts.get().saveLogoButton.performClick();
        drafts.pause().resume();
        assertEquals(1, drafts.get().viewPager.getCurrentItem());
    }

    @Test
    public void savedTabOpensSharesAndDeletesAfterAsking() throws Exception {
        File folder = savedFolder();
        File first = new File(folder, "20240101_100000.png");
        File second = new File(folder, "20240101_100001.png");
        // One byte each is enough; the grid only needs files to exist.
        Files.write(first.toPath(), new byte[] {1});
        Files.write(second.toPath(), new byte[] {2});

        // Home starts it with no extra: the Saved tab shows.
        MyLogos activity = Robolectric.buildActivity(MyLogos.class, new Intent()).setup().get();
        assertEquals(1, activity.viewPager.getCurrentItem());
        SavedLogosFragment fragment = (SavedLogosFragment) activity.pagerAdapter.getItem(1);
        LogoGridAdapter adapter = (LogoGridAdapter) fragment.grid.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals(View.GONE, SavedLogosFragment.emptyView.getVisibility());
        // The order of the two files in the grid is not fixed, so either path is accepted, and the
        // one found is reused for the open check.
        String path = ((SavedItem) adapter.getItem(0)).getPath();
        assertTrue(path.equals(first.getPath()) || path.equals(second.getPath()));

        tap(fragment.grid, 0);
        sheetButton(R.id.openlogo);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullLogoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(path, open.getStringExtra("ImgUrl"));

        tap(fragment.grid, 0);
        sheetButton(R.id.sharelogo);
        // Sharing starts a chooser, so the ACTION_SEND intent is read from inside its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a FileProvider content URI, not a file path, which is why STORAGE must be
        // the provider's root.
        assertEquals("content", stream.getScheme());
        assertEquals("com.solmerel.logo.maker.generator.graphic.designer.fileprovider", stream.getAuthority());

        // Each round deletes the first item; left is the count expected afterwards, 1 and then 0.
        for (int left = 1; left >= 0; left--) {
            String target = ((SavedItem) adapter.getItem(0)).getPath();
            tap(fragment.grid, 0);
            sheetButton(R.id.deletelogo);
            // The file is still there after the sheet's delete, so deletion waits for the
            // confirmation dialog's positive button.
            assertTrue(new File(target).exists());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(new File(target).exists());
            assertEquals(left, adapter.getCount());
        }
        assertEquals(View.VISIBLE, SavedLogosFragment.emptyView.getVisibility());
    }
}
