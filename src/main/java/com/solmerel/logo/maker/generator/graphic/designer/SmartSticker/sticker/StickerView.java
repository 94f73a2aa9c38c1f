/*
 * Lays out and edits a stack of stickers drawn over this FrameLayout's children. Stickers are
 * painted in list order, and the selected one, handlingSticker, gets a dashed outline and four
 * corner handles. A touch down on a sticker or handle is intercepted, then onTouchDown,
 * onTouchMove and onTouchUp share touchMode, startMatrix and the pivot fields, so each gesture
 * step builds its matrix from the snapshot taken at touch down. Programmatic calls move, scale,
 * rotate, flip, replace, duplicate or remove stickers, skip locked ones and report changes to
 * operationListener. Saving renders the view to a bitmap with nothing selected and encodes it on a
 * worker thread.
 */
package com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.TemplateModel.Template;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import events.OnStickerOperationListener;
import listeners.StickerViewListener;
import sticker.BitmapUtils;
import sticker.DrawableSticker;
import sticker.FlipIconEvent;
import sticker.HandleSticker;
import sticker.ImageSticker;
import sticker.MoveDirection;
import sticker.ProcessState;
import sticker.RotateIconEvent;
import sticker.Sticker;
import sticker.StickerReleaseListener;
import sticker.StickerStateLayout;
import sticker.StickerTouchHandler;
import sticker.TextBackground;
import sticker.TextEditInfo;
import sticker.TextSticker;
import app.util.AppUtils;
import app.util.ThrottledToast;

public class StickerView extends FrameLayout {
    public StickerViewListener viewListener;
    /**
     * Static, so the path of the latest cache save is shared by every instance; it is written on
     * the save worker thread once saveToCache's encoding finishes.
     */
    public static File lastSavedFile;
    /**
     * Pixels moved per moveSticker call, applied with postTranslate in view coordinates.
     */
    private static final float MOVE_STEP = 5;
    public OnStickerOperationListener operationListener;
    /**
     * One list holds every sticker, and its order is both the drawing order, with the last drawn
     * on top, and the hit-test priority, with the last checked first.
     */
    public final List<Sticker> stickers;
    /**
     * Handles are hit-tested in list order by findIconAt, so where two hit circles overlap the
     * earlier icon wins.
     */
    public final List<HandleSticker> icons;
    /**
     * Dashed paint used for both the outline and the handle drawing; its colour and alpha come
     * from XML attributes.
     */
    public final Paint borderPaint;
    public final RectF viewBounds;//View 边界
    public final Matrix tempMatrix;//临时的矩阵
    /**
     * Drag, pinch and handle moves restart from this snapshot on every event, so changes do not
     * pile up from one event to the next.
     */
    public final Matrix startMatrix;//贴纸初始的矩阵
    public final Matrix touchMatrix;//控制矩阵
    /**
     * Four corners as x,y pairs, refilled by getStickerPoints on each drawStickers call.
     */
    public final float[] boundsPoints;//当前贴纸的坐标
    public final float[] tempPoints;//临时变量
    public final float[] scratchPoint;//涉及到计算时，进行数据交互的临时变量
    public final PointF position;//限制移动范围时，贴纸的中心点
    public final float[] touchPoint;//保留点击时的坐标

    public final boolean showIcons;//是否显示图标
    public final boolean drawBorder;//是否绘制外边框
    /**
     * When true, dragging and moveSticker call constrainSticker after each move; the constructor
     * does not set it, so it starts false.
     */
    public boolean keepInside;//是否约束贴纸在View内部移动
    public final boolean bringToFront;//是否将当前贴纸置顶
    public final StickerStateLayout stateLayout;
    public String fontsDirectory = null;

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void showSelectFirst()
    {
        ThrottledToast.getInstance().showToastOnce(context, "Select Item Fisrt");
    }
    public void showMessage(String message) {
        ThrottledToast.getInstance().showToastOnce(context, message);
    }

    /**
     * Shared PointF that getStickerCenter, midPoint, flipSticker, zoomSticker and rotateSticker
     * all overwrite in place, so anyone holding it sees later updates.
     */
    public PointF pivot;//发生缩放、旋转时的枢纽点
    /**
     * Baseline that touch scaling divides by: the touch-to-centre distance from onTouchDown, or
     * the finger spacing from a second pointer down.
     */
    public float pivotDistance;//发生缩放时，中间点到View中心点的长度
    /**
     * Baseline angle in degrees that touch rotation subtracts, taken at the same moments as
     * pivotDistance.
     */
    public float pivotAngle;//发生旋转时，中间点到View中心点的角度


    public Context context;
    /**
     * When true, touches go to FrameLayout's default handling and the selected sticker is drawn
     * without outline or handles.
     */
    public boolean touchDisabled;
    public HandleSticker activeIcon;
    public Sticker handlingSticker;
    public final int touchSlop;
    public float touchDownX;
    public float touchDownY;
    public static final int ACTION_MODE_DRAG = 1;
    public static final int ACTION_MODE_ZOOM_AND_ROTATE = 2;
    public static final int ACTION_MODE_ICON = 3;
    public static final int ACTION_MODE_CLICK = 4;
    public int touchMode;//0:初始状态,1:拖动状态,2:多指缩放旋转,3:操作图标,4:点击
    /**
     * Uptime in ms of the previous finger-up, from any kind of gesture; onTouchUp compares against
     * it to detect a double tap.
     */
    public long lastTouchTime;
    /**
     * Double-tap window in ms: a tap whose up comes less than this long after the previous up
     * fires onStickerDoubleTapped.
     */
    public int minClickDelayTime;

    /**
     * Hit-tests the handles against touchDownX and touchDownY rather than a fresh event, so those
     * fields must be set first. A touch counts when its squared distance from the icon centre is
     * within (2 × radius) squared; for radius 30 a touch up to 60 px away hits. Returns the first
     * match in list order, or null.
     */
    public HandleSticker findIconAt() {
        for (HandleSticker icon : icons) {
            float x = icon.getCenterX() - touchDownX;
            float y = icon.getCenterY() - touchDownY;
            //使用勾股定理计算按的地方是否在图标上
            double distanceSquared = x * x + y * y;
            if (distanceSquared <= Math.pow(icon.getRadius() + icon.getRadius(), 2)) {
                return icon;
            }
        }
        return null;

    }

    /**
     * Reads the showIcons, drawBorder, bringToFront, borderColor and borderAlpha attributes,
     * defaulting to false, false, false, black and 128, builds the handles, and adds a state strip
     * as a child. The TypedArray is recycled in finally even if reading throws.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        stickers = new ArrayList<>();
        icons = new ArrayList<>(4);
        borderPaint = new Paint();
        viewBounds = new RectF();
        tempMatrix = new Matrix();
        startMatrix = new Matrix();
        touchMatrix = new Matrix();
        boundsPoints = new float[8];
        tempPoints = new float[8];
        scratchPoint = new float[2];
        position = new PointF();
        touchPoint = new float[2];
        pivot = new PointF();
        pivotDistance = 0;
        pivotAngle = 0;
        touchMode = 0;
        lastTouchTime = 0;
        minClickDelayTime = 200;

        // Movement below this many pixels on both axes between down and up counts as a tap in
        // onTouchUp.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();//标示滑动的距离
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
            // The border alpha defaults to 128 of 255.
            showIcons = typedArray.getBoolean(R.styleable.StickerView_showIcons, false);
            drawBorder = typedArray.getBoolean(R.styleable.StickerView_drawBorder, false);
            bringToFront = typedArray.getBoolean(R.styleable.StickerView_bringToFront, false);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(typedArray.getColor(R.styleable.StickerView_borderColor, Color.BLACK));
            borderPaint.setAlpha(typedArray.getInteger(R.styleable.StickerView_borderAlpha, 128));
            // Dashes of 10 px drawn then 20 px gap, starting at phase 0.
            borderPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

            // Handles are built before any touch can arrive, so findIconAt has the four default
            // icons unless setIcons replaces them.
            initIcons();

            stateLayout = new StickerStateLayout(context);
            stateLayout.setHideOnComplete(true);//完成进度显示时，会自动隐藏
            // A strip across the full width, 48 dp tall, pinned to the top.
            stateLayout.setLayoutParams(new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    BitmapUtils.dpToPx(48),
                    Gravity.TOP
            ));
            addView(stateLayout);
            // setRotation turns the strip 90 degrees about its own centre.
            ViewCompat.setRotation(stateLayout, 90);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /**
     * Creates the four default handles; the handle type picks the corner in drawStickers: type 0
     * (ic_controller_delete) at corner 0, 1 (rotate) at corner 1, 2 (flip) at corner 2 and 3
     * (move) at corner 3. The list is cleared first, so calling this again does not duplicate
     * handles.
     */
    public void initIcons() {
        HandleSticker deleteIcon = new HandleSticker(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_controller_delete),
                0);
        deleteIcon.setListener(new StickerReleaseListener());
        HandleSticker moveIcon = new HandleSticker(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_controller_move),
                3);
        moveIcon.setListener(new StickerTouchHandler());
        HandleSticker rotateIcon = new HandleSticker(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_controller_rotate),
                1);
        rotateIcon.setListener(new RotateIconEvent());
        HandleSticker flipIcon = new HandleSticker(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_controller_flip),
                2);
        flipIcon.setListener(new FlipIconEvent());

        icons.clear();
        icons.add(deleteIcon);
        icons.add(moveIcon);
        icons.add(rotateIcon);
        icons.add(flipIcon);
    }

    /**
     * Rotates the icon about its own centre, then translates so that centre lands on (x, y).
     * Example: a 60 × 60 icon placed at (200, 300) is shifted by (170, 270). Resetting first stops
     * rotations from earlier frames from stacking.
     */
    public void configureIcon(HandleSticker stickerIcon, float x, float y, float rotation) {
        stickerIcon.setCenterX(x);
        stickerIcon.setCenterY(y);
        stickerIcon.getMatrix().reset();
        stickerIcon.getMatrix().postRotate(rotation, stickerIcon.getWidth() / 2, stickerIcon.getHeight() / 2);
        stickerIcon.getMatrix().postTranslate(x - stickerIcon.getWidth() / 2, y - stickerIcon.getHeight() / 2);
    }



    /**
     * 限制图元显示在View中
     */
    public void constrainSticker(Sticker sticker) {
        // Keeps the sticker's centre, not its edges, inside 0..width and 0..height by
        // post-translating the overshoot back. Example: width 1000 and centre x 1100 give moveX =
        // -100; a centre at x -40 gives moveX = 40. computeCenter writes into position and uses
        // scratchPoint and touchPoint as scratch space.
        float moveX = 0;
        float moveY = 0;
        int width = getWidth();
        int height = getHeight();
        sticker.computeCenter(position, scratchPoint, touchPoint);
        if (position.x < 0) {
            moveX = -position.x;
        }
        if (position.x > width) {
            moveX = width - position.x;
        }
        if (position.y < 0) {
            moveY = -position.y;
        }
        if (position.y > height) {
            moveY = height - position.y;
        }
        sticker.getMatrix().postTranslate(moveX, moveY);
    }

    /**
     * Copies the view's edges, in parent coordinates, into viewBounds, but only when the layout
     * actually changed.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            viewBounds.left = left;
            viewBounds.top = top;
            viewBounds.right = right;
            viewBounds.bottom = bottom;
        }
    }






    /**
     * With nothing selected handlingSticker is null, which removeSticker treats as not in the
     * list, so it returns false.
     */
    public boolean removeCurrentSticker() {
        return removeSticker(handlingSticker);
    }

    /**
     * 移除图元
     */
    public boolean removeSticker(Sticker sticker) {
        // Returns true only when the sticker was in the list and unlocked; a sticker that is not
        // in the list is only logged.
        if (!stickers.contains(sticker)) {
            Log.d("StickerView", "remove: the sticker is not in this StickerView");
            return false;
        }
        // Locked stickers are never removed. The listener is called once the sticker is out of
        // the list and no longer selected, so it sees the new count.
        if (!sticker.isLocked()) {

            // Clearing the selection first stops drawStickers from outlining a sticker that is
            // gone.
            if (handlingSticker == sticker) {
                handlingSticker = null;
            }
            stickers.remove(sticker);
            if (operationListener != null) {
                operationListener.onStickerDeleted(sticker);
            }

            invalidate();
            return true;
        } else {
            showMessage("Object is locked");
            return false;
        }
    }

    /**
     * 移除全部的贴纸
     */
    public void removeAllStickers() {
        // onStickerDeleted is not called here, and only the selected sticker is released.
        stickers.clear();
        if (handlingSticker != null) {
            handlingSticker.release();
            handlingSticker = null;
        }
        invalidate();
    }

    /**
     * The single-argument form keeps the selected sticker's matrix and flip flags for the new one.
     */
    public boolean replaceSticker(Sticker sticker) {
        return replaceSticker(sticker, true);
    }

    /**
     * 替换图元
     */
    public boolean replaceSticker(Sticker newSticker, boolean needStayState) {
        // Puts the new sticker into the selected sticker's list slot, so it keeps the same draw
        // order, and selects it. Returns false when nothing is selected or newSticker is null.
        if (handlingSticker != null && newSticker != null) {
            float width = getWidth();
            float height = getHeight();
            if (needStayState) {
                newSticker.setMatrix(handlingSticker.getMatrix());
                newSticker.setFlippedVertically(handlingSticker.isFlippedVertically());
                newSticker.setFlippedHorizontally(handlingSticker.isFlippedHorizontally());
            } else {
                handlingSticker.getMatrix().reset();

                // These offsets centre a box the size of the old sticker in the view; a view 1000
                // wide and a sticker 400 wide give offsetX 300.
                float offsetX = (width - handlingSticker.getWidth()) / 2f;
                float offsetY = (height - handlingSticker.getHeight()) / 2f;
                newSticker.getMatrix().postTranslate(offsetX, offsetY);

                float scaleFactor;
                // The scale fits the old drawable's intrinsic size to the narrower view side, then
                // halves it: a 1080 × 1920 view and a 540 px wide drawable give 1080 / 540 = 2,
                // halved to 1, so the sticker spans half the width.
                if (width < height) {
                    scaleFactor = width / handlingSticker.getDrawable().getIntrinsicWidth();
                } else {
                    scaleFactor = height / handlingSticker.getDrawable().getIntrinsicHeight();
                }
                scaleFactor = scaleFactor / 2f;
                newSticker.getMatrix().postScale(scaleFactor, scaleFactor, width / 2f, height / 2f);
            }
            stickers.set(stickers.indexOf(handlingSticker), newSticker);
            handlingSticker = newSticker;
            invalidate();
            return true;
        } else {
            return false;
        }
    }


    /**
     * 复制贴纸到另一个位置
     */
    public void duplicateSticker(Sticker sticker, Activity activity) {

        // Builds a copy with the same content and places it 30 px below the original; any other
        // sticker type, and null, shows a toast on the given activity instead.
        if (sticker instanceof DrawableSticker) {
            DrawableSticker drawableSticker = (DrawableSticker) sticker;
            // newDrawable gives a separate Drawable from the same constant state, and mutate lets
            // the copy's state change without affecting the original.
            Drawable drawableCopy = drawableSticker.getDrawable().getConstantState().newDrawable().mutate();
            Drawable originalCopy = drawableSticker.getOriginalDrawable().getConstantState().newDrawable().mutate();
            DrawableSticker copy = new DrawableSticker(getContext(), drawableCopy);
            copy.setOriginalDrawable(originalCopy);
            addSticker(copy);
            // When the view is laid out, addSticker has already centred and scaled the copy; this
            // full matrix replaces that placement with the original's transform plus a 30 px
            // downward shift.
            Matrix matrix = new Matrix(sticker.getMatrix());
            matrix.postTranslate(0, 30);
            copy.setMatrix(matrix);
        }
        else if (sticker instanceof TextSticker) {
            TextSticker copy = new TextSticker(getContext());
            copy.setTextAndLayout(((TextSticker) sticker).getText(), true);
            // TextPaint's copy constructor gives the copy its own paints, so later paint edits on
            // one sticker do not change the other.
            copy.setTextPaint(new TextPaint(((TextSticker) sticker).getTextPaint()));
            copy.setStrokePaint(new TextPaint(((TextSticker) sticker).getStrokePaint()));
            copy.setTextBackground(new TextBackground(((TextSticker) sticker).getTextBackground()));
            copy.resizeText();
            addSticker(copy);
            Matrix matrix = new Matrix(sticker.getMatrix());
            matrix.postTranslate(0, 30);
            copy.setMatrix(matrix);
        }
        else if (sticker instanceof ImageSticker) {
            ImageSticker imageSticker = (ImageSticker) sticker;
            Drawable drawableCopy = imageSticker.getDrawable().getConstantState().newDrawable().mutate();
            Drawable originalCopy = imageSticker.getOriginalDrawable().getConstantState().newDrawable().mutate();
            ImageSticker copy = new ImageSticker(getContext(), drawableCopy);
            copy.setOriginalDrawable(originalCopy);
            addSticker(copy);
            Matrix matrix = new Matrix(sticker.getMatrix());
            matrix.postTranslate(0, 30);
            copy.setMatrix(matrix);
        }
        else {
            AppUtils.showToast(activity, activity.getString(R.string.please_select_any_item));
        }

        invalidate();
    }

    public void flipCurrentSticker(int direction) {
        flipSticker(handlingSticker, direction);
    }

    /**
     * 翻转图元
     */
    public void flipSticker(Sticker sticker, int direction) {
        // Direction is a bit mask: bit 1 flips horizontally and bit 2 vertically, so 3 flips both
        // and 0 flips nothing but still notifies the listener and redraws. preScale applies the
        // mirror before the existing transform, about the point getCenterPoint writes into the
        // shared pivot.
        if (sticker != null) {
            sticker.getCenterPoint(pivot);
            if ((direction & 1) > 0) {//HORIZONTALLY
                sticker.getMatrix().preScale(-1, 1, pivot.x, pivot.y);
                sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
            }
            if ((direction & 2) > 0) {//VERTICALLY
                sticker.getMatrix().preScale(1, -1, pivot.x, pivot.y);
                sticker.setFlippedVertically(!sticker.isFlippedVertically());
            }
            if (operationListener != null) {
                operationListener.onStickerFlipped(sticker);
            }
            invalidate();
        }
    }

    public void rotateCurrentByTouch(MotionEvent event) {
        rotateStickerByTouch(handlingSticker, event);
    }

    /**
     * 旋转图元
     */
    public void rotateStickerByTouch(Sticker sticker, MotionEvent event) {
        // Applies the snapshot in startMatrix plus the angle swept around pivot since the touch
        // began, so it relies on onTouchDown having set pivot, pivotAngle and startMatrix.
        // Example: pivotAngle 30 and a current angle of 75 rotate the snapshot by 45 degrees.
        if (sticker != null && !sticker.isLocked()) {
            float rotate = angleBetween(pivot.x, pivot.y, event.getX(), event.getY());
            touchMatrix.set(startMatrix);
            touchMatrix.postRotate(rotate - pivotAngle, pivot.x, pivot.y);
            handlingSticker.setMatrix(touchMatrix);
        } else {
            showMessage("Object is locked");
        }
    }

    /**
     * Set by saveToCache's worker thread once the cache file is written.
     */
    public File savedFile;
    /**
     * editText sets this before showing its dialog, and the dialog's result handler clears it.
     */
    public boolean textReplaceable;

    /**
     * Shows the failed-save toast on the main thread, so the save tasks may call it from their
     * worker thread.
     */
    public void showSaveFailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void saveImage(final File bitmapFile, final Bitmap.CompressFormat format, final int quality) {
        stateLayout.resetState();
        try {
            // The canvas is captured here, on the thread that changes and draws the stickers, and
            // only the encoding runs on a new single-thread executor, shut down once its task is
            // done. A null bitmapFile or a failed capture or write shows only a toast.
            final Bitmap bitmap = captureBitmap();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (bitmapFile != null) {
                            if (bitmap != null) {
                                BitmapUtils.saveScaledBitmap(bitmapFile, bitmap, format, quality);
                                BitmapUtils.notifyMediaScanner(getContext(), bitmapFile);
                            } else {
                                showSaveFailed();
                            }
                        } else {
                            showSaveFailed();
                        }
                    } catch (OutOfMemoryError | Exception e) {
                        showSaveFailed();
                    }
                }
            });
            // shutdown lets the queued task run to completion and then ends the thread; it does
            // not wait for the task.
            executor.shutdown();
        } catch (OutOfMemoryError | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            showSaveFailed();
        }
    }

    /**
     * Same capture-then-encode split as saveImage, but the file goes into the app cache directory
     * under a name made unique by the current time in ms.
     */
    public void saveToCache(final Bitmap.CompressFormat format, final int quality) {
        stateLayout.resetState();
        try {
            final Bitmap bitmap = captureBitmap();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        File cacheDir = getContext().getCacheDir();
                        if (cacheDir != null) {
                            String fileName = "temp_files_" + System.currentTimeMillis();
                            File bitmapFile = new File(cacheDir, fileName);

                            if (bitmap != null) {
                                // savedFile takes the value saveBitmap returns, and lastSavedFile
                                // then gets a new File for the same path.
                                savedFile = BitmapUtils.saveBitmap(bitmapFile, bitmap, format, quality);
                                BitmapUtils.notifyMediaScanner(getContext(), bitmapFile);
                            } else {
                                showSaveFailed();
                            }
                            Log.e("heloo112", "SaveLogosLayout: " + savedFile.getPath());
                            lastSavedFile = new File(savedFile.getPath());
                        } else {
                            showSaveFailed();
                        }
                    } catch (OutOfMemoryError | Exception e) {

                        showSaveFailed();
                    }
                }
            });
            executor.shutdown();
        } catch (OutOfMemoryError | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            showSaveFailed();
        }
    }

    /**
     * 根据方向标志把贴纸放到StickerView中的对应位置，默认居中
     */
    public void positionSticker(Sticker sticker, int direction) {
        // Places the sticker's top-left at a fraction of the free space: bit 4 puts it at a
        // quarter, bit 8 at three quarters, otherwise half across; bit 2 at a quarter, bit 16 at
        // three quarters, otherwise half down. Example: view 1000 wide, sticker 200 wide, bit 4
        // set gives offsetX = 800 / 4 = 200. addSticker's default of 1 sets none of these bits, so
        // it centres.
        int width = getWidth();
        int height = getHeight();
        float offsetX = width - sticker.getWidth();
        float offsetY = height - sticker.getHeight();
        if((direction & 4)>0){
            offsetX/=4f;
        }else if((direction & 8)>0){
            offsetX*=3f/4f;
        }else{
            offsetX/=2f;
        }
        if((direction & 2)>0){
            offsetY/=4f;
        }else if((direction & 16)>0){
            offsetY*=3f/4f;
        }else{
            offsetY/=2f;
        }
        sticker.getMatrix().postTranslate(offsetX,offsetY);
    }

    /**
     * Sets an absolute scale: the matrix is multiplied by val divided by the current scale factor,
     * about the sticker's centre. Example: a current factor of 2 and val 3 scale by 1.5, ending at
     * 3. A val of zero or less becomes 0.1.
     */
    public void zoomSticker(Sticker sticker,float val){
        if (sticker != null && !sticker.isLocked()) {

            Log.d("TAG", "moveStickerValue: "+val);
           float scale = val;

            if (scale <= 0) {
                scale = 0.1F;
            }

            sticker.computeCenter(pivot, scratchPoint, touchPoint);
            Matrix stickerMatrixZoomSticker = new Matrix();

            stickerMatrixZoomSticker.set(sticker.getMatrix());
            stickerMatrixZoomSticker.postScale(scale / sticker.getScaleFactor(), scale / sticker.getScaleFactor(), pivot.x, pivot.y);

            sticker.setMatrix(stickerMatrixZoomSticker);

            Log.d("TemplateValues_ exits:", "zoomSticker: " + scale+" matrix"+stickerMatrixZoomSticker+" value"+ sticker.setMatrix(stickerMatrixZoomSticker));
            invalidate();
        } else {
            showMessage("Object is locked");
        }
    }

    /*
    Scales sticker by touch.
     */
    public void scaleCurrentByTouch(MotionEvent event) {
        scaleStickerByTouch(handlingSticker, event);
    }

    /**
     * Scales the startMatrix snapshot by the finger's current distance from pivot over
     * pivotDistance from touch down: 100 px then and 150 px now give 1.5 times. Like
     * rotateStickerByTouch it depends on onTouchDown's snapshot.
     */
    public void scaleStickerByTouch(Sticker sticker, MotionEvent event) {

        if (sticker != null && !sticker.isLocked()) {
            float distance = distance(pivot.x, pivot.y, event.getX(), event.getY());
            touchMatrix.set(startMatrix);
            touchMatrix.postScale(distance / pivotDistance, distance / pivotDistance, pivot.x, pivot.y);
            handlingSticker.setMatrix(touchMatrix);
        } else {
            showMessage("Object is locked");
        }
    }

    /**
     * StickerView增加一个贴纸，默认放在StickerView的中间位置
     */
    public StickerView addSticker(final Sticker sticker) {
        // Position 1 sets none of the placement bits, so the sticker is centred.
        return addSticker(sticker, 1);
    }

    public StickerView addSticker(final Sticker sticker, final int position) {
        // Placement and scale read getWidth and getHeight, which are zero before layout, so an add
        // before layout is deferred with post instead of run now.
        if (ViewCompat.isLaidOut(this)) {
            doAddSticker(sticker, position);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    doAddSticker(sticker, position);
                }
            });
        }
        return this;
    }

    public void doAddSticker(Sticker sticker, int position) {
        // At most 15 stickers are kept; a further add is refused with a toast and nothing changes.
        // A new sticker is placed by positionSticker, scaled about the view centre so its drawable
        // fits half the tighter side, selected and appended, so it draws on top.
        if(stickers.size()<15) {
            positionSticker(sticker, position);
            float scaleFactorX = getWidth() / (float) sticker.getDrawable().getIntrinsicWidth();
            float scaleFactorY = getHeight() / (float) sticker.getDrawable().getIntrinsicHeight();
            // Example: view 1000 × 800 and drawable 500 × 200 give scaleFactorX 2 and scaleFactorY
            // 4; the smaller, 2, is halved to 1.
            float scaleFactor = scaleFactorX > scaleFactorY ? scaleFactorY / 2f : scaleFactorX / 2f;
            sticker.getMatrix().postScale(scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);
            handlingSticker = sticker;
            stickers.add(sticker);
            if (operationListener != null) {
                operationListener.onStickerAdded(sticker);
            }
            invalidate();
            Log.d("stickerLog", "22222222222222222: ");        Log.i("stickerLog", "zzzzzzzzzz: "+ EditingLogoActivity.stickerLayers.size());        Log.e("stickerLog", "zzzzzzzzzz: "+ EditingLogoActivity.stickerLayers.size());
        }else{
            ThrottledToast.getInstance().showToastOnce(context, "Maximum Layers Reached");
        }

    }

    /**
     * Euclidean distance, computed in double before narrowing to float.
     */
    public float distance(float x0, float y0, float x1, float y1) {
        double dx = x0 - x1;
        double dy = y0 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Angle in degrees, from -180 to 180 as atan2 returns, of the vector from the touch to the
     * centre. Example: centre (0, 0) and touch (10, 0) give 180; touch (0, 10) gives -90. Touch
     * rotation uses only differences of these angles.
     */
    public float angleBetween(float centerX, float centerY, float touchX, float touchY) {
        double radians = Math.atan2(centerY - touchY, centerX - touchX);//两个值相减的反正切
        return (float) Math.toDegrees(radians);//根据弧度计算角度
    }


    /**
     * 计算绘制图片
     */
    public Bitmap captureBitmap() {
        // Clearing the selection first keeps the outline and handles out of the image, and the
        // selection stays cleared afterwards. A zero width or height makes createBitmap throw
        // IllegalArgumentException, which the save methods catch.
        handlingSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw runs the full view drawing, including dispatchDraw and so drawStickers, onto the
        // bitmap.
        draw(canvas);
        return bitmap;
    }

    /**
     * 绘制图元
     */
    public void drawStickers(Canvas canvas) {
        //绘制按添加顺序绘制各个贴纸图元
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            // Null entries and hidden stickers are skipped.
            if (sticker != null && sticker.isVisible()) {
                sticker.draw(canvas);
            }
        }

        // Outline and handles appear only for a visible selection while touch is enabled.
        if (handlingSticker != null && !touchDisabled && handlingSticker.isVisible()) {
            if (drawBorder || showIcons) {
                // Corners come back as four x,y pairs; the lines below join 0-1, 0-2, 1-3 and 3-2,
                // so corners 0 and 3 are diagonal opposites.
                getStickerPoints(handlingSticker, boundsPoints);
                float x0 = boundsPoints[0];
                float y0 = boundsPoints[1];
                float x1 = boundsPoints[2];
                float y1 = boundsPoints[3];
                float x2 = boundsPoints[4];
                float y2 = boundsPoints[5];
                float x3 = boundsPoints[6];
                float y3 = boundsPoints[7];

                if (drawBorder) {
                    canvas.drawLine(x0, y0, x1, y1, borderPaint);
                    canvas.drawLine(x0, y0, x2, y2, borderPaint);
                    canvas.drawLine(x1, y1, x3, y3, borderPaint);
                    canvas.drawLine(x3, y3, x2, y2, borderPaint);
                    Paint arrowLinePaint = new Paint();

                    arrowLinePaint.setAntiAlias(true);
                    arrowLinePaint.setColor(Color.TRANSPARENT);
                    arrowLinePaint.setStyle(Paint.Style.STROKE);
                    arrowLinePaint.setAlpha(0);
                    arrowLinePaint.setStrokeWidth(0.04f);
                    arrowLinePaint.setTextSize(30);

                    float arrowEndY = (y2 + y0) / 2;  // Middle of left side
                    canvas.drawLine(x0, arrowEndY, x1, (y3 + y1) / 2, arrowLinePaint);  // Middle of right side

                    canvas.drawLine((x0 + x1) / 2, y0, (x2 + x3) / 2, y3, arrowLinePaint);  // Middle of bottom side


                }
                if (showIcons) {
                    // Handles are turned to the angle of the edge between corners 3 and 2, so they
                    // rotate with the sticker.
                    float rotation = angleBetween(x3, y3, x2, y2);
                    for (int i = 0; i < icons.size(); i++) {
                        HandleSticker icon = icons.get(i);
                        switch (icon.getHandleType()) {
                            case 0:
                                configureIcon(icon, x0, y0, rotation);
                                break;

                            case 1:
                                configureIcon(icon, x1, y1, rotation);
                                break;

                            case 2:
                                configureIcon(icon, x2, y2, rotation);
                                break;

                            case 3:
                                configureIcon(icon, x3, y3, rotation);
                                // 位置3及其他类型的图标会额外再绘制一次
                            default:
                                icon.drawHandle(canvas, borderPaint);
                                break;
                        }
                        icon.drawHandle(canvas, borderPaint);
                    }
                }
            }
        }
    }

    /**
     * Children such as the state strip are drawn first, then the stickers on top of them. An
     * exception thrown while drawing stickers is caught and ignored, which ends that frame's
     * sticker drawing at the failing point.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        try {
            drawStickers(canvas);
        } catch (Exception e) {

        }

    }

    /**
     * On a down that hits a handle or a visible sticker, the gesture is taken from the children
     * and delivered to onTouchEvent; other events get the default handling. touchDownX and
     * touchDownY are set here because findIconAt and findStickerAt read them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchDisabled) {
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = ev.getX();
                    touchDownY = ev.getY();
                    return findIconAt() != null || findStickerAt() != null;
            }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Only logs; nothing here changes the stickers' matrices when the size changes.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("StickerView", "transformSticker: onSizeChanged");
    }

    /**
     * Routes gestures by masked action. A down that hits nothing returns false, after viewListener
     * hears of the empty-area touch, so the rest of that gesture is not delivered here; every
     * other action returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            return super.onTouchEvent(event);
        }
        int action = MotionEventCompat.getActionMasked(event);
            switch (action) {
                case MotionEvent.ACTION_DOWN://ACTION_DOWN某一个手指按下
                    if (!onTouchDown(event)) {
                        if (viewListener != null) {
                            viewListener.onStickerViewTouch(event);//空白处触摸
                        }
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN://有多个手指按下
                    pivotDistance = spacing(event);//计算不同手指点之间的距离
                    pivotAngle = angle(event);//计算不同手指点之间的角度
                    pivot = midPoint(event);//计算不同手指点之间的枢纽点坐标
                    if (handlingSticker != null) {
                        if (isStickerAt(handlingSticker, event.getX(1), event.getY(1))) { //有点击在handlingSticker上，并且点击没有落点在HandleSticker上
                            if (findIconAt() == null) {
                                touchMode = ACTION_MODE_ZOOM_AND_ROTATE;//多指按下时转为多手指处理方案
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE://ACTION_MOVE手指按下后滑动
                    onTouchMove(event);
                    invalidate();
                    break;
                case MotionEvent.ACTION_POINTER_UP://部分手指抬起
                    if (touchMode == ACTION_MODE_ZOOM_AND_ROTATE) {
                        if (handlingSticker != null && operationListener != null) {
                            operationListener.onStickerZoomFinished(handlingSticker);
                        }

                    }
                    // Lifting any finger ends the pinch; the remaining finger does not resume
                    // dragging because touchMode goes to 0.
                    touchMode = 0;
                    break;
                case MotionEvent.ACTION_UP://最后一个手指抬起后的事件
                    onTouchUp(event);
                    break;
            }
        return true;
    }

    /**
     * Captures the down point and, around the centre of the sticker selected before this touch,
     * the baseline distance and angle used by handle scaling and rotation. A handle hit keeps the
     * current selection; otherwise the topmost sticker under the finger becomes selected, or null.
     * Returns false only when neither a handle nor a sticker was hit.
     */
    public boolean onTouchDown(MotionEvent event) {
        touchMode = ACTION_MODE_DRAG;//1
        touchDownX = event.getX();
        touchDownY = event.getY();
        pivot = getStickerCenter();
        pivotDistance = distance(pivot.x, pivot.y, touchDownX, touchDownY);
        pivotAngle = angleBetween(pivot.x, pivot.y, touchDownX, touchDownY);

        activeIcon = findIconAt();
        if (activeIcon != null) {
            touchMode = ACTION_MODE_ICON;//3
            // An icon's listener is called in this order: onDown on touch down, onMove on each
            // later move, onUp on release.
            activeIcon.onDown(this, event);

        } else {
            handlingSticker = findStickerAt();
        }

        if (handlingSticker != null) {
            startMatrix.set(handlingSticker.getMatrix());//把当前贴纸的矩阵映射到startMatrix上面
            // With bringToFront, the touched sticker moves to the end of the list, so it draws on
            // top and wins later hit tests.
            if (bringToFront) {
                stickers.remove(handlingSticker);//只删除一个列表中和handlingSticker相同的贴纸。
                stickers.add(handlingSticker);
            }
            if (operationListener != null) {
                operationListener.onStickerTouchedDown(handlingSticker);
            }
        }

        if (activeIcon == null && handlingSticker == null) {
            invalidate();
            return false;
        }
        invalidate();
        return true;
    }


    /**
     * Each event rebuilds the matrix from startMatrix, so the total offset from the down point is
     * applied once rather than summed per event.
     */
    public void onTouchMove(MotionEvent event) {
        if (touchMode == ACTION_MODE_DRAG) {//1
            if (handlingSticker != null && !handlingSticker.isLocked()) {
                touchMatrix.set(startMatrix);
                touchMatrix.postTranslate(event.getX() - touchDownX, event.getY() - touchDownY);
                handlingSticker.setMatrix(touchMatrix);
                if (keepInside) {//为true时，view只能在限定区域移动
                    constrainSticker(handlingSticker);
                }
            }
            else {
                showMessage("Object is locked");
            }

        } else if (touchMode == ACTION_MODE_ZOOM_AND_ROTATE) {//2
            if (handlingSticker != null && !handlingSticker.isLocked()) {
                // Example: fingers 100 px apart at the second down and 150 px now scale by 1.5; an
                // angle change from 20 to 50 degrees rotates by 30, both about the midpoint stored
                // in pivot.
                float distance = spacing(event);
                float rotation = angle(event);
                touchMatrix.set(startMatrix);
                touchMatrix.postScale(distance / pivotDistance, distance / pivotDistance, pivot.x, pivot.y);
                touchMatrix.postRotate(rotation - pivotAngle, pivot.x, pivot.y);
                handlingSticker.setMatrix(touchMatrix);
            }
        } else if (touchMode == ACTION_MODE_ICON) {//3
            // Handle gestures are forwarded only while a sticker is selected.
            if (handlingSticker != null && activeIcon != null) {
                activeIcon.onMove(this, event);
            }
        }
    }

    /**
     * A drag that stayed within touchSlop on both axes is a tap: it fires onStickerClicked, turns
     * an ERROR state into COMPLETE, and also fires onStickerDoubleTapped when the previous up was
     * less than minClickDelayTime ago. Example: ups at 1000 ms and 1150 ms make the second a
     * double tap.
     */
    public void onTouchUp(MotionEvent event) {
        long currentTime = SystemClock.uptimeMillis();
        if (touchMode == ACTION_MODE_ICON && activeIcon != null && handlingSticker != null) {//3
            activeIcon.onUp(this, event);
        }
        if (touchMode == ACTION_MODE_DRAG) {//1
            if (Math.abs(event.getX() - touchDownX) < touchSlop && Math.abs(event.getY() - touchDownY) < touchSlop) {
                if (handlingSticker != null) {
                    touchMode = ACTION_MODE_CLICK;//4
                    if (operationListener != null) {
                        operationListener.onStickerClicked(handlingSticker);
                    }
                    if (stateLayout.getStatus() == ProcessState.ERROR) {
                        stateLayout.setStatus(ProcessState.COMPLETE);
                    }
                    if ((currentTime - lastTouchTime) < minClickDelayTime) {
                        if (operationListener != null) {
                            operationListener.onStickerDoubleTapped(handlingSticker);
                        }
                    }
                }
            }
        }
        // A tap sets touchMode to ACTION_MODE_CLICK above, so a tap never also reports
        // onStickerDragFinished. This check must stay after the tap check.
        if (touchMode == ACTION_MODE_DRAG) {
            if (handlingSticker != null && operationListener != null) {
                operationListener.onStickerDragFinished(handlingSticker);
            }
        }
        // touchMode and the up time are reset for every gesture, so the next double-tap check
        // measures from this release.
        touchMode = 0;
        lastTouchTime = currentTime;
    }

    /**
     * Spacing of the first two pointers; 0 with fewer than two.
     */
    public float spacing(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Writes into the shared pivot and returns it, so pivot = midPoint(event) keeps the same
     * object; fewer than two pointers give (0, 0).
     */
    public PointF midPoint(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            pivot.set(0, 0);
            return pivot;
        }
        float x = (event.getX(0) + event.getX(1)) / 2f;
        float y = (event.getY(0) + event.getY(1)) / 2f;
        pivot.set(x, y);
        return pivot;
    }

    /**
     * Angle between the first two pointers by angleBetween; 0 with fewer than two.
     */
    public float angle(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return angleBetween(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Also writes into and returns the shared pivot; with nothing selected it is (0, 0).
     */
    public PointF getStickerCenter() {
        if (handlingSticker == null) {
            pivot.set(0, 0);
            return pivot;
        }
        handlingSticker.computeCenter(pivot, scratchPoint, touchPoint);
        return pivot;
    }

    /**
     * Returns the last-listed sticker that contains the down point, which is the topmost one
     * drawn, or null.
     */
    public Sticker findStickerAt() {
        Sticker foundSticker = null;
        for (int i = stickers.size() - 1; i >= 0; i--) {//按添加的逆序判断用户是否按到图元
            if (isStickerAt(stickers.get(i), touchDownX, touchDownY)) {
                foundSticker = stickers.get(i);
                break;
            }
        }
        return foundSticker;
    }

    /**
     * 判断按钮是否位于当前的图元中
     * x,y指在父控件中的坐标（例：点击的坐标)
     */
    public boolean isStickerAt(Sticker sticker, float x, float y) {
        // touchPoint is a shared scratch array overwritten on each call; hidden stickers never
        // count as hit.
        touchPoint[0] = x;
        touchPoint[1] = y;
        return sticker.contains(touchPoint) && sticker.isVisible();
    }

    /**
     * Changes only the selection and redraws; no listener is called.
     */
    public void setHandlingSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    /**
     * A null sticker yields all zeros; otherwise local bounds go into tempPoints and are mapped
     * through the sticker's transform into dst, which needs room for 8 floats.
     */
    public void getStickerPoints(Sticker sticker, float[] dst) {
        if (sticker == null) {
            Arrays.fill(dst, 0);
            return;
        }
        sticker.calculateBounds(tempPoints);
        sticker.transformPoints(dst, tempPoints);
    }

    //    按方向移动贴纸一个固定步长
    public void moveSticker(MoveDirection direction) {
        // Each call moves the sticker by MOVE_STEP, which is 5 px. Any direction other than Up,
        // Down or Left moves it right. A locked sticker stays where it is.
        if (handlingSticker != null && !handlingSticker.isLocked()) {
            // Starts from the current matrix, not a touch snapshot, so repeated calls add up:
            // three Up calls move 15 px.
            startMatrix.set(handlingSticker.getMatrix());
            touchMatrix.set(startMatrix);

            switch (direction) {
                case Up:
                    touchMatrix.postTranslate(0, -MOVE_STEP);
                    break;

                case Down:
                    touchMatrix.postTranslate(0, MOVE_STEP);
                    break;

                case Left:
                    touchMatrix.postTranslate(-MOVE_STEP, 0);
                    break;

                default:
                    touchMatrix.postTranslate(MOVE_STEP, 0);
                    break;
            }
            handlingSticker.setMatrix(touchMatrix);
            if (keepInside) {//为true时，view只能在限定区域移动
                constrainSticker(handlingSticker);
            }
            invalidate();
        }
    }

    /**
     * Drags the current sticker with the move handle, as a finger on the sticker drags it.
     */
    public void dragByMoveHandle(MotionEvent event) {
        // touchMode is switched to drag only for this call, so onTouchMove translates from the
        // startMatrix and down point taken at touch down; it is then set back to icon mode so the
        // next move and the final up still reach the handle.
        touchMode = ACTION_MODE_DRAG;
        onTouchMove(event);
        touchMode = ACTION_MODE_ICON;
    }

    public void moveStickerTo(Sticker sticker, float moveX, float moveY) {
        if (sticker != null && !sticker.isLocked()) {

            Log.d("textSize_after:", "moveStickerX: " + moveX);
            Log.d("textSize_after:", "moveStickerY: " + moveY);

            sticker.computeCenter(pivot, scratchPoint, touchPoint);
            Matrix stickerMatrixView = new Matrix();
            stickerMatrixView.set(sticker.getMatrix());

            // The sticker is moved so its matrix translation equals (moveX, moveY), which is where
            // its local origin lands, not its centre. Example: translation 100 and moveX 250
            // post-translate by 150.
            stickerMatrixView.postTranslate(moveX - sticker.getMatrixValue(stickerMatrixView, Matrix.MTRANS_X), moveY - sticker.getMatrixValue(stickerMatrixView, Matrix.MTRANS_Y));

            sticker.setMatrix(stickerMatrixView);

            invalidate();
        } else {
            showMessage("Object is locked");
        }

    }

    /**
     * Sets an absolute rotation: the matrix turns by the target minus the current angle, about the
     * sticker's centre. Example: current 30 degrees and target 90 turn by 60.
     */
    public void rotateSticker(Sticker sticker, float degrees) {
        if (sticker != null && !sticker.isLocked()) {
            sticker.computeCenter(pivot, scratchPoint, touchPoint);
            Matrix stickerMatrixView = new Matrix();
            stickerMatrixView.set(sticker.getMatrix());

            float degreeCorrection = degrees - sticker.getRotationAngle();

            stickerMatrixView.postRotate(degreeCorrection, pivot.x, pivot.y);
            sticker.setMatrix(stickerMatrixView);
            invalidate();
        } else {
            showMessage("Object is locked");
        }

    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * Returns the live list, so changes to it affect hit testing and drawing directly.
     */
    public List<HandleSticker> getIcons() {
        return icons;
    }

    /**
     * 设置新的按钮
     */
    public void setIcons(List<HandleSticker> icons) {
        // The given elements are copied into the existing list, so the caller's list object itself
        // is not kept.
        this.icons.clear();
        this.icons.addAll(icons);

        //redraw
        invalidate();
    }

    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }

    /**
     * Opens a text dialog; on button 1 with non-empty text it builds a text sticker at font size
     * 36 from the dialog's choices, adds it, and records it in EditingLogoActivity's static lists.
     * Any other result, or empty text, adds nothing.
     */
    public void addTextSticker() {
        TextEditInfo initialInfo = new TextEditInfo();
        initialInfo.setFontsDirectory(getFontsDirectoryInAssets());
        TextEditDialog.showWithOkCancel(getContext(), initialInfo, "Input Text", new TextEditDialog.ResultListener() {
            @Override
            public void onResult(int buttonPressed, TextEditInfo info) {
                if (buttonPressed == 1 && info.getText().length() > 0) {
                    TextSticker sticker = new TextSticker(getContext());
                    sticker.setTextAndLayout(info.getText(), true);
                    sticker.setTextColor(info.getTextColor());
                    sticker.setUnderlined(info.isUnderlined());
                    sticker.setStrikeThru(info.isStrikeThrough());
                    sticker.setBold(info.isBold());
                    sticker.setFontSize(36);
                    sticker.setItalic(info.isItalic());
                    sticker.setTypeface(info.getTypeface());
                    sticker.resizeText();
                    addSticker(sticker);
                    Log.d("stickerLog", "11111111111111111111: ");
                    Log.i("stickerLog", "yyyyyyyyyyy: "+ EditingLogoActivity.textStickers.size());    Log.e("stickerLog", "yyyyyyyyyyy: "+ EditingLogoActivity.textStickers.size());

                    // The template entry mirrors the sticker's text, styles and size; the colour
                    // is stored as a string through String.valueOf.
                    Template.Text text = new Template.Text();
                    text.text = sticker.getText();
                    text.color = String.valueOf(sticker.getTextColor());
                    text.underLine = sticker.isUnderlined();
                    text.strikethrough = sticker.isStrikeThru();
                    text.isBold = sticker.isBold();
                    text.font_size = sticker.getFontSize();
                    text.isItalic = sticker.isItalic();
                    // templateTexts is created on first use.
                    if (EditingLogoActivity.templateTexts == null) {
                        EditingLogoActivity.templateTexts = new ArrayList<>();
                    }
                    EditingLogoActivity.templateTexts.add(text);
                    EditingLogoActivity.textStickers.add(sticker);
                }
            }
        });
    }
    /**
     * 编辑TextSticker
     */
    public void editText(TextEditInfo initialInfo) {
        // Marks text as replaceable, then shows the edit dialog. Button 1 rewrites the selected
        // sticker in place when it is a TextSticker and clears the flag; buttons 2 and 3 only
        // clear the flag.
        setTextReplaceable(true);
        TextEditDialog.showWithCancel(getContext(), initialInfo, "Edit Text", new TextEditDialog.ResultListener() {
            @Override
            public void onResult(int buttonPressed, TextEditInfo info) {
                switch (buttonPressed) {
                    case 1:
                        if (getStickerCount() > 0) {
                            Sticker toReplace = getCurrentSticker();
                            if (toReplace instanceof TextSticker) {
                                TextSticker textSticker = (TextSticker) toReplace;
                                textSticker.setTextAndLayout(info.getText(), false);
                                textSticker.setTextColor(info.getTextColor());
                                textSticker.setUnderlined(info.isUnderlined());
                                textSticker.setStrikeThru(info.isStrikeThrough());
                                textSticker.setBold(info.isBold());
                                textSticker.setItalic(info.isItalic());
                                textSticker.setTypeface(info.getTypeface());
                                textSticker.resizeText();
                                // Replacing the sticker with itself keeps its matrix and flips
                                // through needStayState, and redraws.
                                replaceSticker(toReplace);
                                setTextReplaceable(false);

                                Log.d("stickerLog", "22222222222222222: ");
                                invalidate();
                            }
                        }
                        break;
                    case 2:
                    case 3:
                        setTextReplaceable(false);
                        break;
                }
            }
        });
    }

    public void setTextReplaceable(boolean textReplaceable) {
        this.textReplaceable = textReplaceable;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return operationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setOnStickerViewListener(StickerViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * 获得图元的数量
     */
    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * 获得所有图元
     */
    public List<Sticker> getStickers() {
        // The live list, in draw order.
        return stickers;
    }

    /**
     * assets文件夹下的字体路径
     */
    public String getFontsDirectoryInAssets() {
        // Null until setFontsDirectoryInAssets is called; addTextSticker passes it to the dialog.
        return fontsDirectory;
    }

    /**
     * 设置assets文件夹下的字体路径
     */
    public void setFontsDirectoryInAssets(String fontsDirectory) {
        this.fontsDirectory = fontsDirectory;
    }


}
