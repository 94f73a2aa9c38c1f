/*
 * Robolectric tests for the picker activities the editor starts: each is built with the intent the
 * editor sends, a tile is tapped (plus apply where the screen has one), and result checks
 * RESULT_OK, that the activity is finishing, and returns the extras the editor reads. setUp calls
 * startContent before any activity is built so their list and image loads reach it. tearDown
 * restores the static AppOpenManager.adExpiryHours and clears
 * EditingLogoActivity.stickerParentList, because statics outlive a test and would change the next
 * one. Tile, wait and idle helpers come from the Screens static import.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import static com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.StickerScreen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.sticker.StickerTabFragment;
import model.ShapeItem;

/**
 * The pickers the editor starts, each built with the intent the editor sends and answering with
 * the extras the editor reads; lists and images come from the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerScreensTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        startContent();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The lock test lowers this to 2; 5 is put back so later tests see it unlocked as before.
        AppOpenManager.adExpiryHours = 5L;
        EditingLogoActivity.stickerParentList = null;
    }

    @Test
    public void logoPickReturnsItsPathAndALockedLogoOpensTheUnlockSheet() {
        // What MainActivity makes of the remote lock_logo (3): positions 0..2 are locked.
        AppOpenManager.adExpiryHours = 2L;
        LogoActivity activity = start(LogoActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerLogos);
        View apply = activity.findViewById(R.id.tvApplyLogo);

        // Its lock icon is visible, so tapping it opens the unlock bottom sheet instead of
        // selecting it.
        View locked = loadedTile(grid, 0, R.id.progressBar);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lockicon).getVisibility());
        locked.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // Apply stays hidden, so a locked logo cannot be returned.
        assertEquals(View.GONE, apply.getVisibility());
        sheet.dismiss();

        View free = loadedTile(grid, 3, R.id.progressBar);
        assertEquals(View.GONE, free.findViewById(R.id.lockicon).getVisibility());
        free.performClick();
        // Tile 3 is past the locked range, so the tap selects it and apply returns its path.
        apply.performClick();
        // The first category's list is shown reversed: tile 3 of six is the third logo.
        assertEquals("https://logos.cdn.example/logos/animals/3.png", result(activity).getStringExtra("logoImagePath"));
    }

    @Test
    public void backgroundByColour() {
        CreateNewest activity = start(CreateNewest.class);
        // The colour dialog is confirmed without picking, so the result carries its default,
        // black; idle runs the work the click posted.
        activity.findViewById(R.id.relativeLayoutColor).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent data = result(activity);
        assertTrue(data.getBooleanExtra("isColor", false));
        assertEquals(Color.BLACK, data.getIntExtra("Color", 0));
    }

    @Test
    public void backgroundByCatalogueImage() {
        CreateNewest activity = start(CreateNewest.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerBackgrounds);
        // Tile 0 is "no background"; the images follow, newest first.
        loadedTile(grid, 1, R.id.progressBar).performClick();
        activity.findViewById(R.id.tvApplyLogo).performClick();
        Intent data = result(activity);
        assertTrue(data.getBooleanExtra("isFromBackgroundNew", false));
        assertFalse(data.getBooleanExtra("isEmpty", true));
        // Only the image path is returned, with isEmpty false, because tile 1 is a real image
        // rather than the no-background tile.
        assertEquals("https://cdn.example/backgrounds/12.png", data.getStringExtra("ImagePath"));
    }

    @Test
    public void backgroundByGalleryPictureCroppedThroughTheCropper() throws Exception {
        CreateNewest activity = start(CreateNewest.class);
        activity.findViewById(R.id.relativeGallery).performClick();
        // The gallery tile starts an ACTION_PICK for a result, which the test answers itself.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A bundled drawable is copied to a real file so the cropper has a decodable image behind
        // the returned URI.
        File picture = new File(app.getCacheDir(), "picture.png");
        try (InputStream in = app.getResources().openRawResource(R.drawable.png_background);
             OutputStream out = new FileOutputStream(picture)) {
            in.transferTo(out);
        }
        // Answering the pick makes the activity start the cropper next, for a result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The real CropImageActivity runs on the crop intent, and its own result code and intent
        // are fed back to the picker.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent data = result(activity);
        assertTrue(data.getBooleanExtra("isGallery", false));
        // The Gallery extra is a URI string; a non-empty file at its path shows the crop wrote its
        // output.
        File cropped = new File(Uri.parse(data.getStringExtra("Gallery")).getPath());
        assertTrue(cropped.length() > 0);
    }

    @Test
    public void theCameraTileWithNoCameraAppLeavesThePickerOpen() {
        CreateNewest activity = start(CreateNewest.class);
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so the picker must absorb it and not finish.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.relativeLayoutCamera).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shapePickReturnsItsPathAndAPlaceholderIsRefused() {
        ArrayList<ShapeItem.ShapeImage> shapes = new ArrayList<>();
        // The editor fills its list with such placeholders while offline.
        shapes.add(new ShapeItem.ShapeImage("", "-1"));
        // A relative path; the returned extra is that path joined to a fixed host.
        shapes.add(new ShapeItem.ShapeImage("shapes/2.png", "2"));
        Intent intent = new Intent(app, ShapeCategoryActivity.class).putParcelableArrayListExtra("shapesimageslist", shapes);
        ShapeCategoryActivity activity = Robolectric.buildActivity(ShapeCategoryActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerviewShapes);
        View apply = activity.findViewById(R.id.tvApplyShapes);

        // The placeholder tile only shows the connection toast and leaves apply hidden.
        tile(grid, 0).performClick();
        assertEquals(app.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, apply.getVisibility());

        tile(grid, 1).performClick();
        apply.performClick();
        assertEquals("https://d3pns8qjhsuoex.cloudfront.net/shapes/2.png", result(activity).getStringExtra("shapesImagePath"));
    }

    @Test
    public void stickerPickReturnsItsPathAndKeepsALocalCopy() {
        // The start-up copies the remote config (with sticker_list_for_logo_maker) into the prefs.
        Robolectric.buildActivity(SplashActivity.class).setup().get().loadAdConfig(app);
        // Runs the main-thread work loadAdConfig posted, so the prefs are filled before
        // StickerScreen reads them.
        idle();
        StickerScreen screen = Robolectric.buildActivity(StickerScreen.class, new Intent(app, StickerScreen.class)).setup().get();
        // The pager adds its fragments after setup, so the test waits until page 0 is attached.
        waitFor(() -> firstPage(screen) != null);
        RecyclerView list = firstPage(screen).binding.catDetailRv;

        // A sticker tap returns at once, with no apply button involved.
        loadedTile(list, 0, R.id.loading).performClick();
        assertEquals("https://stickers.example/stickers/shapes/1.png", result(screen).getStringExtra("shapesImagePath"));
        // The local copy sits under filesDir at the same relative path as the remote file.
        assertTrue(new File(app.getFilesDir(), "md_logo_maker/stickers/shapes/1.png").exists());
    }

    @Test
    public void templatePickReturnsItsId() {
        AllTemplatesActivity activity = start(AllTemplatesActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerLogos);
        loadedTile(grid, 0, R.id.progressBar).performClick();
        activity.findViewById(R.id.tvApplyLogo).performClick();
        Intent data = result(activity);
        // A template returns its frame number and unique id rather than an image path.
        assertEquals(1, data.getIntExtra("frameData", 0));
        assertTrue(data.getBooleanExtra("isFromTemplateNew", false));
        assertEquals("101", data.getStringExtra("unique_id"));
    }

    <T extends Activity> T start(Class<T> screen) {
        // setup takes the activity through create, start, resume and visible, so views and the
        // first loads are in place.
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    static Intent result(Activity activity) {
        // Checked before the intent is returned, so a screen that never set a result fails here,
        // not on a null intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    static StickerTabFragment firstPage(StickerScreen screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their VIEW_PAGE_NUM argument; requireArguments throws for a
            // StickerTabFragment without arguments.
            if (fragment instanceof StickerTabFragment && fragment.requireArguments().getInt("VIEW_PAGE_NUM") == 0) {
                return (StickerTabFragment) fragment;
            }
        }
        // Null means page 0 is not attached yet, which is the condition waitFor polls on.
        return null;
    }
}
