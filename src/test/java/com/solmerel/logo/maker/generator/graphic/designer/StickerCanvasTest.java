/*
 * Tests the sticker canvas under Robolectric by placing an EditorView in a 600 by 600 frame of a
 * plain activity, then driving its StickerView through synthetic touch streams, handle taps, text
 * dialogs, the layers popup and save calls. setUp builds and lays out the view before reading
 * getStickerView, so every test starts from an empty, sized canvas. The helpers share the
 * activity, editorView, stickerView and events fields. handle() runs a draw pass before it reads
 * the icons so their centres are current, and touch() idles the main looper afterwards so posted
 * work has finished before the asserts. clearEditorLists resets EditingLogoActivity's static text
 * lists, which would otherwise outlive each test.
 */
package com.solmerel.logo.maker.generator.graphic.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.ExtraViews.EditorView;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import card.TextEditDialog;
import events.OnStickerOperationListener;
import listeners.EditorViewListener;
import sticker.DrawableSticker;
import sticker.HandleSticker;
import sticker.ImageSticker;
import sticker.MoveDirection;
import sticker.Sticker;
import sticker.StickerItemTouchCallback;
import sticker.StickerLayersAdapter;
import sticker.TextSticker;

/** The sticker canvas driven the way the editor screen drives it: EditorView, StickerView, handles, dialog, layers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w720dp-h1280dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerCanvasTest {

    /**
     * Edge of the square canvas in pixels, shared by the layout params, the draw bitmap and the
     * saved-file size checks; the expected centre of 300 and scale of 3 both follow from it.
     */
    private static final int SIZE = 600;
    /**
     * Tolerance for every float comparison of positions, angles and scales.
     */
    private static final float EPS = 0.01f;

    private Activity activity;
    private EditorView editorView;
    private StickerView stickerView;
    /**
     * Filled by the listener from recordOperations in call order, so a test can assert the
     * sequence of operations as well as which ones happened.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        editorView = new EditorView(activity, null);
        root.addView(editorView, new FrameLayout.LayoutParams(SIZE, SIZE));
        activity.setContentView(root);
        // Runs the queued main-looper work from inflation and layout before the sticker view is
        // read.
        idle();
        stickerView = editorView.getStickerView();
    }

    @After
    public void clearEditorLists() {
        // Both lists are static on EditingLogoActivity, and the text dialog writes into
        // templateTexts, so without this one test's texts would be visible to the next.
        EditingLogoActivity.templateTexts = null;
        EditingLogoActivity.textStickers.clear();
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so posted tasks run only when it is idled;
        // every helper that triggers posted work calls this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the operations the editor listens to, with the sticker count at that moment. */
    private void recordOperations() {
        stickerView.setOnStickerOperationListener(new OnStickerOperationListener() {
            @Override
            public void onStickerDragFinished(Sticker sticker) {
                events.add("drag");
            }

            @Override
            public void onStickerRotated(Sticker sticker) {
                events.add("rotate");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                events.add("flip");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                // The count is read inside the callback, so the test's expected "delete:0" shows
                // that the sticker is already gone from the list when the listener hears of it.
                events.add("delete:" + stickerView.getStickerCount());
            }
        });
    }

    private ImageSticker addShape(int color) {
        // A 100 px square bitmap; on the 600 px canvas the sticker is placed at scale 3, which
        // makes it 300 px wide with corners 150 px from its centre.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ImageSticker sticker = new ImageSticker(activity, new BitmapDrawable(activity.getResources(), bitmap));
        // addSticker makes the new sticker the current one, which later handle lookups and asserts
        // rely on.
        stickerView.addSticker(sticker);
        idle();
        return sticker;
    }

    /** A draw pass places the handles around the selected sticker. */
    private void draw() {
        // The bitmap is thrown away; the pass is needed only for its side effect of positioning
        // the handles.
        stickerView.draw(new Canvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)));
    }

    /**
     * The tests use type 0 to delete, 1 to rotate, 2 to flip and 3 to move, as their assertions
     * show.
     */
    private HandleSticker handle(int type) {
        draw();
        for (HandleSticker icon : stickerView.getIcons()) {
            if (icon.getHandleType() == type) {
                return icon;
            }
        }
        // Reached when the draw pass placed no handle of that type, for example when no sticker is
        // selected.
        throw new AssertionError("no handle " + type);
    }

    /**
     * Takes x,y pairs: the first pair is ACTION_DOWN, the last is ACTION_UP and any in between are
     * ACTION_MOVE. Because i steps by 2, three pairs are stamped at down, down+40 and down+80 ms.
     */
    private void touch(float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The event is recycled right after dispatch, so the view must not keep a reference to
            // it.
            MotionEvent event = MotionEvent.obtain(down, down + i * 20L, action, xy[i], xy[i + 1], 0);
            stickerView.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    private void tap(HandleSticker icon) {
        // A down and an up at the same point with no move in between count as a tap, not a drag.
        touch(icon.getCenterX(), icon.getCenterY(), icon.getCenterX(), icon.getCenterY());
    }

    private PointF center(Sticker sticker) {
        PointF center = new PointF();
        // The two float arrays are scratch space for computeCenter; only the PointF is read.
        sticker.computeCenter(center, new float[2], new float[2]);
        return center;
    }

    private Dialog typeIntoDialog(String text) {
        // The most recently shown dialog; the assertion fails if the preceding action opened none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.smartInput)).setText(text);
        // btnAction1 confirms the dialog with the typed text.
        dialog.findViewById(R.id.btnAction1).performClick();
        idle();
        return dialog;
    }

    @Test
    public void addTextThroughDialogThenEditIt() {
        // addTextSticker only opens the dialog; the sticker exists once the dialog is confirmed.
        stickerView.addTextSticker();
        idle();
        typeIntoDialog("Hello");

        assertEquals(1, stickerView.getStickerCount());
        TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
        assertEquals("Hello", sticker.getText());
        // Confirming also records the text in the static templateTexts list, which is why the
        // @After method nulls it.
        assertEquals("Hello", EditingLogoActivity.templateTexts.get(0).text);

        // Editing changes the same sticker in place: the count stays at 1 and index 0 still holds
        // the same object.
        editorView.editCurrentText();
        idle();
        Dialog editDialog = typeIntoDialog("World");
        assertFalse(editDialog.isShowing());
        assertEquals(1, stickerView.getStickerCount());
        assertSame(sticker, stickerView.getStickers().get(0));
        assertEquals("World", sticker.getText());
    }

    @Test
    public void addLogoAndShapeFromBitmaps() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The list keeps insertion order, so the first sticker added stays at index 0 and the last
        // one becomes current.
        stickerView.addSticker(new DrawableSticker(activity, new BitmapDrawable(activity.getResources(), bitmap)));
        ImageSticker shape = addShape(Color.BLUE);

        assertEquals(2, stickerView.getStickerCount());
        assertTrue(stickerView.getStickers().get(0) instanceof DrawableSticker);
        assertSame(shape, stickerView.getCurrentSticker());
        // Placed in the middle at half the fit of the 600 px canvas: a 100 px bitmap at scale 3.
        assertEquals(3f, shape.getScaleFactor(), EPS);
        assertEquals(300f, center(shape).x, EPS);
        assertEquals(300f, center(shape).y, EPS);
    }

    @Test
    public void moveRotateFlipAndDeleteThroughHandlesAndNudges() {
        recordOperations();
        ImageSticker sticker = addShape(Color.GREEN);

        // Dragging the move handle by (50, 30) carries the centre from (300, 300) to (350, 330).
        HandleSticker move = handle(3);
        touch(move.getCenterX(), move.getCenterY(), move.getCenterX() + 50, move.getCenterY() + 30,
                move.getCenterX() + 50, move.getCenterY() + 30);
        assertEquals(350f, center(sticker).x, EPS);
        assertEquals(330f, center(sticker).y, EPS);

        // The rotate handle is dragged a quarter turn round the centre.
        HandleSticker rotate = handle(1);
        // The handle sits at the top-right corner, 150 px from the moved centre (350, 330) on each
        // axis. Dragging it to (500, 480) turns the offset (150, -150) into (150, 150), which is a
        // 90 degree turn.
        assertEquals(500f, rotate.getCenterX(), EPS);
        assertEquals(180f, rotate.getCenterY(), EPS);
        touch(500, 180, 500, 480, 500, 480);
        assertEquals(90f, sticker.getRotationAngle(), EPS);
        // The rotation is about the sticker's own centre, so the centre does not move.
        assertEquals(350f, center(sticker).x, EPS);

        tap(handle(2));
        assertTrue(sticker.isFlippedHorizontally());

        float[] before = sticker.getPosition();
        // Each nudge moves the sticker 5 px, and Up lowers y.
        stickerView.moveSticker(MoveDirection.Right);
        stickerView.moveSticker(MoveDirection.Up);
        assertEquals(before[0] + 5, sticker.getPosition()[0], EPS);
        assertEquals(before[1] - 5, sticker.getPosition()[1], EPS);

        tap(handle(0));
        assertEquals(0, stickerView.getStickerCount());
        assertEquals(List.of("drag", "rotate", "flip", "delete:0"), events);
    }

    @Test
    public void duplicateKeepsKindAndSitsLower() {
        ImageSticker shape = addShape(Color.YELLOW);
        // The copy is inserted right after the original and sits 30 px lower, so the list ends up
        // as shape, shape copy, text, text copy.
        stickerView.duplicateSticker(shape, activity);
        TextSticker text = new TextSticker(activity);
        text.setTextAndLayout("Logo", true);
        // The text is given its content and sized before it is added, so it has bounds to copy.
        text.resizeText();
        stickerView.addSticker(text);
        stickerView.duplicateSticker(text, activity);
        idle();

        assertEquals(4, stickerView.getStickerCount());
        Sticker shapeCopy = stickerView.getStickers().get(1);
        assertTrue(shapeCopy instanceof ImageSticker);
        assertNotSame(shape, shapeCopy);
        assertEquals(shape.getPosition()[0], shapeCopy.getPosition()[0], EPS);
        assertEquals(shape.getPosition()[1] + 30, shapeCopy.getPosition()[1], EPS);
        TextSticker textCopy = (TextSticker) stickerView.getStickers().get(3);
        assertEquals("Logo", textCopy.getText());
        assertEquals(text.getPosition()[1] + 30, textCopy.getPosition()[1], EPS);
    }

    @Test
    public void lockedStickerRefusesToMoveOrGo() {
        ImageSticker sticker = addShape(Color.BLACK);
        // locked is a public field; setting it must block touch, handle and programmatic changes
        // alike.
        sticker.locked = true;
        float[] before = sticker.getPosition();

        // Starts the drag at (300, 300), which is inside the sticker since it is centred there.
        touch(300, 300, 360, 340, 360, 340);
        stickerView.moveStickerTo(sticker, 10, 10);
        stickerView.rotateSticker(sticker, 45);
        stickerView.zoomSticker(sticker, 1);
        tap(handle(0));

        assertEquals(before[0], sticker.getPosition()[0], EPS);
        assertEquals(before[1], sticker.getPosition()[1], EPS);
        assertEquals(0f, sticker.getRotationAngle(), EPS);
        // The scale stays at the value set on placement, so the zoom call had no effect.
        assertEquals(3f, sticker.getScaleFactor(), EPS);
        assertEquals(1, stickerView.getStickerCount());
    }

    @Test
    public void layersListReordersAndRemoves() {
        ImageSticker a = addShape(Color.RED);
        ImageSticker b = addShape(Color.GREEN);
        ImageSticker c = addShape(Color.BLUE);

        editorView.showLayers(editorView.layersLabelView, 0);
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        StickerLayersAdapter adapter = (StickerLayersAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // The callback wraps the popup's own adapter, so onMove and onSwiped act on the canvas
        // through the same path as a user gesture.
        StickerItemTouchCallback callback = new StickerItemTouchCallback(adapter);

        // Moving row 0 to row 2 turns a, b, c into b, c, a, so adapter positions follow the
        // sticker list order here.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        idle();
        assertEquals(List.of(b, c, a), stickerView.getStickers());

        // Swiping row 1, which holds c, removes it from the canvas, leaving b, a.
        callback.onSwiped(list.findViewHolderForAdapterPosition(1), androidx.recyclerview.widget.ItemTouchHelper.END);
        idle();
        assertEquals(List.of(b, a), stickerView.getStickers());

        // Clicking a row makes its sticker the current one.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSame(b, stickerView.getCurrentSticker());
    }

    @Test
    public void recordedLocationRotationAndScaleCanBeReplayed() {
        // The editor records StickerActions from these getters and undoes or redoes them with
        // moveStickerTo, rotateSticker and zoomSticker.
        ImageSticker sticker = addShape(Color.CYAN);
        // Rotating first makes the saved state something other than the defaults.
        stickerView.rotateSticker(sticker, 30);
        float[] position = sticker.getPosition();
        float rotation = sticker.getRotationAngle();
        float scale = sticker.getScaleFactor();
        PointF savedCenter = center(sticker);

        stickerView.moveStickerTo(sticker, 20, 40);
        assertEquals(20f, sticker.getPosition()[0], EPS);
        assertEquals(40f, sticker.getPosition()[1], EPS);
        stickerView.rotateSticker(sticker, 100);
        stickerView.zoomSticker(sticker, 2);
        assertEquals(100f, sticker.getRotationAngle(), EPS);
        assertEquals(2f, sticker.getScaleFactor(), EPS);

        stickerView.zoomSticker(sticker, scale);
        stickerView.rotateSticker(sticker, rotation);
        // The position is applied last, after zoom and rotation have changed the transform; in
        // this order the centre matches the saved one again.
        stickerView.moveStickerTo(sticker, position[0], position[1]);
        assertEquals(3f, sticker.getScaleFactor(), EPS);
        assertEquals(30f, sticker.getRotationAngle(), EPS);
        assertEquals(savedCenter.x, center(sticker).x, EPS);
        assertEquals(savedCenter.y, center(sticker).y, EPS);
    }

    /** The file and the listener's word for each save of the canvas. */
    private List<String> recordExports() {
        final List<String> exported = new ArrayList<>();
        // Only export paths are recorded; the other callbacks are required by the interface and do
        // nothing here.
        editorView.setEditorViewListener(new EditorViewListener() {
            @Override
            public void onImageExported(String path, int quality) {
                exported.add(path);
            }

            @Override
            public void onBackgroundTouched(MotionEvent event) {
            }

            @Override
            public void onStickerSelected(Sticker sticker) {
            }

            @Override
            public void onReset() {
            }
        });
        return exported;
    }

    @Test
    public void savesTheCanvasAtItsOwnSize() throws Exception {
        // The format is the screen's choice; the file has the canvas's size, and the screen is
        // told of each save once.
        addShape(Color.MAGENTA);
        List<String> exported = recordExports();
        File png = new File(activity.getFilesDir(), "logo.png");
        File jpg = new File(activity.getFilesDir(), "logo.jpg");

        editorView.saveImage(png, "PNG", 100);
        editorView.saveImage(jpg, "JPG", 100);

        for (File file : new File[]{png, jpg}) {
            // The file is written on a worker thread.
            Bitmap saved = null;
            // Polls for up to 5 s (250 tries of 20 ms); a missing or half-written file decodes to
            // null, and the loop then retries.
            for (int i = 0; i < 250 && saved == null; i++) {
                Thread.sleep(20);
                // A missing file reports length 0, so it is never read.
                byte[] bytes = file.length() > 0 ? Files.readAllBytes(file.toPath()) : new byte[0];
                saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            assertNotNull(saved);
            assertEquals(SIZE, saved.getWidth());
            assertEquals(SIZE, saved.getHeight());
        }
        // One callback per save, in the order the saves were made.
        assertEquals(List.of(png.getAbsolutePath(), jpg.getAbsolutePath()), exported);
    }

    @Test
    public void savesThatFailSaySo() throws Exception {
        addShape(Color.MAGENTA);
        // A folder that is not there, and a canvas that was never laid out (gone).
        editorView.saveImage(new File(activity.getFilesDir(), "missing/logo.png"), "PNG", 100);
        // A view that was never attached has zero width and height, so its export fails.
        new EditorView(activity, null).exportImage("PNG", 100);

        // The worker's toast comes through the main looper.
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        // Exactly two toasts, one for each failed save, and the latest one is the generic error.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.somethingwentwrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touchedCardTakesTheBorder() {
        // Each call creates a TextEditDialog card, and the newest one holds the border.
        TextEditDialog first = editorView.getNewCardView();
        TextEditDialog second = editorView.getNewCardView();
        assertTrue(second.showBorder);

        // Touching twice shows that touching a card that already has the border leaves the border
        // in place.
        for (int i = 0; i < 2; i++) {
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
            first.dispatchTouchEvent(down);
            down.recycle();
            assertTrue(first.showBorder);
            assertFalse(second.showBorder);
        }
    }
}
