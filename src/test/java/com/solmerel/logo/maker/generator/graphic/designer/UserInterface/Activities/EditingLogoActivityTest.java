package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import static com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.TemplateModel.Template;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import gradients.GradientBackgroundDrawable;
import gradients.GradientsAdapter;
import sticker.DrawableSticker;
import sticker.ImageSticker;
import sticker.Sticker;
import sticker.TextSticker;

/**
 * The editor screen as the app starts it, with the pickers' answers fed back through the
 * launchers it registered; lists, templates and images come from the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w720dp-h1280dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingLogoActivityTest {
    static final String LOGO = "https://logos.cdn.example/logos/animals/1.png";
    static final float EPS = 0.01f;
    Application app;

    @Before
    public void setUp() throws Exception {
        startContent();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        EditingLogoActivity.templateTexts = null;
        EditingLogoActivity.textStickers.clear();
        GradientsAdapter.gradientType = 0;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void templateOpenedByIdPlacesItsImagesTextsAndBackground() {
        EditingLogoActivity editor = open(new Intent().putExtra("frameData", 1)
                .putExtra("isFromTemplateNew", true).putExtra("unique_id", "101"));
        // Template 101: two images, two texts and a background image.
        waitFor(() -> editor.stickerView.getStickerCount() == 4 && editor.stickerView.getBackground() != null);

        assertEquals(View.GONE, editor.watermarkText.getVisibility());
        assertFalse(editor.progressDialog.isShowing());
        assertTrue(editor.backgroundApplied);
        // On the 411 x 891 dp screen the canvas is square and every item lies inside it.
        int side = editor.stickerView.getWidth();
        assertEquals(side, editor.stickerView.getHeight());
        TextSticker acme = null;
        int images = 0;
        for (Sticker sticker : editor.stickerView.getStickers()) {
            if (sticker instanceof DrawableSticker) images++;
            float[] corners = new float[8];
            float[] mapped = new float[8];
            sticker.calculateBounds(corners);
            sticker.transformPoints(mapped, corners);
            for (float c : mapped) assertTrue(c >= -0.5f && c <= side + 0.5f);
            if (sticker instanceof TextSticker && "ACME".equals(((TextSticker) sticker).getText())) {
                acme = (TextSticker) sticker;
            }
        }
        assertEquals(2, images);
        assertNotNull(acme);
        // layout_x 60 in the 510-wide design space.
        float widthRatio = app.getResources().getDisplayMetrics().widthPixels / 510f;
        assertEquals(60 * widthRatio, acme.getPosition()[0], 0.5f);
        assertEquals(Color.parseColor("#1E3A5F"), acme.getTextColor());
    }

    @Test
    public void aTemplateTheServerRefusesLeavesTheEditorUsable() {
        // No template 999 on the server: it answers 404.
        EditingLogoActivity editor = open(new Intent().putExtra("frameData", 1)
                .putExtra("isFromTemplateNew", true).putExtra("unique_id", "999"));
        waitFor(() -> !editor.progressDialog.isShowing());
        assertEquals(0, editor.stickerView.getStickerCount());
    }

    @Test
    public void templateTextsArePlacedWithoutImagesAndWhenAnImageFails() {
        // No image stickers; then one image the server does not have.
        for (String stickers : new String[]{"[]", "[{\"stickerName\":\"stickers/none.jpg\",\"sticker_w\":200,\"sticker_H\":200}]"}) {
            EditingLogoActivity editor = open(new Intent());
            editor.progressDialog.show();
            editor.template = new Gson().fromJson("{\"background\":{\"bg_color\":\"#FFFFFF\"},\"stickers\":" + stickers
                    + ",\"texts\":[{\"text\":\"ACME\",\"color\":\"#1E3A5F\",\"underLine\":false,\"strikethrough\":false,"
                    + "\"font_size\":72,\"letter_spacing\":\"0\"}]}", Template.class);
            editor.templateReady = true;
            editor.applyLoadedTemplate();
            waitFor(() -> editor.stickerView.getStickerCount() == 1);
            assertTrue(editor.stickerView.getStickers().get(0) instanceof TextSticker);
            assertFalse(editor.progressDialog.isShowing());
        }
    }

    @Test
    public void logoFromTheLogoPickerIsAddedColouredSizedAndFaded() {
        EditingLogoActivity editor = open(new Intent());
        Sticker logo = addLogo(editor);

        assertTrue(logo instanceof DrawableSticker);
        assertEquals(View.VISIBLE, editor.logoRecycler.getVisibility());
        assertEquals(View.VISIBLE, editor.logoColorLayout.getVisibility());
        Drawable before = ((DrawableSticker) logo).getDrawable();
        item(editor, R.id.hLogoColorRecyclerView, 3).performClick();
        Drawable tinted = ((DrawableSticker) logo).getDrawable();
        assertNotSame(before, tinted);
        assertNotNull(tinted.getColorFilter());

        item(editor, R.id.hLogoUtillsRecyclerView, 1).performClick();
        assertEquals(View.VISIBLE, editor.logoSizeLayout.getVisibility());
        editor.logoSizeSeekBar.setProgress(15);
        assertEquals(1.5f, logo.getScaleFactor(), EPS);

        item(editor, R.id.hLogoUtillsRecyclerView, 2).performClick();
        assertEquals(View.VISIBLE, editor.logoOpacityLayout.getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekbarLogoOpacity)).setProgress(120);
        assertEquals(120, logo.getAlpha());
    }

    @Test
    public void textIsAddedAndStyled() throws Exception {
        File fonts = new File(app.getFilesDir(), "logomakerfonts");
        fonts.mkdirs();
        try (InputStream in = app.getResources().openRawResource(R.font.monteserat)) {
            Files.copy(in, new File(fonts, "Montserrat.ttf").toPath());
        }
        EditingLogoActivity editor = open(new Intent());
        TextSticker text = addText(editor, "logo maker");
        assertEquals(View.VISIBLE, editor.textRecycler.getVisibility());
        assertEquals(View.VISIBLE, editor.fontLayout.getVisibility());

        item(editor, R.id.hTextUtillsFontRecyclerView, 0).performClick();
        assertEquals("Montserrat", text.getFontName());

        item(editor, R.id.hTextUtillsRecyclerView, 3).performClick();
        assertEquals(View.VISIBLE, editor.colorLayout.getVisibility());
        // Each swatch shows its own colour.
        int third = swatch(item(editor, R.id.hTextUtillsColorRecyclerView, 3));
        assertEquals(Color.parseColor("#f5dedd"), third);
        assertNotEquals(third, swatch(item(editor, R.id.hTextUtillsColorRecyclerView, 4)));
        item(editor, R.id.hTextUtillsColorRecyclerView, 3).performClick();
        assertEquals(Color.parseColor("#f5dedd"), text.getTextColor());
        // The first swatch opens the colour picker, which starts on black.
        item(editor, R.id.hTextUtillsColorRecyclerView, 0).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.BLACK, text.getTextColor());

        // The gradient strip opened from the text strip paints the text, not the canvas.
        item(editor, R.id.hTextUtillsRecyclerView, 11).performClick();
        assertEquals(View.VISIBLE, editor.backgroundGradientLayout.getVisibility());
        item(editor, R.id.hTextBackgroundGradientColorRecyclerView, 0).findViewById(R.id.view).performClick();
        assertNotNull(text.getTextPaint().getShader());
        assertNull(editor.stickerView.getBackground());

        editor.textSizeSeekBar.setProgress(20);
        assertEquals(2f, text.getScaleFactor(), EPS);
        seekBar(editor, R.id.seekbarRotateText).setProgress(45);
        assertEquals(45f, text.getRotationAngle(), 0.1f);
        assertEquals("45°", editor.rotateTextValue.getText().toString());
        seekBar(editor, R.id.seekbarCurveUp).setProgress(40);
        assertTrue(text.isCurved());
        assertEquals(40f, text.getSweepAngle(), EPS);
        seekBar(editor, R.id.seekbarCurveDown).setProgress(30);
        assertEquals(30, text.getCurveDown());
        seekBar(editor, R.id.seekbarSpaceHText).setProgress(10);
        assertEquals(0.1f, text.getLetterSpacing(), EPS);
        seekBar(editor, R.id.seekbarSpaceVText).setProgress(12);
        assertEquals(12f, text.getLineSpacingExtra(), EPS);
        seekBar(editor, R.id.seekbarTextOpacity).setProgress(100);
        assertEquals(100, text.getAlpha());
        seekBar(editor, R.id.seekbarShadowOpacity).setProgress(51);
        assertEquals(0.2f, text.getShadowOpacity(), EPS);
        // A black shadow (the colour picker's start), then the blur bar changes how it is drawn.
        editor.findViewById(R.id.imageShadowColorText).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Bitmap sharp = drawn(editor.stickerView);
        seekBar(editor, R.id.seekbarShadowTextBlur).setProgress(20);
        assertFalse(sharp.sameAs(drawn(editor.stickerView)));

        int active = ContextCompat.getColor(app, R.color.colorPrimary);
        int inactive = ContextCompat.getColor(app, R.color.colorIcon);
        editor.findViewById(R.id.imageTextBold).performClick();
        editor.findViewById(R.id.imageTextItalic).performClick();
        assertTrue(text.isBold());
        assertTrue(text.isItalic());
        editor.findViewById(R.id.imageTextUnderline).performClick();
        assertEquals(tint(active), editor.underlineIcon.getColorFilter());
        editor.findViewById(R.id.imageTextAlignCenter).performClick();
        assertEquals(tint(active), editor.alignCenterIcon.getColorFilter());
        assertEquals(tint(inactive), editor.alignLeftIcon.getColorFilter());
        editor.findViewById(R.id.imageTextAllCap).performClick();
        assertEquals("LOGO MAKER", text.getText());
        editor.findViewById(R.id.imageTextFirstCap).performClick();
        assertEquals("Logo Maker", text.getText());
    }

    @Test
    public void shapeFromTheStripAndFromAllShapesIsAddedAndColoured() {
        EditingLogoActivity editor = open(new Intent());
        editor.findViewById(R.id.llAdShapes).performClick();
        assertEquals(View.VISIBLE, editor.shapeImagesLayout.getVisibility());
        loadedTile(editor.findViewById(R.id.hShapeRecyclerView), 0, R.id.progressBar).performClick();
        waitFor(() -> editor.stickerView.getStickerCount() == 1);
        Sticker shape = editor.stickerView.getCurrentSticker();
        assertTrue(shape instanceof ImageSticker);
        seekBar(editor, R.id.seekbarRotateShape).setProgress(30);
        assertEquals(30f, shape.getRotationAngle(), 0.1f);

        item(editor, R.id.hShapeUtillsRecyclerView, 2).performClick();
        assertEquals(View.VISIBLE, editor.shapeColorLayout.getVisibility());
        item(editor, R.id.hShapeColorRecyclerView, 3).performClick();
        assertNotNull(((ImageSticker) shape).getDrawable().getColorFilter());

        item(editor, R.id.hShapeUtillsRecyclerView, 3).performClick();
        assertEquals(View.VISIBLE, editor.shapeGradientLayout.getVisibility());
        Drawable coloured = ((ImageSticker) shape).getDrawable();
        item(editor, R.id.hTextShapeGradientColorRecyclerView, 0).findViewById(R.id.view).performClick();
        assertNotSame(coloured, ((ImageSticker) shape).getDrawable());

        // All shapes: the list goes to ShapeCategoryActivity and its pick comes back.
        editor.findViewById(R.id.tvSelectAllShhapes).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ShapeCategoryActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertFalse(pick.intent.getParcelableArrayListExtra("shapesimageslist").isEmpty());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("shapesImagePath", "https://d3pns8qjhsuoex.cloudfront.net/shapes/2.png"));
        waitFor(() -> editor.stickerView.getStickerCount() == 2);
    }

    @Test
    public void backgroundByColourGradientImageAndCroppedGalleryPicture() throws Exception {
        EditingLogoActivity editor = open(new Intent());

        backgroundPicker(editor, new Intent().putExtra("isColor", true).putExtra("Color", 0xFF336699));
        assertEquals(0xFF336699, ((ColorDrawable) editor.stickerView.getBackground()).getColor());
        assertTrue(editor.backgroundApplied);

        editor.showPanel(3);
        item(editor, R.id.hBackgroundUtillsRecyclerView, 2).performClick();
        item(editor, R.id.hTextBackgroundGradientColorRecyclerView, 0).findViewById(R.id.view).performClick();
        assertTrue(editor.stickerView.getBackground() instanceof GradientBackgroundDrawable);

        backgroundPicker(editor, new Intent().putExtra("isFromBackgroundNew", true)
                .putExtra("ImagePath", "https://cdn.example/backgrounds/3.png"));
        waitFor(() -> editor.stickerView.getBackground() instanceof BitmapDrawable);

        // Import: a gallery picture, cropped square by the cropper.
        editor.showPanel(3);
        item(editor, R.id.hBackgroundUtillsRecyclerView, 4).performClick();
        assertEquals(View.VISIBLE, editor.importsLayout.getVisibility());
        editor.findViewById(R.id.llBackgroundGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(5, pick.requestCode);
        File picture = new File(app.getCacheDir(), "picture.png");
        Bitmap wide = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(picture)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Drawable cropped = editor.stickerView.getBackground();
        assertTrue(cropped instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) cropped).getBitmap();
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void nudgeUndoRedoLockDuplicateLayersGridlinesAndReset() {
        EditingLogoActivity editor = open(new Intent());
        editor.resetIcon.performClick();
        assertEquals(app.getString(R.string.design_your_logo), ShadowToast.getTextOfLatestToast());
        // Start-up stickers get no undo floor; from 5 s on, each added sticker does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TextSticker text = addText(editor, "Nudge");
        item(editor, R.id.hTextUtillsRecyclerView, 12).performClick();
        assertEquals(View.VISIBLE, editor.editingLayout.getVisibility());

        float x0 = text.getPosition()[0];
        float y0 = text.getPosition()[1];
        text.locked = true;
        hold(editor.controlTopButton, 100);
        assertEquals("Object is locked", ShadowToast.getTextOfLatestToast());
        assertEquals(y0, text.getPosition()[1], EPS);
        text.locked = false;

        hold(editor.controlRightButton, 200);
        float x1 = text.getPosition()[0];
        assertTrue(x1 > x0);
        editor.undoIcon.performClick();
        assertEquals(x0, text.getPosition()[0], EPS);
        editor.redoIcon.performClick();
        assertEquals(x1, text.getPosition()[0], EPS);

        editor.copyIcon.performClick();
        assertEquals(2, editor.stickerView.getStickerCount());
        // A deleted copy takes its history along: the next undo moves the text back.
        hold(editor.controlRightButton, 100);
        editor.stickerView.removeCurrentSticker();
        editor.undoIcon.performClick();
        assertEquals(x0, text.getPosition()[0], EPS);

        editor.layerIcon.performClick();
        PopupWindow layers = shadowOf(app).getLatestPopupWindow();
        assertTrue(layers != null && layers.isShowing());
        layers.dismiss();

        View gridlines = editor.findViewById(R.id.gridlines_view);
        editor.findViewById(R.id.gridlines_toggle).performClick();
        assertEquals(View.VISIBLE, gridlines.getVisibility());
        editor.findViewById(R.id.gridlines_toggle).performClick();
        assertEquals(View.GONE, gridlines.getVisibility());

        editor.resetIcon.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, editor.stickerView.getStickerCount());
        assertEquals("resetfalse", editor.resetIcon.getTag());
    }

    @Test
    public void savesPngAndJpgIntoThePicturesFolderAndOpensSavedWork() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LogoMaker");
        byte[][] signatures = {{(byte) 0x89, 'P', 'N', 'G'}, {(byte) 0xFF, (byte) 0xD8}};
        String[] formats = {"png", "jpg"};
        int[] radios = {R.id.icon_save_png, R.id.icon_save_jpg};
        for (int i = 0; i < 2; i++) {
            EditingLogoActivity editor = open(new Intent());
            addLogo(editor);
            Dialog dialog = saveDialog(editor);
            dialog.findViewById(radios[i]).performClick();
            dialog.findViewById(R.id.buttonSaveLogo).performClick();

            Intent next = shadowOf(editor).getNextStartedActivity();
            assertEquals(SavedMyWorkActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(editor.isFinishing());
            String extension = "." + formats[i];
            // The image is written on another thread: wait until its header reads.
            waitFor(() -> saved(folder, extension) != null && bounds(saved(folder, extension)).outWidth > 0);
            byte[] head = Files.readAllBytes(saved(folder, extension).toPath());
            for (int b = 0; b < signatures[i].length; b++) {
                assertEquals(signatures[i][b], head[b]);
            }
            BitmapFactory.Options size = bounds(saved(folder, extension));
            assertEquals(size.outWidth, size.outHeight);
        }
    }

    @Test
    public void savingAnEmptyCanvasSaysSoAndWritesNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditingLogoActivity editor = open(new Intent());
        Dialog dialog = saveDialog(editor);
        dialog.findViewById(R.id.buttonSaveLogo).performClick();
        assertEquals(app.getString(R.string.select_type_first), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The toast helper drops messages for 2 s after one shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        dialog.findViewById(R.id.icon_save_png).performClick();
        dialog.findViewById(R.id.buttonSaveLogo).performClick();
        assertEquals(app.getString(R.string.design_your_logo), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LogoMaker");
        assertTrue(!folder.exists() || folder.list().length == 0);
    }

    @Test
    public void savingWhereThePicturesFolderCannotBeMadeSaysSoAndStays() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app's folder name is taken by a link to a place under a plain file, where no folder
        // can be made.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File plain = new File(pictures, "plain");
        Files.write(plain.toPath(), new byte[] {1});
        Files.createSymbolicLink(new File(pictures, "LogoMaker").toPath(), new File(plain, "LogoMaker").toPath());
        EditingLogoActivity editor = open(new Intent());
        addLogo(editor);
        shadowOf(editor).clearNextStartedActivities();
        Dialog dialog = saveDialog(editor);
        dialog.findViewById(R.id.icon_save_png).performClick();
        dialog.findViewById(R.id.buttonSaveLogo).performClick();
        assertEquals(app.getString(R.string.somethingwentwrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void theCanvasGridDrawsItsLines() {
        EditingLogoActivity editor = open(new Intent());
        Bitmap grid = drawn(editor.editorView.pixelGridView);
        boolean drawn = false;
        for (int x = 0; x < grid.getWidth() && !drawn; x++) {
            drawn = Color.alpha(grid.getPixel(x, grid.getHeight() / 2)) > 0;
        }
        assertTrue(drawn);
    }

    @Test
    public void leavingWithWorkAsksFirstAndTheWatermarkOffersTheRewardDialog() {
        EditingLogoActivity editor = open(new Intent());
        addLogo(editor);

        editor.watermarkText.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        reward.findViewById(R.id.show_rewarded_btn_id).performClick();
        assertFalse(reward.isShowing());

        // The first back closes the logo strip; the next asks.
        View back = editor.findViewById(R.id.iconBack);
        back.performClick();
        assertEquals(View.GONE, editor.logoRecycler.getVisibility());
        assertFalse(editor.isFinishing());
        back.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.txtNotNow).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(editor.isFinishing());

        back.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtLeavePage).performClick();
        assertTrue(editor.isFinishing());

        // Nothing on the canvas: back just leaves.
        EditingLogoActivity empty = open(new Intent());
        empty.findViewById(R.id.iconBack).performClick();
        assertTrue(empty.isFinishing());
    }

    EditingLogoActivity open(Intent extras) {
        Intent intent = new Intent(app, EditingLogoActivity.class).putExtras(extras);
        EditingLogoActivity editor = Robolectric.buildActivity(EditingLogoActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /** The logo picker's answer, fed back through the launcher the editor registered. */
    static Sticker addLogo(EditingLogoActivity editor) {
        int count = editor.stickerView.getStickerCount();
        editor.findViewById(R.id.llAdmore).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(LogoActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("logoImagePath", LOGO));
        waitFor(() -> editor.stickerView.getStickerCount() == count + 1);
        return editor.stickerView.getCurrentSticker();
    }

    /** The Text button: the text dialog, answered with OK. */
    static TextSticker addText(EditingLogoActivity editor, String text) {
        editor.findViewById(R.id.llAdText).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.smartInput)).setText(text);
        dialog.findViewById(R.id.btnAction1).performClick();
        waitFor(() -> editor.stickerView.getCurrentSticker() instanceof TextSticker);
        return (TextSticker) editor.stickerView.getCurrentSticker();
    }

    static void backgroundPicker(EditingLogoActivity editor, Intent answer) {
        editor.findViewById(R.id.llAdBackground).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CreateNewest.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, answer);
        idle();
    }

    static Dialog saveDialog(EditingLogoActivity editor) {
        editor.findViewById(R.id.imageSaveLogo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static File saved(File folder, String extension) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(extension));
        return files == null || files.length == 0 ? null : files[0];
    }

    static SeekBar seekBar(EditingLogoActivity editor, int id) {
        return editor.findViewById(id);
    }

    static BitmapFactory.Options bounds(File image) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), size);
        return size;
    }

    /** The view as it draws itself. */
    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The middle pixel of a swatch tile's colour view. */
    static int swatch(View tile) {
        Bitmap bitmap = drawn(tile.findViewById(R.id.llBackgroundlayout));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    static View item(EditingLogoActivity editor, int listId, int position) {
        return tile(editor.findViewById(listId), position);
    }

    /** Presses a button, keeps it down for the given time, and lets it go. */
    static void hold(View button, long millis) {
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0);
        button.dispatchTouchEvent(press);
        press.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        MotionEvent release = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0);
        button.dispatchTouchEvent(release);
        release.recycle();
        idle();
    }
}
