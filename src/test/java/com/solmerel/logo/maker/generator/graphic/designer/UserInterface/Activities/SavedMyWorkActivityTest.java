/*
 * Robolectric tests for the saved-logos gallery and for the preview of one saved logo. Each test
 * first writes one-byte files into the saved folder, which is emptied before every test. It then
 * starts the activity, drains the main looper, and drives long presses, taps and toolbar buttons.
 * Finally it checks adapter counts, view visibility, the intents handed to the chooser and which
 * files remain on disk. The static helpers start, item and pathAt hold the steps the tests repeat.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.solmerel.logo.maker.generator.graphic.designer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import model.SavedItem;

/** The after-save gallery (SavedMyWorkActivity) and the preview of one saved logo (FullLogoActivity). */
@RunWith(RobolectricTestRunner.class)
public class SavedMyWorkActivityTest {

    @Before
    public void emptySavedFolder() {
        // Uses MyLogosTest's emptying, so each test starts with no saved logos; a file left by an
        // earlier test would change every adapter count below.
        new MyLogosTest().emptySavedFolder();
    }

    static File savedLogo(String name) throws Exception {
        File file = new File(MyLogosTest.savedFolder(), name);
        // One byte is enough here, because the tests only count listed files and check that files
        // exist or are gone; the content is never read as an image.
        Files.write(file.toPath(), new byte[] {1});
        return file;
    }

    static SavedMyWorkActivity start() {
        // setup() takes the activity through create, start, resume and visible; idling the main
        // looper then runs whatever the activity posted while starting.
        SavedMyWorkActivity activity = Robolectric.buildActivity(SavedMyWorkActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The grid's item view as laid out on screen.
    static View item(SavedMyWorkActivity activity, int position) {
        // Advances the looper 100 ms so a pending layout places the children. getChildAt counts
        // only children on screen, so its index equals the adapter position only while the first
        // item is the first child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.gridView.getChildAt(position);
    }

    static String pathAt(SavedMyWorkActivity activity, int position) {
        // Reads the path from the adapter's SavedItem rather than from the view, so it stays
        // correct however the item is drawn.
        return ((SavedItem) activity.gridView.getAdapter().getItem(position)).getPath();
    }

    @Test
    public void listsSelectsAndSharesSavedLogos() throws Exception {
        savedLogo("20240101_100000.png");
        savedLogo("20240101_100001.png");
        // Two png files and one jpg: the count of 3 below shows that both extensions are listed.
        savedLogo("20240101_100002.jpg");
        SavedMyWorkActivity activity = start();
        ListAdapter adapter = activity.gridView.getAdapter();
        assertEquals(3, adapter.getCount());
        // With items present the empty-state view is gone; the share icon stays invisible until
        // something is selected.
        assertEquals(View.GONE, activity.findViewById(R.id.llNoRecordFound).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.icon_share).getVisibility());

        // A long press starts selection mode; one more on the same logo changes nothing, as no
        // tap follows it; a tap then adds a second logo.
        EditingLogoActivityTest.hold(item(activity, 0), 1000);
        EditingLogoActivityTest.hold(item(activity, 0), 1000);
        assertEquals(1, activity.selectedCount);
        // Once selection mode is on, a plain tap adds item 2, which brings the count to 2 and
        // shows the share icon.
        item(activity, 2).performClick();
        assertEquals(2, activity.selectedCount);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icon_share).getVisibility());

        activity.findViewById(R.id.icon_share).performClick();
        // Sharing goes through a chooser, so the SEND_MULTIPLE intent is found inside the started
        // intent's EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        for (Uri uri : streams) {
            // Each stream is a content URI from the FileProvider authority, never a file path.
            assertEquals("content", uri.getScheme());
            assertEquals("androidx.multidex.fileprovider", uri.getAuthority());
        }
    }

    @Test
    public void aNativeAdWithoutMediaIsShownWithoutItsMediaView() {
        SavedMyWorkActivity activity = start();
        NativeAdView view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout_md, null);
        // The ad has null media content; the check is that populateNativeAdView hides the media
        // view instead of showing an empty one.
        activity.populateNativeAdView(Screens.adWithoutMedia(), view);
        assertEquals(View.GONE, view.getMediaView().getVisibility());
    }

    @Test
    public void deletesTheSelectedLogosThenShowsTheEmptyState() throws Exception {
        savedLogo("20240101_100000.png");
        savedLogo("20240101_100001.png");
        SavedMyWorkActivity activity = start();
        // The second path is saved before anything is deleted, because positions shift after each
        // deletion.
        String kept = pathAt(activity, 1);
        // Two rounds, each deleting whatever is at position 0; left is the number of items
        // expected afterwards, first 1 and then 0.
        for (int left = 1; left >= 0; left--) {
            String deleted = pathAt(activity, 0);
            item(activity, 0).performLongClick();
            activity.findViewById(R.id.icon_delete).performClick();
            // Polls for the file to disappear for up to 250 × 20 ms, which is 5 s, and stops as
            // soon as it is gone.
            for (int i = 0; i < 250 && new File(deleted).exists(); i++) {
                Thread.sleep(20);
            }
            // The extra 100 ms and the idle let work posted back to the main looper after the
            // deletion run before the count is read.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(new File(deleted).exists());
            assertEquals(left, activity.gridView.getAdapter().getCount());
            // The kept file survives round one only; in round two it has become position 0 and is
            // deleted.
            assertEquals(left == 1, new File(kept).exists());
        }
        // With nothing left, the empty state shows and the delete icon hides again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoRecordFound).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.icon_delete).getVisibility());
    }

    @Test
    public void previewSharesAndDeletesTheLogoAfterAsking() throws Exception {
        File logo = savedLogo("20240101_100000.png");
        // The preview screen gets the logo's path in the "ImgUrl" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullLogoActivity.class).putExtra("ImgUrl", logo.getPath());
        FullLogoActivity activity = Robolectric.buildActivity(FullLogoActivity.class, intent).setup().get();

        activity.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());

        activity.findViewById(R.id.btnDelete).performClick();
        // Delete asks first, so the file is still on disk until the dialog's positive button is
        // pressed.
        assertTrue(logo.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logo.exists());
        assertTrue(activity.isFinishing());
        // After the deletion the preview finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
