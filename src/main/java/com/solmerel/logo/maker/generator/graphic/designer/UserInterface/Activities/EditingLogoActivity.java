/*
 * Runs the logo editor screen. It wires a StickerView inside an EditorView to tool strips, panels,
 * seek bars and color, font, gradient and shape pickers, and each of these edits the selected
 * sticker through StickerEditor or StickerView calls. Stickers come from the calling intent, from
 * picker screens opened with activity-result launchers, or from a template fetched over Retrofit;
 * a template's background and image stickers are placed first, and its texts follow when a timer
 * fires after the first sticker load ends. Sticker callbacks append StickerAction snapshots to
 * undoActions, undo and redo move entries between the lists, and pinnedActions holds the base
 * states undo never removes. The save and reset icons carry their state in view tags that other
 * handlers read, and saving runs from a format dialog through an interstitial callback to a file
 * write and a Draft row.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.ExtraViews.EditorView;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.TemplateModel.Template;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model.StickerParentModel;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import adapters.BackgroundColorsAdapter;
import adapters.BackgroundImagesAdapter;
import adapters.BackgroundToolsAdapter;
import adapters.FontsAdapter;
import adapters.LogoColorsAdapter;
import adapters.LogoToolsAdapter;
import adapters.ShapeColorsAdapter;
import adapters.ShapeGradientsAdapter;
import adapters.ShapeImagesAdapter;
import adapters.ShapeToolsAdapter;
import adapters.TextColorsAdapter;
import adapters.TextToolsAdapter;

import events.OnStickerOperationListener;

import com.solmerel.logo.maker.generator.graphic.designer.GlideSSL.GlideApp;

import gradients.Gradient;
import gradients.GradientBackgroundDrawable;
import gradients.GradientsAdapter;

import history.StickerAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listeners.BackgroundColorListener;
import listeners.EditorViewListener;
import listeners.BackgroundImageListener;
import listeners.FontListener;
import listeners.GradientListener;
import listeners.LogoColorListener;
import listeners.ShapeColorListener;
import listeners.ShapeGradientListener;
import listeners.ShapeImageListener;
import listeners.TextColorListener;
import listeners.ToolListener;

import app.ads.InterstitialAdManager;

import db.Draft;

import y4.DraftDao;

import model.BackgroundData;
import model.ShapeItem;

import network.ApiClient;
import network.ApiService;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sticker.DrawableSticker;
import sticker.ImageSticker;
import sticker.MoveDirection;
import sticker.ShadowStyle;
import sticker.Sticker;
import sticker.StickerEditor;
import sticker.TextSticker;

import app.util.AppUtils;
import app.util.PrefsStore;
import app.util.ThrottledToast;

import app.repository.LogoViewModel;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The activity is the listener handed to every picker adapter and to EasyPermissions. Color, font,
 * gradient, tool, shape and background choices therefore arrive back here as callbacks that act on
 * stickerView's current sticker or on the canvas background. Clicks on most toolbar views also
 * land in onClick, which dispatches on view id.
 */
public class EditingLogoActivity extends AppCompatActivity
        implements View.OnClickListener, ShapeColorListener, ShapeImageListener, BackgroundColorListener,
        ShapeGradientListener, ToolListener, BackgroundImageListener, TextColorListener, LogoColorListener,
        FontListener, GradientListener, EasyPermissions.PermissionCallbacks {
    /**
     * Main bottom bar of editing actions. showPanel makes it visible for any panel number and
     * hides it again for panels 2, 3 and 4, when a tool strip takes its place. addLogoImage,
     * addShapeImage and onStickerClicked also hide it directly before they show the logo or shape
     * strip.
     */
    public LinearLayout mainEditingLayout;

    public LinearLayout editingLayout;

    /**
     * Four nudge buttons. Each gets a touch listener in onCreate that keeps moving the current
     * sticker while the button is held and records one LOCATION undo snapshot when it is released.
     */
    public ImageView controlTopButton, controlBottomButton, controlRightButton, controlLeftButton;

    /**
     * Template parsed from the fetch response in fetchTemplate. recordDesign serializes it with
     * Gson into the saved draft and prefs, or stores an empty string while it is still null.
     */
    public Template template;
    /**
     * Background section of the template, copied in by applyTemplate; applyTemplateContents reads
     * its bgColor and bgName.
     */
    public Template.Background background;
    /**
     * Texts of the loaded template, set by applyTemplate and read by templateTimer's onFinish,
     * which places each one after the first template sticker load ends. Because the field is
     * static, the list outlives this activity instance until the next template replaces it.
     */
    public static ArrayList<Template.Text> templateTexts;
    public static ArrayList<Sticker> stickerLayers = new ArrayList<>();
    public static ArrayList<TextSticker> textStickers = new ArrayList<>();
    /**
     * The sticker categories StickerScreen loaded; its tab pages read them from here.
     */
    public static ArrayList<StickerParentModel> stickerParentList;
    /**
     * Image stickers of the loaded template. applyTemplateContents queues one image load per entry
     * and closes the progress dialog itself when the list is empty.
     */
    public ArrayList<Template.Sticker> templateStickers;
    /**
     * Background thumbnails for the images strip. loadBackgroundImages starts it as an empty list,
     * and onBackgroundImagesLoaded either replaces it with the loaded list or appends ten
     * placeholders whose id is "-1". onSeeAllImagesClick passes it to CreateNewest as a parcelable
     * list.
     */
    public ArrayList<BackgroundData.BackgroundItem> backgroundImages;
    /**
     * Shape thumbnails, filled the same way by loadShapes and onShapesLoaded. The see-all-shapes
     * click passes this list to ShapeCategoryActivity.
     */
    public ArrayList<ShapeItem.ShapeImage> shapeImages;

    public LogoViewModel shapesViewModel;
    public LogoViewModel backgroundViewModel;

    /**
     * Tool panels. onToolSelected and showPanel both hide all of them before showing at most one,
     * so at most one tool panel is visible at a time.
     */
    public LinearLayout colorLayout, fontLayout, sizeLayout, shapeSizeLayout, logoSizeLayout, shapeGradientLayout,
            shapeRotateLayout, rotateLayout, curveTextLayout, spacingTextLayout, opacityLayout, shapeColorLayout, logoColorLayout,
            logoOpacityLayout, logoRotationLayout, logoHorizontalLayout, logoVerticalLayout, shadowTextLayout,
            importsLayout, backgroundColorLayout, backgroundGradientLayout;
    public RelativeLayout styleLayout;

    public RelativeLayout backgroundImagesLayout, shapeImagesLayout;

    /**
     * textRecycler, backgroundRecycler, shapeRecycler and logoRecycler are the four top-level tool
     * strips. onBackPressed and onBackgroundTouched treat the editor as being inside a tool
     * whenever any of these four is visible. shapesRecycler and backgroundImagesRecycler list the
     * shape and background thumbnails.
     */
    public RecyclerView textRecycler, backgroundRecycler, shapeRecycler, shapesRecycler, logoRecycler, backgroundImagesRecycler;

    public LinearLayout saveLogoButton;
    /**
     * Save-or-confirm icon. Its view tag is "Save" or "Tick"; setSaveState keeps the tag and the
     * image in step, and onSaveChangesClick branches on the tag.
     */
    public ImageView saveChangesIcon;
    /**
     * Reset icon. Its tag, "resettrue" or "resetfalse", decides in onClick whether the reset
     * confirmation appears; setResetState and onBackgroundImageSelected set it.
     */
    public ImageView resetIcon;
    public ImageView copyIcon;
    public ImageView layerIcon;

    public ImageView alignLeftIcon, alignCenterIcon, alignRightIcon, boldIcon, italicIcon, underlineIcon, strikethroughIcon;
    /**
     * Whether the gridlines overlay is showing; onGridlinesToggleClick flips this flag and the
     * overlay together.
     */
    public boolean gridlinesVisible = false;
    public TextToolsAdapter textAdapter;

    public BackgroundImagesAdapter backgroundImagesAdapter;
    public BackgroundToolsAdapter backgroundAdapter;
    public ShapeToolsAdapter shapeAdapter;
    public ShapeImagesAdapter shapeImagesAdapter;
    public LogoToolsAdapter logoAdapter;
    public TextView shadowOpacityText, shadowBlurText, opacityValue, logoOpacityText, logoRotationText, logoHorizontalText, logoVerticalText, rotateShapeText, rotateTextValue, curveUpValue, curveDownValue, spaceHValue, spaceVValue;
    public AppCompatSeekBar textSizeSeekBar, shapeSizeSeekBar, logoSizeSeekBar;

    /**
     * Chosen output format. It is "Not Selected" each time showSaveLogoDialog opens and becomes
     * "PNG" or "JPG" from the radio buttons. onConfirmSaveClick refuses to save while it is "Not
     * Selected", and onSaveReady hands it to AppUtils.createImageFile and editorView.saveImage.
     */
    public String saveFormat;

    public StickerView stickerView;
    public EditorView editorView;
    /**
     * One non-cancelable dialog, built in initProgressDialog and shown for each template fetch.
     */
    public ProgressDialog progressDialog;
    /**
     * Must be true before applyLoadedTemplate does anything. fetchTemplate's response handler and
     * replaceWithTemplate both set it.
     */
    public boolean templateReady;
    /**
     * Timer that places the template texts 200 ms after it starts. applyTemplateContents creates
     * it. It is started there when the template has no stickers; otherwise the first template
     * sticker load to succeed or fail starts it.
     */
    public CountDownTimer templateTimer;
    /**
     * Watermark label. applyLoadedTemplate hides it when a template is applied, and clicking it
     * opens the reward dialog once at least one sticker exists.
     */
    public TextView watermarkText;

    public AlertDialog rewardAdDialog;
    public AlertDialog applyTemplateDialog;
    public View applyTemplateDialogView;

    public View saveLogoDialogView;
    public View rewardAdDialogView;
    public AlertDialog saveLogoDialog;

    /**
     * Set once a background is applied by color, image, crop, gallery result or template color;
     * "Transparent" and onResetConfirmed clear it. It lets a design with only a background be
     * saved, keeps setResetState(false) from disabling reset, and makes onTemplateResult ask
     * before replacing the design.
     */
    public boolean backgroundApplied = false;

    /**
     * Same object as this, assigned first in onCreate. It serves as the Context for adapters,
     * Glide, dialogs and toasts, and as the LifecycleOwner for the LiveData observers.
     */
    public AppCompatActivity hostActivity;

    public ImageView undoIcon, redoIcon;

    /**
     * Undo stack of sticker snapshots, newest last. Each StickerAction records position, sticker
     * id, rotation, scale and which of these changed. The operation callbacks in
     * setupStickerListeners append to it, undo pops from its end, and redo pushes entries back.
     */
    public ArrayList<StickerAction> undoActions = new ArrayList<>();
    /**
     * Entries popped by undo, newest last. redo reapplies the last one and moves it back to
     * undoActions, and deleting a sticker removes its entries from all three lists.
     */
    public ArrayList<StickerAction> redoActions = new ArrayList<>();
    /**
     * Base-state snapshots that undo never pops. Template stickers and texts add their initial
     * position both here and to undoActions, and undo moves a sticker's last remaining entry into
     * this group. undo compares this list's size with undoActions' size to tell when only base
     * entries are left.
     */
    public ArrayList<StickerAction> pinnedActions = new ArrayList<>();
    /**
     * False for the first five seconds after onCreate. onStickerAdded records a LOCATION snapshot
     * only while this is true.
     */
    public boolean recordMoves = false;

    public AlertDialog unsavedDialog;
    public View unsavedDialogView;

    /**
     * Held in a final field so that onDestroy removes the same observer instance that onCreate
     * passed to observeForever.
     */
    public final Observer<Boolean> resetObserver = value -> onEditorReset(value);

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so the
     * launchers are created as field initializers while the activity is constructed. This one
     * brings the logo chosen in LogoActivity back to onLogoResult.
     */
    public final ActivityResultLauncher<Intent> logoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLogoResult(result));

    {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onTemplateResult(result));
    }

    /**
     * Brings the shape chosen in ShapeCategoryActivity back to onShapesResult, which adds it as a
     * shape sticker.
     */
    public final ActivityResultLauncher<Intent> shapesLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onShapesResult(result));

    /**
     * Storage permissions, checked and requested only when saving on API levels below 30.
     */
    public String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Brings the choice made in CreateNewest back to onBackgroundResult. Both the add-background
     * button and the see-all images link use it.
     */
    public final ActivityResultLauncher<Intent> backgroundLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onBackgroundResult(result));

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_create_logo);
        // Assigned before anything below uses it as a Context or LifecycleOwner.
        hostActivity = EditingLogoActivity.this;
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onDestroy removes it. Each signal closes any open tool strip through onEditorReset.
        AppUtils.boolSignal.observeForever(resetObserver);

        findViewById(R.id.gridlines_toggle).setOnClickListener((View v) -> onGridlinesToggleClick(v));
        undoIcon = findViewById(R.id.undo);
        redoIcon = findViewById(R.id.redo);
        // One-shot five-second timer. Only onFinish does anything: it turns on recordMoves, so
        // stickers added during startup get no snapshot from onStickerAdded. onTick is empty, so
        // the equal duration and interval only set when the timer finishes.
        new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                recordMoves = true;
            }
        }.start();

        // The undo and redo buttons; see undo and redo for how entries move between the three
        // action lists.
        undoIcon.setOnClickListener((View v) -> onUndoClick(v));
        redoIcon.setOnClickListener((View v) -> onRedoClick(v));

        // Finds the watermark label and wires its click. The click handler needs stickerView,
        // which setupStickerListeners assigns later in onCreate, before any user click can arrive.
        setupWatermark();

        LinearLayout adMoreLayout = findViewById(R.id.llAdmore);
        // The add-logo, add-text, add-background and add-shape buttons all go through onClick,
        // which tells them apart by view id.
        adMoreLayout.setOnClickListener(this);

        LinearLayout adTextLayout = findViewById(R.id.llAdText);
        adTextLayout.setOnClickListener(this);

        LinearLayout adBackgroundLayout = findViewById(R.id.llAdBackground);
        adBackgroundLayout.setOnClickListener(this);

        LinearLayout adShapesLayout = findViewById(R.id.llAdShapes);
        adShapesLayout.setOnClickListener(this);

        ImageView adMoreIcon = findViewById(R.id.iconAdmore);

        TextView adMoreText = findViewById(R.id.tvAdmore);

        saveChangesIcon = findViewById(R.id.imageSaveChangesLogo);
        saveLogoButton = findViewById(R.id.imageSaveLogo);

        // The gallery and camera buttons start pickers with request codes 5 and 192. Their
        // results, and the crop that follows, come back through onActivityResult.
        LinearLayout showGalleryLayout = findViewById(R.id.llBackgroundGallery);
        showGalleryLayout.setOnClickListener(this);

        LinearLayout photoMakerLayout = findViewById(R.id.llBackgroundCamera);
        photoMakerLayout.setOnClickListener(this);

        // Opens the save dialog; saving itself starts from that dialog's save button.
        saveLogoButton.setOnClickListener((View v) -> onSaveLogoClick(v));


        backgroundRecycler = findViewById(R.id.hBackgroundUtillsRecyclerView);


        mainEditingLayout = findViewById(R.id.llMainEditinglayout);
        colorLayout = findViewById(R.id.llColorlayout);
        fontLayout = findViewById(R.id.llFontlayout);

        sizeLayout = findViewById(R.id.llSizelayout);
        rotateLayout = findViewById(R.id.llRotatelayout);
        curveTextLayout = findViewById(R.id.llCurveTextlayout);
        spacingTextLayout = findViewById(R.id.llSpacingTextlayout);
        opacityLayout = findViewById(R.id.llOpacitylayout);
        logoOpacityLayout = findViewById(R.id.llLogoOpacitylayout);
        logoRotationLayout = findViewById(R.id.llLogoRotationlayout);
        logoHorizontalLayout = findViewById(R.id.llLogoHorizontallayout);
        logoVerticalLayout = findViewById(R.id.llLogoVerticallayout);
        shadowTextLayout = findViewById(R.id.llShadowTextlayout);
        styleLayout = findViewById(R.id.rlStyleLayout);
        importsLayout = findViewById(R.id.llImportsLayout);
        backgroundColorLayout = findViewById(R.id.llBackgroundColorlayout);
        backgroundGradientLayout = findViewById(R.id.llBackgroundGradientColorlayout);

        backgroundImagesLayout = findViewById(R.id.llBackgroundImages);

        shapeColorLayout = findViewById(R.id.llShapeColorlayout);
        logoColorLayout = findViewById(R.id.llLogoColorlayout);
        shapeSizeLayout = findViewById(R.id.llShapeSizelayout);
        logoSizeLayout = findViewById(R.id.llLogoSizelayout);
        shapeGradientLayout = findViewById(R.id.llShapeGradientColorlayout);
        shapeRotateLayout = findViewById(R.id.llShapeRotatelayout);
        shapeImagesLayout = findViewById(R.id.llShapeImages);
        editingLayout = findViewById(R.id.llEditinglayout);

        controlTopButton = findViewById(R.id.btnControlTop);
        controlBottomButton = findViewById(R.id.btnControlBottom);

        controlRightButton = findViewById(R.id.btnControlRight);
        controlLeftButton = findViewById(R.id.btnControlLeft);

        // Clicks on these four buttons match no branch in onClick. The movement comes from the
        // touch listeners set below.
        controlTopButton.setOnClickListener(this);
        controlBottomButton.setOnClickListener(this);
        controlRightButton.setOnClickListener(this);
        controlLeftButton.setOnClickListener(this);


        // While a control button is held, the current sticker is nudged every 40 ms
        final Runnable moveUpRunnable = new Runnable() {


            @Override
            public void run() {
                try {
                    // The runnable posts its next run before it touches the sticker, so the 40 ms
                    // loop keeps going while the button stays pressed. It ends on the first run
                    // after release, when isPressed is false.
                    if (controlTopButton.isPressed()) {
                        controlTopButton.postDelayed(this, 40);
                        // If the current-sticker lookup or isLocked throws, the catch swallows the
                        // exception after the next run has already been posted.
                        if (stickerView.getCurrentSticker().isLocked()) {
                            // A locked sticker is not moved. The toast is shown instead, and the
                            // button is disabled for one second.
                            Toast.makeText(EditingLogoActivity.this, "Object is locked", Toast.LENGTH_SHORT).show();
                            controlTopButton.setEnabled(false);
                            controlTopButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    controlTopButton.setEnabled(true);
                                }
                            }, 1000);
                        }
                        else {stickerView.moveSticker(MoveDirection.Up);}
                    }



                } catch (Exception ex){

                }
            }
        };


        // The listener posts the runnable rather than running it. It returns false, so the view's
        // own onTouchEvent still handles the down event and marks the button pressed before the
        // runnable's first isPressed check.
        controlTopButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    view.post(moveUpRunnable);
                }
                if (event.getAction() == MotionEvent.ACTION_UP
                ) {
                    // Release records one LOCATION snapshot for the whole hold through
                    // onStickerDragFinished, which ignores a null sticker.
                    EditingLogoActivity.this.stickerView.getOnStickerOperationListener().onStickerDragFinished(EditingLogoActivity.this.stickerView.getCurrentSticker());

                }

                // Returning false leaves the button's normal press and click handling in place.
                return false;
            }
        });

        // Same hold-to-repeat loop as moveUpRunnable, moving the sticker down.
        final Runnable moveDownRunnable = new Runnable() {


            @Override
            public void run() {
                try {
                    if (controlBottomButton.isPressed()) {
                        controlBottomButton.postDelayed(this, 40);
                        if (stickerView.getCurrentSticker().isLocked()) {
                            Toast.makeText(EditingLogoActivity.this, "Object is locked", Toast.LENGTH_SHORT).show();
                            controlBottomButton.setEnabled(false);
                            controlBottomButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    controlBottomButton.setEnabled(true);
                                }
                            }, 1000);
                        }
                        else {stickerView.moveSticker(MoveDirection.Down);}
                    }

                } catch (Exception ex){

                }
            }
        };

        // Same down and up handling as the top button: start the loop on down, record one LOCATION
        // snapshot on up.
        controlBottomButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch( View view,  MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    view.post(moveDownRunnable);
                }
                if (event.getAction() == MotionEvent.ACTION_UP
                ) {
                    EditingLogoActivity.this.stickerView.getOnStickerOperationListener().onStickerDragFinished(EditingLogoActivity.this.stickerView.getCurrentSticker());

                }

                return false;
            }
        });


        // Same hold-to-repeat loop, moving the sticker left.
        final Runnable moveLeftRunnable = new Runnable() {


            @Override
            public void run() {
                try {
                    if (controlLeftButton.isPressed()) {
                        controlLeftButton.postDelayed(this, 40);
                        if (stickerView.getCurrentSticker().isLocked()) {
                            Toast.makeText(EditingLogoActivity.this, "Object is locked", Toast.LENGTH_SHORT).show();
                            controlLeftButton.setEnabled(false);
                            controlLeftButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    controlLeftButton.setEnabled(true);
                                }
                            }, 1000);
                        }
                        else {stickerView.moveSticker(MoveDirection.Left);}
                    }

                } catch (Exception ex){

                }
            }
        };



        // Same down and up handling, for the left button.
        controlLeftButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view,  MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    view.post(moveLeftRunnable);
                }
                if (event.getAction() == MotionEvent.ACTION_UP
                ) {
                    EditingLogoActivity.this.stickerView.getOnStickerOperationListener().onStickerDragFinished(EditingLogoActivity.this.stickerView.getCurrentSticker());

                }

                return false;
            }
        });



        // Same hold-to-repeat loop, moving the sticker right.
        final Runnable moveRightRunnable = new Runnable() {


            @Override
            public void run() {
                try {
                    if (controlRightButton.isPressed()) {
                        controlRightButton.postDelayed(this, 40);
                        if (stickerView.getCurrentSticker().isLocked()) {
                            Toast.makeText(EditingLogoActivity.this, "Object is locked", Toast.LENGTH_SHORT).show();
                            controlRightButton.setEnabled(false);
                            controlRightButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    controlRightButton.setEnabled(true);
                                }
                            }, 1000);
                        }else {stickerView.moveSticker(MoveDirection.Right);}
                    }

                } catch (Exception ex){

                }
            }
        };


        // Same down and up handling, for the right button.
        controlRightButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view,  MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    view.post(moveRightRunnable);
                }
                if (event.getAction() == MotionEvent.ACTION_UP
                ) {

                    EditingLogoActivity.this.stickerView.getOnStickerOperationListener().onStickerDragFinished(EditingLogoActivity.this.stickerView.getCurrentSticker());
                }

                return false;
            }
        });

        // The import panel's check and close buttons both return to the main bar.
        ImageView checkImportLayout = findViewById(R.id.imgCheckImportLayout);
        checkImportLayout.setOnClickListener((View v) -> onCheckImportClick(v));

        ImageView closeImportLayout = findViewById(R.id.imgCloseImportLayout);
        closeImportLayout.setOnClickListener((View v) -> onCloseImportClick(v));

        // The background color panel's check and close buttons both return to the main bar.
        View checkBGColorLayout = findViewById(R.id.imgCheckBGColorLayout);
        checkBGColorLayout.setOnClickListener((View v) -> onCheckBgColorClick(v));

        View closeBGColorLayout = findViewById(R.id.imgCloseBGColorLayout);
        closeBGColorLayout.setOnClickListener((View v) -> onCloseBgColorClick(v));

        TextView seeAllImages = findViewById(R.id.tvseeallImages);
        TextView seeAllShapes = findViewById(R.id.tvSelectAllShhapes);
        seeAllShapes.setOnClickListener(this);

        // Duplicates the current sticker. onStickerAdded and onStickerClicked tint this icon
        // active, and background touches dim it again.
        copyIcon = findViewById(R.id.imageCopySticker);
        copyIcon.setOnClickListener(this);

        // Opens the layers list only when stickers exist; updateActionIcons keeps this icon's tint
        // in step with the sticker count.
        layerIcon = findViewById(R.id.iconLayer);
        layerIcon.setOnClickListener(this);

        // Reset asks for confirmation only while the icon's tag is "resettrue".
        resetIcon = findViewById(R.id.imageRecetWork);
        resetIcon.setOnClickListener(this);

        ImageView imageBack = findViewById(R.id.iconBack);
        imageBack.setOnClickListener(this);

        // Minus and plus step the text size bar by one through stepTextSize, which also rescales
        // the current sticker.
        ImageView minusTextSize = findViewById(R.id.iconMinusValue);
        minusTextSize.setOnClickListener(this);

        ImageView plusTextSize = findViewById(R.id.iconPlusValue);
        plusTextSize.setOnClickListener(this);

        // The text-size, shape-size and logo-size bars are kept in fields because the step methods
        // read and change their progress; the others are local.
        textSizeSeekBar = findViewById(R.id.seekbarTextSize);
        AppCompatSeekBar rotateTextSeekBar = findViewById(R.id.seekbarRotateText);
        AppCompatSeekBar curveUpSeekBar = findViewById(R.id.seekbarCurveUp);
        AppCompatSeekBar curveDownSeekBar = findViewById(R.id.seekbarCurveDown);
        AppCompatSeekBar spaceHSeekBar = findViewById(R.id.seekbarSpaceHText);
        AppCompatSeekBar spaceVSeekBar = findViewById(R.id.seekbarSpaceVText);
        AppCompatSeekBar shadowOpacitySeekBar = findViewById(R.id.seekbarShadowOpacity);
        AppCompatSeekBar shadowBlurSeekBar = findViewById(R.id.seekbarShadowTextBlur);
        AppCompatSeekBar textOpacitySeekBar = findViewById(R.id.seekbarTextOpacity);
        AppCompatSeekBar logoOpacitySeekBar = findViewById(R.id.seekbarLogoOpacity);
        AppCompatSeekBar logoRotationSeekBar = findViewById(R.id.seekbarLogoRotation);
        AppCompatSeekBar logoHorizontalSeekBar = findViewById(R.id.seekbarLogoHorizontal);
        AppCompatSeekBar logoVerticalSeekBar = findViewById(R.id.seekbarLogoVertical);
        shapeSizeSeekBar = findViewById(R.id.seekbarShapeSize);
        logoSizeSeekBar = findViewById(R.id.seekbarLogoSize);
        AppCompatSeekBar rotateShapeSeekBar = findViewById(R.id.seekbarRotateShape);

        rotateTextValue = findViewById(R.id.tvRotateText);
        curveUpValue = findViewById(R.id.tvCurveUpText);
        curveDownValue = findViewById(R.id.tvCurveDownText);
        spaceHValue = findViewById(R.id.tvSpaceHText);
        spaceVValue = findViewById(R.id.tvSpaceVText);
        shadowOpacityText = findViewById(R.id.tvShadowTextOpacity);
        shadowBlurText = findViewById(R.id.tvShadowBlurText);
        opacityValue = findViewById(R.id.tvOpcaityText);
        logoOpacityText = findViewById(R.id.tvLogoOpcaityText);
        logoRotationText = findViewById(R.id.tvLogoRotationText);
        logoHorizontalText = findViewById(R.id.tvLogoHorizontalLogo);
        logoVerticalText = findViewById(R.id.tvLogoVericalLogo);
        rotateShapeText = findViewById(R.id.tvRotateShape);

        // Shape and logo size steps go through stepShapeSize and stepLogoSize, which work like
        // stepTextSize on their own bars.
        ImageView minusShapeSize = findViewById(R.id.iconMinusValueShape);
        minusShapeSize.setOnClickListener(this);

        ImageView minusLogoSize = findViewById(R.id.iconMinusValueLogo);
        minusLogoSize.setOnClickListener(this);

        ImageView plusShapeSize = findViewById(R.id.iconPlusValueShape);
        plusShapeSize.setOnClickListener(this);

        ImageView plusLogoSize = findViewById(R.id.iconPlusValueLogo);
        plusLogoSize.setOnClickListener(this);


        // Style and alignment icons go through applyTextStyle, which also recolors the tracked
        // icons to match the selected text.
        alignLeftIcon = findViewById(R.id.imageTextAlignLeft);
        alignLeftIcon.setOnClickListener(this);

        alignCenterIcon = findViewById(R.id.imageTextAlignCenter);
        alignCenterIcon.setOnClickListener(this);

        alignRightIcon = findViewById(R.id.imageTextAlignRight);
        alignRightIcon.setOnClickListener(this);

        ImageView allCapIcon = findViewById(R.id.imageTextAllCap);
        allCapIcon.setOnClickListener(this);

        boldIcon = findViewById(R.id.imageTextBold);
        boldIcon.setOnClickListener(this);

        italicIcon = findViewById(R.id.imageTextItalic);
        italicIcon.setOnClickListener(this);

        ImageView firstCapIcon = findViewById(R.id.imageTextFirstCap);
        firstCapIcon.setOnClickListener(this);

        underlineIcon = findViewById(R.id.imageTextUnderline);
        underlineIcon.setOnClickListener(this);

        strikethroughIcon = findViewById(R.id.imageTextStrikethrough);
        strikethroughIcon.setOnClickListener(this);
        // editorView has to be found before setupStickerListeners runs, because that method takes
        // stickerView from it.
        editorView = findViewById(R.id.editorView);

        // Assigns stickerView and installs both listener sets before any adapter, seek bar or
        // intent handling below can call into stickerView.
        setupStickerListeners();

        // ViewModelProvider returns the ViewModel cached in this activity's store for a class.
        // Both fields therefore name one LogoViewModel, and shapes and backgrounds are told
        // apart only by the getter used.
        shapesViewModel = new ViewModelProvider(this).get(LogoViewModel.class);
        backgroundViewModel = new ViewModelProvider(this).get(LogoViewModel.class);

        // Both loads go through the one LogoViewModel; loadShapes and loadBackgroundImages read
        // their results through separate LiveData getters.
        shapesViewModel.loadShapes(hostActivity);
        backgroundViewModel.loadBackgrounds(hostActivity);

        // The shadow color swatch opens a color picker in onClick.
        ImageView shadowTextBackground = findViewById(R.id.imageShadowColorText);
        shadowTextBackground.setOnClickListener(this);

        textRecycler = findViewById(R.id.hTextUtillsRecyclerView);

        // Each tool adapter gets this activity as its listener, so a tap calls onToolSelected with
        // a panel name and a position.
        textAdapter = new TextToolsAdapter(hostActivity, this);
        textRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        textRecycler.setAdapter(textAdapter);

        backgroundRecycler = findViewById(R.id.hBackgroundUtillsRecyclerView);
        backgroundAdapter = new BackgroundToolsAdapter(hostActivity, this);
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        backgroundRecycler.setAdapter(backgroundAdapter);


        RecyclerView fontRecycler = findViewById(R.id.hTextUtillsFontRecyclerView);
        fontRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        fontRecycler.setAdapter(new FontsAdapter(hostActivity, this));

        RecyclerView colorRecycler = findViewById(R.id.hTextUtillsColorRecyclerView);
        colorRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.setAdapter(new TextColorsAdapter(hostActivity, this));

        RecyclerView backgroundColorRecycler = findViewById(R.id.hTextBackgroundColorRecyclerView);
        backgroundColorRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        backgroundColorRecycler.setAdapter(new BackgroundColorsAdapter(hostActivity, this));

        RecyclerView backgroundGradientRecycler = findViewById(R.id.hTextBackgroundGradientColorRecyclerView);
        backgroundGradientRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        // Serves the background gradient panel. onToolSelected sets the static
        // GradientsAdapter.gradientType to 0 or 1 before that panel is shown.
        backgroundGradientRecycler.setAdapter(new GradientsAdapter(this));

        backgroundImagesRecycler = findViewById(R.id.hTextBackgroundBackgroundImagesRecyclerView);
        backgroundImagesRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        // The layout manager is set first, and the adapter is attached only when background data
        // arrives in onBackgroundImagesLoaded.
        loadBackgroundImages();

        shapeRecycler = findViewById(R.id.hShapeUtillsRecyclerView);
        shapeAdapter = new ShapeToolsAdapter(hostActivity, this);
        shapeRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        shapeRecycler.setAdapter(shapeAdapter);

        RecyclerView shapesColorRecycler = findViewById(R.id.hShapeColorRecyclerView);
        shapesColorRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        shapesColorRecycler.setAdapter(new ShapeColorsAdapter(hostActivity, this));

        RecyclerView shapesGradientRecycler = findViewById(R.id.hTextShapeGradientColorRecyclerView);
        shapesGradientRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        shapesGradientRecycler.setAdapter(new ShapeGradientsAdapter(this));

        shapesRecycler = findViewById(R.id.hShapeRecyclerView);
        shapesRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        // Same as for backgrounds: the layout manager is set now, and onShapesLoaded attaches the
        // adapter when data arrives.
        loadShapes();

        logoRecycler = findViewById(R.id.hLogoUtillsRecyclerView);
        logoAdapter = new LogoToolsAdapter(hostActivity,  this);
        logoRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        logoRecycler.setAdapter(logoAdapter);

        RecyclerView colorLogoRecycler = findViewById(R.id.hLogoColorRecyclerView);
        colorLogoRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        colorLogoRecycler.setAdapter(new LogoColorsAdapter(hostActivity, this));


        // Dragging rescales the current sticker live, and letting go records one SCALE snapshot
        // through onStickerZoomFinished.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Operation 23 scales by progress / 10, so progress 15 gives zoomSticker(...,
                // 1.5).
                applyStickerValue(23,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
            }
        });


        // Rotation follows the bar in degrees and the label shows a degree sign; on release one
        // ROTATION snapshot is recorded.
        rotateTextSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                rotateTextValue.setText(progress + "°");
                applyStickerValue(20,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                stickerView.getOnStickerOperationListener().onStickerRotated(stickerView.getCurrentSticker());
            }
        });




        // Curve-up percentage goes through applyTextValue code 18. The curve, spacing, opacity and
        // shadow bars have empty stop handlers, so their changes add no undo entries.
        curveUpSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyTextValue(18, progress);
                curveUpValue.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Curve-down percentage goes through applyTextValue code 8.
        curveDownSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyTextValue(8, progress);
                curveDownValue.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Horizontal spacing maps to letter spacing (code 2), and the vertical bar below maps to
        // line spacing (code 1).
        spaceHSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyTextValue(2, progress);
                spaceHValue.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        spaceVSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyTextValue(1, progress);
                spaceVValue.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Opacity is passed to setStickerAlpha as the raw progress for whatever sticker is
        // current. The text and logo opacity bars differ only in which label they update.
        textOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                opacityValue.setText("" + progress);
                StickerEditor.setStickerAlpha(stickerView, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        logoOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                logoOpacityText.setText("" + progress);
                StickerEditor.setStickerAlpha(stickerView, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Logo rotation uses the same code 20 and the same ROTATION snapshot on release as the
        // text rotation bar.
        logoRotationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                logoRotationText.setText(progress + "°");
                applyStickerValue(20,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                stickerView.getOnStickerOperationListener().onStickerRotated(stickerView.getCurrentSticker());
            }
        });

        // Code 21 sets the sticker's x translation to the raw progress and keeps its y; release
        // records a LOCATION snapshot. At progress 120 the matrix x becomes 120, while y is read
        // back unchanged.
        logoHorizontalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                logoHorizontalText.setText(progress + "°");
                applyStickerValue(21,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                stickerView.getOnStickerOperationListener().onStickerDragFinished(stickerView.getCurrentSticker());
            }
        });

        // Code 22 does the same for y and keeps x; release records a LOCATION snapshot.
        logoVerticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                logoVerticalText.setText(progress + "°");
                applyStickerValue(22,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                stickerView.getOnStickerOperationListener().onStickerDragFinished(stickerView.getCurrentSticker());
            }
        });

        // Shadow opacity is passed through code 3 as an int percentage.
        shadowOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shadowOpacityText.setText(progress + "%");
                applyTextValue(3, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Blur (code 19) replaces the shadow radius, and applyShadow keeps the current dx, dy and
        // color.
        shadowBlurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shadowBlurText.setText("" + progress);
                applyTextValue(19, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Shape and logo size scale by progress / 10 through code 23, like text size, but their
        // stop handlers are empty, so they add no SCALE snapshot.
        shapeSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyStickerValue(23,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        logoSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyStickerValue(23,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Shape rotation uses code 20 like text rotation, and release records a ROTATION snapshot.
        rotateShapeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                rotateShapeText.setText(progress + "%");
                applyStickerValue(20, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                stickerView.getOnStickerOperationListener().onStickerRotated(stickerView.getCurrentSticker());
            }
        });
        // What this does depends on the tag setSaveState puts on the icon; see onSaveChangesClick.
        saveChangesIcon.setOnClickListener((View v) -> onSaveChangesClick(v));

        View editTextButton = findViewById(R.id.btnEditText);
        // Opens text editing through onToolSelected("Edit"), which acts only when a TextSticker is
        // selected.
        editTextButton.setOnClickListener((View v) -> onEditTextClick(v));


        //main editing layout
        View closeControlsLayout = findViewById(R.id.imgCloseControlsLayout);
        // Every close and check button wired below calls only showPanel(1). The panel closes and
        // the main bar returns, and edits already applied to the sticker stay.
        closeControlsLayout.setOnClickListener((View v) -> onCloseControlsClick(v));

        View checkControlsLayout = findViewById(R.id.imgCheckControlsLayout);
        checkControlsLayout.setOnClickListener((View v) -> onCheckControlsClick(v));

        //font layout
        View closeFontLayout = findViewById(R.id.imgCloseFontLayout);
        closeFontLayout.setOnClickListener((View v) -> onCloseFontClick(v));


        View checkFontLayout = findViewById(R.id.imgCheckFontLayout);
        checkFontLayout.setOnClickListener((View v) -> onCheckFontClick(v));

        //text color layout
        View closeTextColorLayout = findViewById(R.id.imgCloseTextColorLayout);
        closeTextColorLayout.setOnClickListener((View v) -> onCloseTextColorClick(v));

        View checkTextColorLayout = findViewById(R.id.imgCheckTextColorLayout);
        checkTextColorLayout.setOnClickListener((View v) -> onCheckTextColorClick(v));

        //Gradient layout

        View closeGradientLayout = findViewById(R.id.imgCloseGradientLayout);
        closeGradientLayout.setOnClickListener((View v) -> onCloseGradientClick(v));

        View checkGradientLayout = findViewById(R.id.imgCheckGradientLayout);
        checkGradientLayout.setOnClickListener((View v) -> onCheckGradientClick(v));


        View closeFontLayoutg = findViewById(R.id.imgCloseFontLayout);
        // Same view as the font close button wired above. This listener replaces that one, and
        // both call showPanel(1).
        closeFontLayoutg.setOnClickListener((View v) -> onCloseFontLayoutClick(v));

        View checkAlignLayout = findViewById(R.id.imgCheckAlignLayout);
        checkAlignLayout.setOnClickListener((View v) -> onCheckAlignClick(v));

        //spacing layout
        View closeSpaceLayoutg = findViewById(R.id.imgCloseSpacingLayout);
        closeSpaceLayoutg.setOnClickListener((View v) -> onCloseSpacingClick(v));

        View checkSpaceLayoutg = findViewById(R.id.imgCheckSpacingLayout);
        checkSpaceLayoutg.setOnClickListener((View v) -> onCheckSpacingClick(v));



        //curve text layout

        View closeCurveLayoutg = findViewById(R.id.imgCloseCurveLayout);
        closeCurveLayoutg.setOnClickListener((View v) -> onCloseCurveClick(v));

        View checkCurveLayoutg = findViewById(R.id.imgCheckCurveLayout);
        checkCurveLayoutg.setOnClickListener((View v) -> onCheckCurveClick(v));

//text opacity
        View closeOpecityLayoutg = findViewById(R.id.imgCloseTextOpacityLayout);
        closeOpecityLayoutg.setOnClickListener((View v) -> onCloseTextOpacityClick(v));

        View checkOpecityLayoutg = findViewById(R.id.imgCheckTextOpacityLayout);
        checkOpecityLayoutg.setOnClickListener((View v) -> onCheckTextOpacityClick(v));

//shadow layout

        View closeShadowLayout = findViewById(R.id.imgCloseShadowLayout);
        closeShadowLayout.setOnClickListener((View v) -> onCloseShadowClick(v));

        View checkShadowLayout = findViewById(R.id.imgCheckShadowLayout);
        checkShadowLayout.setOnClickListener((View v) -> onCheckShadowClick(v));

        //Shape size , rotate , color , gradient work

        View closeShapeLayout = findViewById(R.id.imgCrossShapeSizeLayout);
        closeShapeLayout.setOnClickListener((View v) -> onCloseShapeSizeClick(v));

        View checkShapeLayout = findViewById(R.id.imgCheckShapeSizeLayout);
        checkShapeLayout.setOnClickListener((View v) -> onCheckShapeSizeClick(v));


        View crooshShapeLayout = findViewById(R.id.imgCrossShapeSizeLayout);
        // Same view as the shape-size close button above. This listener replaces that one, with
        // the same effect.
        crooshShapeLayout.setOnClickListener((View v) -> onCrossShapeSizeClick(v));

        View checkShapeGradientLayout = findViewById(R.id.imgCheckShapeGradientLayout);
        checkShapeGradientLayout.setOnClickListener((View v) -> onCheckShapeGradientClick(v));


        View crossRotateShapeLayout = findViewById(R.id.imgCloseRotateShapeLayout);
        crossRotateShapeLayout.setOnClickListener((View v) -> onCloseRotateShapeClick(v));

        View checkRotateShapeLayout = findViewById(R.id.imgCheckRotateShapeLayout);
        checkRotateShapeLayout.setOnClickListener((View v) -> onCheckRotateShapeClick(v));


        View checkShapeColorLayout = findViewById(R.id.imgCheckShapeColorLayout);
        checkShapeColorLayout.setOnClickListener((View v) -> onCheckShapeColorClick(v));

        View closeShapeColorLayout = findViewById(R.id.imgCloseShapeColorLayout);
        closeShapeColorLayout.setOnClickListener((View v) -> onCloseShapeColorClick(v));

        //logo size, opacity work

        View closeLogoSizeLayout = findViewById(R.id.imgCloseLogoSizeLayout);
        closeLogoSizeLayout.setOnClickListener((View v) -> onCloseLogoSizeClick(v));

        View checkLogoSizeLayout = findViewById(R.id.imgCheckLogoSizeLayout);
        checkLogoSizeLayout.setOnClickListener((View v) -> onCheckLogoSizeClick(v));

        View closeLogoOpacityLayout = findViewById(R.id.imgCloseLogoOpacityLayout);
        closeLogoOpacityLayout.setOnClickListener((View v) -> onCloseLogoOpacityClick(v));

        View checkLogoOpacityLayout = findViewById(R.id.imgCheckLogoOpacityLayout);
        checkLogoOpacityLayout.setOnClickListener((View v) -> onCheckLogoOpacityClick(v));

        //logo rotate layout

        View checktLogoRotationLayout = findViewById(R.id.imgCheckLogoRotationLayout);
        checktLogoRotationLayout.setOnClickListener((View v) -> onCheckLogoRotationClick(v));

        View closeLogoRotationLayout = findViewById(R.id.imgCloseLogoRotationLayout);
        closeLogoRotationLayout.setOnClickListener((View v) -> onCloseLogoRotationClick(v));

        //logo Horizontal Layout

        View closeLogoHorizontalLayout = findViewById(R.id.imgCloseLogoHorizontalLayout);
        closeLogoHorizontalLayout.setOnClickListener((View v) -> onCloseLogoHorizontalClick(v));

        View checkLogoHorizontalLayout = findViewById(R.id.imgCheckLogoHorizontalLayout);
        checkLogoHorizontalLayout.setOnClickListener((View v) -> onCheckLogoHorizontalClick(v));

        //logo vertical layout

        View checkLogoVeticalLayout = findViewById(R.id.imgCheckLogoVerticalLayout);
        checkLogoVeticalLayout.setOnClickListener((View v) -> onCheckLogoVerticalClick(v));

        View closeLogoVerticalLayout = findViewById(R.id.imgCloseLogoVerticalLayout);
        closeLogoVerticalLayout.setOnClickListener((View v) -> onCloseLogoVerticalClick(v));


        //Rotate text layout

        View closeRotateText = findViewById(R.id.imgCloseRotateTextLayout);
        closeRotateText.setOnClickListener((View v) -> onCloseRotateTextClick(v));

        View checkRotateText = findViewById(R.id.imgCheckRotateTextLayout);
        checkRotateText.setOnClickListener((View v) -> onCheckRotateTextClick(v));


        //shape color recycler layout
        View crossShapeColorReactangulerLayout = findViewById(R.id.imgCloseShapeColorRecyclerView);
        crossShapeColorReactangulerLayout.setOnClickListener((View v) -> onCloseShapeColorRecyclerClick(v));

        View checkShapeColorReactangulerLayout = findViewById(R.id.imgCheckShapeColorRecyclerView);
        checkShapeColorReactangulerLayout.setOnClickListener((View v) -> onCheckShapeColorRecyclerClick(v));

        // text size layout

        View crossTextSizeLayout = findViewById(R.id.imgCloseTextSizeLayout);
        crossTextSizeLayout.setOnClickListener((View v) -> onCloseTextSizeClick(v));

        View checkTextSizeLayout = findViewById(R.id.imgCheckTextSizeLayout);
        checkTextSizeLayout.setOnClickListener((View v) -> onCheckTextSizeClick(v));


        View closeSelectShepeLayout = findViewById(R.id.imgCloseSelectShapeLayout);
        closeSelectShepeLayout.setOnClickListener((View v) -> onCloseSelectShapeClick(v));

        View checkSelectShapeLayout = findViewById(R.id.imgCheckSelectShapeLayout);
        checkSelectShapeLayout.setOnClickListener((View v) -> onCheckSelectShapeClick(v));


        // Built before the intent extras are read, because fetchTemplate shows the dialog only
        // when it exists.
        initProgressDialog();


        // Load whatever the calling screen passed in
        if (getIntent().getBooleanExtra("isFromTemplateNew", false)) {
            // Shows the dialog and requests the template named by unique_id; the template is
            // applied when the response arrives.
            fetchTemplate(getIntent().getStringExtra("unique_id"));
        }

        // The three extras are checked independently, so one intent can fetch a template and also
        // add a logo or a background.
        if (getIntent().getBooleanExtra("isFromLogo", false)) {
            // addLogoImage ignores a null or empty path.
            addLogoImage(getIntent().getStringExtra("logoImagePath"));
        }

        if (getIntent().getBooleanExtra("isFromBackgroundNew", false)) {
            // The path is loaded with Glide and becomes the canvas background only if the load
            // succeeds.
            onBackgroundImageSelected(getIntent().getStringExtra("ImagePath"));
        }
        seeAllImages.setOnClickListener((View v) -> onSeeAllImagesClick(v));

    }


    /**
     * Dispatches toolbar clicks by view id. Several branches first call showPanel to put the
     * bottom area into a known state, then open a tool through onToolSelected or launch a picker
     * screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llAdmore) {

            // Main bar first, then LogoActivity; a chosen logo comes back through onLogoResult.
            showPanel(1);
            logoLauncher.launch(new Intent(hostActivity, LogoActivity.class));

        } else if (id == R.id.llAdText) {

            // Panel 2 shows the text strip. "Add Text" with -22 adds a new text sticker, shows the
            // font panel and highlights strip item 2, and the Tick state turns the save icon into
            // a confirm button.
            showPanel(2);
            onToolSelected("Add Text", -22);
            setSaveState("Tick");
        } else if (id == R.id.llAdBackground) {

            showPanel(1);
            // CreateNewest returns a color, a gallery image, an empty background or an image path
            // to onBackgroundResult.
            backgroundLauncher.launch(new Intent(hostActivity, CreateNewest.class));

        } else if (id == R.id.llAdShapes) {

            // Panel 4 shows the shape strip, and "Add Shape" then opens the shape images panel.
            showPanel(4);
            onToolSelected("Add Shape", -1);
            setSaveState("Tick");
        } else if (id == R.id.tvSelectAllShhapes) {
            // Does nothing until loadShapes has created the list.
            if (shapeImages != null) {
                Intent intent = new Intent(hostActivity, ShapeCategoryActivity.class);
                intent.putParcelableArrayListExtra("shapesimageslist", shapeImages);
                shapesLauncher.launch(intent);
            }

        } else if (id == R.id.iconMinusValue) {
            // Each step moves its bar by one and rescales the current sticker to progress / 10.
            stepTextSize("Minus");

        } else if (id == R.id.iconPlusValue) {
            stepTextSize("Plus");

        } else if (id == R.id.iconPlusValueShape) {
            stepShapeSize("Plus");

        } else if (id == R.id.iconPlusValueLogo) {
            stepLogoSize("Plus");

        } else if (id == R.id.iconMinusValueShape) {
            stepShapeSize("Minus");

        } else if (id == R.id.iconMinusValueLogo) {
            stepLogoSize("Minus");

        } else if (id == R.id.imageShadowColorText) {
            // The picker starts at black. On OK, a selected text sticker gets a new ShadowStyle
            // with the chosen color and its current shadow radius; other ShadowStyle fields keep
            // whatever its constructor sets.
            new AmbilWarnaDialog(hostActivity, Color.BLACK, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        ShadowStyle shadowStyle = new ShadowStyle();
                        shadowStyle.setColor(color);
                        shadowStyle.setRadius(textSticker.getShadow().getRadius());
                        textSticker.setShadow(shadowStyle);
                        // replaceSticker and then invalidate, so the canvas redraws with the new
                        // shadow.
                        stickerView.replaceSticker(textSticker);
                        stickerView.invalidate();
                    }
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }

            }).show();
        } else if (id == R.id.iconBack) {
            // Behaves like the system back button, then dims the copy icon with the inactive tint
            // that updateActionIcons also uses.
            onBackPressed();
            if (copyIcon != null) {
                copyIcon.setColorFilter(Color.parseColor("#C8C4C4"));
            }
        } else if (id == R.id.imageTextStrikethrough) {
            // Style codes: 1 strikethrough, 2 underline, 3 italic, 4 bold, 5 left, 6 center and 7
            // right alignment, 8 and 9 first-capital off and on.
            applyTextStyle(1);
        } else if (id == R.id.imageTextUnderline) {
            applyTextStyle(2);
        } else if (id == R.id.imageTextItalic) {
            applyTextStyle(3);
        } else if (id == R.id.imageTextBold) {
            applyTextStyle(4);
        } else if (id == R.id.imageTextAlignRight) {
            applyTextStyle(7);
        } else if (id == R.id.imageTextAlignCenter) {
            applyTextStyle(6);
        } else if (id == R.id.imageTextAlignLeft) {
            applyTextStyle(5);
        } else if (id == R.id.imageTextAllCap) {
            applyTextStyle(8);
        } else if (id == R.id.imageTextFirstCap) {
            applyTextStyle(9);
        } else if (id == R.id.imageCopySticker) {
            if (stickerView != null) {
                // Duplicates the current sticker into the same view.
                stickerView.duplicateSticker(stickerView.getCurrentSticker(), hostActivity);
            }
        } else if (id == R.id.iconLayer) {
            if (editorView != null) {

                // Layers open only when there is at least one sticker; otherwise a toast asks for
                // a design first.
                if (stickerView.getStickerCount() > 0) {
                    editorView.showLayers(editorView.layersLabelView, editorView.getWidth() + 1000);

                } else {
                    AppUtils.showToast(hostActivity, getString(R.string.please_create_logo_first));
                }

            }
        } else if (id == R.id.llBackgroundCamera) {
            // Result code 192 is handled in onActivityResult, which sends the returned thumbnail
            // to the cropper.
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(captureIntent, 192);

        } else {
            // Only the gallery and reset branches run inside this try; exceptions in them are
            // swallowed.
            try {
                if (id == R.id.llBackgroundGallery) {

                    // Result code 5 is handled in onActivityResult, which sends the picked image
                    // to the cropper.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 5);

                } else if (id == R.id.imageRecetWork) {
                    // The tag "resettrue" means there is something to clear; the layout starts it
                    // at "resetfalse".
                    if (resetIcon.getTag().equals("resettrue")) {
                        // Yes calls onResetConfirmed; No only closes the dialog.
                        new AlertDialog.Builder(hostActivity)
                                .setMessage(getString(R.string.areyouwanttoresetyourdesign))
                                .setPositiveButton(android.R.string.yes, (DialogInterface dialog, int which) -> onResetConfirmed(dialog, which))
                                .setNegativeButton(android.R.string.no, null)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    } else {
                        AppUtils.showToast(hostActivity, getString(R.string.design_your_logo));
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs only once loadBackgroundImages has created the list, and the list may still hold the
     * ten placeholders.
     */
    private void onSeeAllImagesClick(View v) {
        if (backgroundImages != null) {
            Intent intent = new Intent(hostActivity, CreateNewest.class);
            intent.putParcelableArrayListExtra("backgroundsimageslist", backgroundImages);
            backgroundLauncher.launch(intent);
        }
    }

    /**
     * Applies one style code to the selected TextSticker, then repaints the style icons from the
     * sticker's state, so the icons reflect the sticker rather than the last tap. Codes 1 to 4
     * toggle, so tapping bold twice returns to not bold; 5 to 7 set the alignment; 8 and 9 turn
     * first-capital off and on. A selection that is not text is ignored.
     */
    public final void applyTextStyle(int styleType) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {

            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();

            switch (styleType) {
                case 1:
                    textSticker.setStrikeThru(!textSticker.isStrikeThru());
                    break;
                case 2:
                    textSticker.setUnderlined(!textSticker.isUnderlined());
                    break;
                case 3:
                    textSticker.setItalic(!textSticker.isItalic());
                    // After the italic flag flips, the sticker's own typeface style is passed back
                    // through its setter.
                    textSticker.setTypefaceStyle(textSticker.getTypefaceStyle());
                    break;
                case 4:
                    textSticker.setBold(!textSticker.isBold());
                    textSticker.setTypefaceStyle(textSticker.getTypefaceStyle());
                    break;
                case 5:
                    textSticker.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                    break;
                case 6:
                    textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
                    break;
                case 7:
                    textSticker.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                    break;
                case 8:
                    textSticker.setFirstCapital(Boolean.FALSE);
                    break;
                case 9:
                    textSticker.setFirstCapital(Boolean.TRUE);
                    break;
                default:
                    break;
            }
            // The text is re-measured before replaceSticker, so the sticker's bounds fit the new
            // style.
            textSticker.resizeText();
            stickerView.replaceSticker(textSticker);
            stickerView.setTextReplaceable(false);
            stickerView.invalidate();
            // Active icons get the primary color and inactive ones the icon color.
            int colorActive = ContextCompat.getColor(hostActivity, R.color.colorPrimary);
            int colorInactive = ContextCompat.getColor(hostActivity, R.color.colorIcon);
            strikethroughIcon.setColorFilter(textSticker.isStrikeThru() ? colorActive : colorInactive);
            underlineIcon.setColorFilter(textSticker.isUnderlined() ? colorActive : colorInactive);
            italicIcon.setColorFilter(textSticker.isItalic() ? colorActive : colorInactive);
            boldIcon.setColorFilter(textSticker.isBold() ? colorActive : colorInactive);
            // Each of the three alignments lights exactly one alignment icon; any other alignment
            // leaves the three icons as they were.
            if (textSticker.getAlignment() == Layout.Alignment.ALIGN_CENTER) {
                alignCenterIcon.setColorFilter(colorActive);
                alignLeftIcon.setColorFilter(colorInactive);
                alignRightIcon.setColorFilter(colorInactive);
            } else if (textSticker.getAlignment() == Layout.Alignment.ALIGN_OPPOSITE) {
                alignCenterIcon.setColorFilter(colorInactive);
                alignLeftIcon.setColorFilter(colorInactive);
                alignRightIcon.setColorFilter(colorActive);
            }
            if (textSticker.getAlignment() == Layout.Alignment.ALIGN_NORMAL) {
                alignCenterIcon.setColorFilter(colorInactive);
                alignLeftIcon.setColorFilter(colorActive);
                alignRightIcon.setColorFilter(colorInactive);
            }
        }
    }

    /**
     * Requests one template by id, with the API key sent as a form part. On success it waits 500
     * ms, then applies the template. On failure it dismisses the dialog and shows a connection
     * toast. An error status dismisses it with nothing applied; otherwise applyTemplateContents and
     * addTemplateSticker dismiss it.
     */
    public void fetchTemplate(String id){
        // Shown before the request goes out. It is not cancelable, so it stays up until one of the
        // dismiss paths runs.
        if (progressDialog != null) {
            progressDialog.show();
        }

        // A multipart form with the template id and a key part whose name and value come from
        // string resources.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .addFormDataPart(hostActivity.getString(R.string.paramkey), hostActivity.getString(R.string.apikey))
                .build();

        // Retrofit on Android delivers these callbacks on the main thread, so the timer and dialog
        // calls below run there.
        ApiClient.getClient()
                .create(ApiService.class)
                .getTemplate(body)
                .enqueue(new Callback<Template>() {
                    @Override
                    public void onResponse(Call<Template> call, Response<Template> response) {

                        try {
                            // The response is handled after a 500 ms one-shot timer; onTick is
                            // empty.
                            new CountDownTimer(500, 500) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    try {
                                        JSONObject object;
                                        try {
                                            // The body is round-tripped through JSON. A null body
                                            // (an error status) serializes to "null", which
                                            // JSONObject rejects, so nothing is applied and the
                                            // dialog is dismissed below.
                                            String json = new Gson().toJson(response.body());
                                            object = new JSONObject(json);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            object = null;
                                        }
                                        if (object != null) {
                                            // Set before applyLoadedTemplate, which does nothing
                                            // while it is false.
                                            templateReady = true;
                                            // The JSON text is parsed back into a new Template
                                            // that replaces any earlier one.
                                            template = new Gson().fromJson(object.toString(), Template.class);
                                            applyLoadedTemplate();
                                        } else if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception exception) {

                                    }
                                }
                            }.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Template> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AppUtils.showToast(hostActivity, hostActivity.getString(R.string.please_check_your_internet_connection));
                    }
                });
    }

    /**
     * Applies the fetched template. It hides the watermark with a bounce animation, copies the
     * template's parts into fields with applyTemplate, then places them with
     * applyTemplateContents, which reads those fields, so the two calls must stay in this order. A
     * null template only shows a not-found toast, and an exception is logged and skips the rest.
     */
    public void applyLoadedTemplate() {

        try {
            if (templateReady) {
                if (template != null) {
                    watermarkText.setVisibility(View.GONE);
                    watermarkText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_animation));
                    applyTemplate();
                    applyTemplateContents();
                } else {
                    AppUtils.showToast(hostActivity, getString(R.string.no_such_template_found));
                }
            }
        }catch (Exception exception){
            Log.d("exception",""+exception.toString());
        }
    }

    /**
     * Builds the progress dialog that every fetch reuses; it must run before fetchTemplate, which
     * shows the dialog only if it exists.
     */
    public final void initProgressDialog() {
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setTitle(hostActivity.getString(R.string.applying_template));
        progressDialog.setMessage(hostActivity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so only fetchTemplate's error paths, applyTemplateContents and
        // addTemplateSticker's load callbacks close it.
        progressDialog.setCancelable(false);
    }


    /**
     * Copies references to the template's background, texts and stickers into the fields that
     * applyTemplateContents and the text timer read. A null template leaves the previous values.
     */
    public final void applyTemplate() {
        if (template != null) {
            background = template.background;
            templateTexts = template.texts;
            templateStickers = template.stickers;
        }
    }

    /**
     * Sets the background, then queues each sticker image. The first sticker load to end, or the
     * end of this method when there are no stickers, closes the dialog and starts templateTimer.
     */
    public final void applyTemplateContents() {
        // Texts are placed once the timer fires, after the first template sticker load ends
        templateTimer = new CountDownTimer(200, 200) {
            @Override
            public void onFinish() {
                try {
                    // Texts are placed in list order. Any exception, such as a letter_spacing
                    // string Float.parseFloat cannot read, ends the loop, and the texts after it
                    // are not placed.
                    for (int i = 0; i < templateTexts.size(); i++) {
                        Template.Text text = templateTexts.get(i);
                        addTemplateText(text.text, text.color, text.underLine, text.strikethrough, text.font_category,
                                text.font_name, text.font_size, text.layout_x, text.layout_y, Float.parseFloat(text.letter_spacing));
                    }
                } catch (Exception | Error e) {

                }
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        // An empty bgColor means an image background named by bgName, loaded asynchronously. Any
        // other value must be a color string Color.parseColor accepts, such as "#FF0000", and the
        // flag is set at once.
        if (background.bgColor.equals("")) {
            onBackgroundImageSelected("http://assets.example/logo-templates/" + background.bgName);
        } else {
            backgroundApplied = true;
            onBackgroundColorSelected(Color.parseColor(background.bgColor));
        }
        // Loads are queued here and finish asynchronously, so stickers appear in the order their
        // loads complete, not in list order.
        for (int i = 0; i < templateStickers.size(); i++) {
            addTemplateSticker(templateStickers.get(i).stickerName, templateStickers.get(i).layout_x,
                    templateStickers.get(i).layout_y, templateStickers.get(i).sticker_w, templateStickers.get(i).sticker_H);
        }
        // With no stickers, no load callback will close the dialog or start the text timer, so
        // both happen here.
        if (templateStickers.isEmpty()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            templateTimer.start();
        }
    }

    /**
     * Loads one template sticker and places it. Template sizes and positions are converted with
     * the screen width and the measured canvas height, each divided by 510. For a 1080 px wide
     * screen and a 1020 px canvas, widthRatio is about 2.118 and heightRatio is 2.0. A 400×200
     * bitmap with sticker_w 200 and sticker_H 100 gets scale 0.5, zoomed to about 0.5 × 2.059 =
     * 1.029; layout_x 100 and layout_y 50 put it at x ≈ 211.8 and y = 100.
     */
    public final void addTemplateSticker(String stickerName, int layoutX, int layoutY, float stickerWidth, float stickerHeight) {
        GlideApp.with(hostActivity).asBitmap().load("http://assets.example/logo-templates/" + stickerName).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Only the first load to end (here or in onLoadFailed) still finds the dialog
                // showing. So the text timer starts at most once per fetch.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    try {
                        templateTimer.start();
                    } catch (Exception e) {
                        Log.d("hjhg", "" + e);
                    }
                }
                DrawableSticker logoSticker = new DrawableSticker(stickerView.getContext(), new BitmapDrawable(getResources(), bitmap));
                // Averaging the two size ratios yields one uniform scale, so a template size that
                // disagrees with the bitmap's aspect ratio is averaged rather than stretched.
                float scale = (stickerWidth / logoSticker.getWidth() + stickerHeight / logoSticker.getHeight()) / 2.0F;
                float widthRatio = getResources().getDisplayMetrics().widthPixels / 510.0F;
                float heightRatio = stickerView.getMeasuredHeight() / 510.0F;
                stickerView.zoomSticker(logoSticker, scale * ((heightRatio + widthRatio) / 2.0F));
                // Two moves: the first sets x and keeps the current y, the second sets y and keeps
                // the new x.
                stickerView.moveStickerTo(logoSticker, widthRatio * layoutX, logoSticker.getMatrixValue(logoSticker.getMatrix(), Matrix.MTRANS_Y));
                stickerView.moveStickerTo(logoSticker, logoSticker.getMatrixValue(logoSticker.getMatrix(), Matrix.MTRANS_X), layoutY * heightRatio);
                // The sticker is made the handling sticker and appended to the view's list
                // directly, and onStickerAdded is then called by hand, so the editor and icons
                // update as for any added sticker.
                stickerView.setHandlingSticker(logoSticker);
                stickerView.getStickers().add(logoSticker);
                OnStickerOperationListener operationListener = stickerView.getOnStickerOperationListener();
                if (operationListener != null) {
                    operationListener.onStickerAdded(logoSticker);
                }
                // The initial position goes into both pinnedActions and undoActions. That makes it
                // a base state that undo can return to but never pops.
                pinnedActions.add(new StickerAction(logoSticker.getPosition()[0], logoSticker.getPosition()[1], logoSticker.getId(),
                        logoSticker.getRotationAngle(), logoSticker.getScaleFactor(), StickerAction.ActionType.LOCATION));
                undoActions.add(new StickerAction(logoSticker.getPosition()[0], logoSticker.getPosition()[1], logoSticker.getId(),
                        logoSticker.getRotationAngle(), logoSticker.getScaleFactor(), StickerAction.ActionType.LOCATION));
                stickerView.invalidate();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed first load also dismisses the dialog and starts the text timer.
                super.onLoadFailed(errorDrawable);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    templateTimer.start();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * Places one template text. The font size is halved with integer division and scaled by the
     * average of the two ratios: with fontSize 45 and ratios 2.118 and 2.0, 45 / 2 is 22, and 22 ×
     * 2.059 ≈ 45.3 is cast to 45. Letter spacing arrives as a percentage, so 10 becomes 0.1. The
     * position uses the same two-step move as template stickers.
     */
    public final void addTemplateText(String text, String color, boolean underLine, boolean strikethrough, String fontCategory,
                                      String fontName, int fontSize, int layoutX, int layoutY, float letterSpacing) {
        float widthRatio = (float) (getResources().getDisplayMetrics().widthPixels / 510.0);
        float heightRatio = (float) (stickerView.getMeasuredHeight() / 510.0);
        int textSize = (int) (fontSize / 2 * ((heightRatio + widthRatio) / 2.0F));
        TextSticker textSticker = new TextSticker(stickerView.getContext());
        textSticker.setTextAndLayout(text, true);
        textSticker.setTextColor(Color.parseColor(color));
        textSticker.setUnderlined(underLine);
        textSticker.setLetterSpacing(letterSpacing / 100.0F);
        textSticker.setStrikeThru(strikethrough);
        // The font is read from filesDir/<category>/<name>.ttf. If the file cannot be loaded, the
        // error is printed and the sticker keeps its default typeface.
        String fontPath = hostActivity.getFilesDir() + "/" + fontCategory + "/" + fontName + ".ttf";
        try {
            textSticker.setTypeface(Typeface.createFromFile(fontPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textSticker.setTextSize(textSize);
        textSticker.setMaxTextSize(textSize);
        textSticker.resizeText();
        editorView.stickerView.addSticker(textSticker);
        StickerEditor.applyEmboss(stickerView, textSticker.getEmboss());
        StickerEditor.setCurveDown(stickerView, textSticker.getCurveDown());
        stickerView.moveStickerTo(textSticker, layoutX * widthRatio, textSticker.getMatrixValue(textSticker.getMatrix(), Matrix.MTRANS_Y));
        stickerView.moveStickerTo(textSticker, textSticker.getMatrixValue(textSticker.getMatrix(), Matrix.MTRANS_X), layoutY * heightRatio);
        // Like a template sticker, the text's initial position is recorded as a pinned base state
        // and as its first undo entry.
        pinnedActions.add(new StickerAction(textSticker.getPosition()[0], textSticker.getPosition()[1], textSticker.getId(),
                textSticker.getRotationAngle(), textSticker.getScaleFactor(), StickerAction.ActionType.LOCATION));
        undoActions.add(new StickerAction(textSticker.getPosition()[0], textSticker.getPosition()[1], textSticker.getId(),
                textSticker.getRotationAngle(), textSticker.getScaleFactor(), StickerAction.ActionType.LOCATION));
    }

    /**
     * Starts a new empty list, then observes the background LiveData with the activity as
     * lifecycle owner; each emitted value goes to onBackgroundImagesLoaded.
     * onToolSelected("Images") calls this again when the first shown item is a placeholder.
     */
    public final void loadBackgroundImages(){
        try {
            backgroundImages = new ArrayList<>();
            backgroundViewModel.getBackgrounds().observe(hostActivity, dataModel -> onBackgroundImagesLoaded(dataModel));
        } catch (Exception e) {

        }
    }

    /**
     * A non-null result replaces the list and the adapter. A null result appends ten placeholder
     * items with id "-1", shows them, and shows a connection toast; onToolSelected checks item 0's
     * id for "-1" to retry. The cast needs the model's list to be an ArrayList at runtime.
     */
    private void onBackgroundImagesLoaded(BackgroundData dataModel) {
        if (dataModel != null) {
            backgroundImages = (ArrayList<BackgroundData.BackgroundItem>) dataModel.backgrounds;
            backgroundImagesAdapter = new BackgroundImagesAdapter(hostActivity, backgroundImages, this);
            backgroundImagesRecycler.setAdapter(backgroundImagesAdapter);
        } else {

            // Placeholder items; "-1" marks them for a reload when the panel opens
            for (int i = 0; i < 10; i++) {
                backgroundImages.add(new BackgroundData.BackgroundItem("", "-1"));
            }

            backgroundImagesAdapter = new BackgroundImagesAdapter(hostActivity, backgroundImages, this);
            backgroundImagesRecycler.setAdapter(backgroundImagesAdapter);
            AppUtils.showToast(hostActivity, hostActivity.getString(R.string.please_check_your_internet_connection));
        }

    }

    /**
     * Same pattern as loadBackgroundImages, for shapes; onToolSelected("Add Shape") retries when
     * the first shown item is a placeholder.
     */
    public final void loadShapes(){
        try {
            shapeImages = new ArrayList<>();
            shapesViewModel.getShapes().observe(hostActivity, dataModel -> onShapesLoaded(dataModel));
        } catch (Exception e) {
        }
    }



    /**
     * Same handling as onBackgroundImagesLoaded: either the loaded shapes, or ten "-1"
     * placeholders and a toast.
     */
    private void onShapesLoaded(ShapeItem dataModel) {
        if (dataModel != null) {
            shapeImages = (ArrayList<ShapeItem.ShapeImage>) dataModel.data;
            shapeImagesAdapter = new ShapeImagesAdapter(hostActivity, shapeImages, this);
            shapesRecycler.setAdapter(shapeImagesAdapter);
        } else {
            for (int i = 0; i < 10; i++) {
                shapeImages.add(new ShapeItem.ShapeImage("", "-1"));
            }
            shapeImagesAdapter = new ShapeImagesAdapter(hostActivity, shapeImages, this);
            shapesRecycler.setAdapter(shapeImagesAdapter);
            AppUtils.showToast(hostActivity, hostActivity.getString(R.string.please_check_your_internet_connection));
        }
    }
    /**
     * Adds a logo as a DrawableSticker. Before the bitmap loads it switches the bottom area to the
     * logo strip and the logo color panel and sets the Tick state, so the panel is ready when the
     * sticker appears. Logos and shapes differ only by sticker type: onStickerClicked and the
     * color listeners check for DrawableSticker or ImageSticker. A null or empty path does
     * nothing.
     */
    public final void addLogoImage(String path) {
        if (path!=null&&!path.isEmpty()) {
            mainEditingLayout.setVisibility(View.GONE);
            logoRecycler.setVisibility(View.VISIBLE);
            setSaveState("Tick");
            onToolSelected("Color",22);
            GlideApp.with(hostActivity).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    stickerView.addSticker(new DrawableSticker(hostActivity, new BitmapDrawable(getResources(), bitmap)));
                    stickerView.invalidate();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }

    }

    /**
     * Adds a shape as an ImageSticker. The shape strip and images panel are opened only when the
     * strip is not already showing, so picking several shapes in a row does not reset the panel. A
     * null or empty path does nothing.
     */
    public final void addShapeImage(String path) {
        if (path!=null&&!path.isEmpty()) {
            if (shapesRecycler.getVisibility() != View.VISIBLE) {
                mainEditingLayout.setVisibility(View.GONE);
                shapesRecycler.setVisibility(View.VISIBLE);
                onToolSelected("Add Shape",-1);
            }
            GlideApp.with(hostActivity).asBitmap().load(path).into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    stickerView.addSticker(new ImageSticker(hostActivity, new BitmapDrawable(getResources(), bitmap)));
                    stickerView.invalidate();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
    }

    /**
     * The gradient shader is built at the shape's own width and height so it spans the sticker;
     * any other selection gets a toast.
     */
    @Override
    public void onShapeGradientSelected(Gradient data) {
        if (stickerView != null && (stickerView.getCurrentSticker() instanceof ImageSticker)) {
            ImageSticker shapeSticker = (ImageSticker) stickerView.getCurrentSticker();
            StickerEditor.setGradient(stickerView, data.createShader(shapeSticker.getWidth(), shapeSticker.getHeight()));
        } else {
            AppUtils.showToast(hostActivity, this.getString(R.string.please_select_shape));
        }
    }


    /**
     * Only a selected ImageSticker, a shape, is recolored; anything else gets a toast.
     */
    @Override
    public void onShapeColorSelected(int color) {
        if (stickerView != null && (stickerView.getCurrentSticker() instanceof ImageSticker)) {
            StickerEditor.setColor(stickerView, color);
        } else {
            AppUtils.showToast(hostActivity, this.getString(R.string.please_select_shape));
        }
    }

    /**
     * Only a selected DrawableSticker, a logo, is recolored; anything else gets a toast.
     */
    @Override
    public void onLogoColorSelected(int color) {
        if (stickerView != null && (stickerView.getCurrentSticker() instanceof DrawableSticker)) {
            StickerEditor.setColor(stickerView, color);
        } else {
            AppUtils.showToast(hostActivity, this.getString(R.string.please_select_logo));
        }
    }

    /**
     * There is no type check here; the color goes to StickerEditor for whatever sticker is
     * current.
     */
    @Override
    public void onTextColorSelected(int color) {
        StickerEditor.setTextColorOfCurrent(stickerView, color);
    }


    /**
     * Target 1 colors the selected text with a shader sized to its width and text height. Any
     * other target paints the canvas background with a GradientBackgroundDrawable, which leaves
     * backgroundApplied unchanged.
     */
    @Override
    public void onGradientSelected(Gradient data, int target) {
        if (target == 1) {
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                if (textSticker != null) {
                    StickerEditor.setTextShader(stickerView, data.createShader(textSticker.getWidth(), (int) textSticker.getTextHeight()));
                }
            } else {
                AppUtils.showToast(hostActivity, getString(R.string.please_select_text));
            }
        } else {
            editorView.getStickerView().setBackground(new GradientBackgroundDrawable(data));
        }

    }

    /**
     * The typeface is created from the given file path, and StickerEditor receives both the
     * typeface and the path.
     */
    @Override
    public void onFontSelected(String fontPath, int position) {
        if (stickerView != null && (stickerView.getCurrentSticker() instanceof TextSticker)) {
            Typeface typeface = Typeface.createFromFile(fontPath);
            StickerEditor.setFont(stickerView, typeface, fontPath);
        } else {
            AppUtils.showToast(hostActivity, this.getString(R.string.please_select_text));
        }
    }

    /**
     * The background changes only when Glide delivers the bitmap; on success backgroundApplied is
     * set and the reset icon is activated. Template image backgrounds, the images strip and intent
     * paths all come through here.
     */
    @Override
    public void onBackgroundImageSelected(String path) {
        GlideApp.with(hostActivity).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                backgroundApplied = true;
                resetIcon.setTag("resettrue");
                resetIcon.setColorFilter(Color.parseColor("#4d5c61"));
                editorView.getStickerView().setBackground(new BitmapDrawable(getResources(), bitmap));

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });

    }

    /**
     * A color of 0 removes the background drawable. backgroundApplied is set in both cases, and
     * the reset icon is not touched here.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        backgroundApplied = true;
        editorView.getStickerView().setBackground(color == 0 ? null : new ColorDrawable(color));
    }

    @Override
    public void onShapeSelected(String imagePath) {
        addShapeImage(imagePath);
    }



    /**
     * Hides every tool panel, then shows the one named by panelName. Position tells apart callers
     * that share a name: "Color" shows the text color panel for 3, background color for 13, shape
     * color for 19 and logo color for 22. Names and positions not listed leave all panels hidden.
     * The main bar and the four strips are left alone; showPanel manages those.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onToolSelected(String panelName, int position) {

        fontLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        sizeLayout.setVisibility(View.GONE);
        rotateLayout.setVisibility(View.GONE);
        curveTextLayout.setVisibility(View.GONE);
        spacingTextLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        logoOpacityLayout.setVisibility(View.GONE);
        logoRotationLayout.setVisibility(View.GONE);
        logoHorizontalLayout.setVisibility(View.GONE);
        logoVerticalLayout.setVisibility(View.GONE);
        shadowTextLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        importsLayout.setVisibility(View.GONE);
        backgroundColorLayout.setVisibility(View.GONE);
        backgroundGradientLayout.setVisibility(View.GONE);
        backgroundImagesLayout.setVisibility(View.GONE);
        shapeColorLayout.setVisibility(View.GONE);
        logoColorLayout.setVisibility(View.GONE);
        shapeSizeLayout.setVisibility(View.GONE);
        logoSizeLayout.setVisibility(View.GONE);
        shapeGradientLayout.setVisibility(View.GONE);
        shapeRotateLayout.setVisibility(View.GONE);
        shapeImagesLayout.setVisibility(View.GONE);
        editingLayout.setVisibility(View.GONE);

        switch (panelName) {
            case "Control":
                // -11 only shows the font panel. -22 first adds a new text sticker, then shows the
                // fonts and highlights strip item 2.
                if (position == -11) {

                    fontLayout.setVisibility(View.VISIBLE);
                } else if (position == -22) {
                    // AppUtils.loading is cleared before a new text sticker is added, and "Edit"
                    // sets it before the current text is edited.
                    AppUtils.loading = false;
                    editorView.getStickerView().addTextSticker();
                    fontLayout.setVisibility(View.VISIBLE);


                    if (textAdapter != null) {
                        textAdapter.selectedPosition = 2;
                        textAdapter.notifyDataSetChanged();
                        textRecycler.scrollToPosition(0);
                    }

                }
                else if (position == 1) {

                    // Position 1 under "Control" shows the general editing panel.
                    editingLayout.setVisibility(View.VISIBLE);

                }
                break;
            case "Add Text":
                if (position == -11) {

                    fontLayout.setVisibility(View.VISIBLE);
                } else if (position == -22) {
                    AppUtils.loading = false;
                    editorView.getStickerView().addTextSticker();
                    fontLayout.setVisibility(View.VISIBLE);


                    if (textAdapter != null) {
                        textAdapter.selectedPosition = 2;
                        textAdapter.notifyDataSetChanged();
                        textRecycler.scrollToPosition(0);
                    }

                } else if (position == 1) {
                    // Position 1 under "Add Text" adds a text sticker and shows the fonts without
                    // changing the strip's selection.
                    AppUtils.loading = false;
                    editorView.getStickerView().addTextSticker();
                    fontLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "Add Shape":
                // When the shown list starts with a placeholder, loadShapes retries the fetch; the
                // shape strip is then reset to item 0.
                shapeImagesLayout.setVisibility(View.VISIBLE);
                if (shapeImagesAdapter != null) {
                    if (shapeImagesAdapter.items.get(0).id.equals("-1")) {
                        loadShapes();
                    }
                }

                if (shapeAdapter != null) {
                    shapeAdapter.selectedPosition = 0;
                    shapeAdapter.notifyDataSetChanged();
                    shapeRecycler.scrollToPosition(0);
                }


                break;
            case "Edit":
                // Editing applies only to a selected TextSticker; otherwise a toast asks for a
                // text.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    AppUtils.loading = true;
                    editorView.editCurrentText();
                } else {
                    AppUtils.showToast(hostActivity, getString(R.string.please_select_text));
                }
                break;
            case "Font":
                fontLayout.setVisibility(View.VISIBLE);
                break;
            case "Size":
                // Position 17 opens the shape size panel and 24 the logo size panel; text size
                // uses "Text Size".
                if (position == 17) {
                    shapeSizeLayout.setVisibility(View.VISIBLE);
                } else if (position == 24) {
                    logoSizeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "Rotate":
                // Position 5 opens text rotation; any other position opens shape rotation.
                if (position == 5) {
                    rotateLayout.setVisibility(View.VISIBLE);
                } else {
                    shapeRotateLayout.setVisibility(View.VISIBLE);
                }
                break;

            case "Color":
                if (position == 3) {
                    colorLayout.setVisibility(View.VISIBLE);
                } else if (position == 13) {
                    backgroundColorLayout.setVisibility(View.VISIBLE);
                }
                else if (position == 19) {
                    shapeColorLayout.setVisibility(View.VISIBLE);
                }
                else if (position == 22) {
                    logoColorLayout.setVisibility(View.VISIBLE);                }
                break;
            case "Curve":
                curveTextLayout.setVisibility(View.VISIBLE);
                break;
            case "Spacing":
                spacingTextLayout.setVisibility(View.VISIBLE);
                break;
            case "Opacity":
                // Position 8 opens text opacity; any other position opens logo opacity.
                if (position == 8) {
                    opacityLayout.setVisibility(View.VISIBLE);
                } else {
                    logoOpacityLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "Rotation":
                logoRotationLayout.setVisibility(View.VISIBLE);
                break;
            case "Horizontal":
                logoHorizontalLayout.setVisibility(View.VISIBLE);
                break;
            case "Vertical":
                logoVerticalLayout.setVisibility(View.VISIBLE);
                break;
            case "Shadow":
                shadowTextLayout.setVisibility(View.VISIBLE);
                break;
            case "Style":
                styleLayout.setVisibility(View.VISIBLE);
                break;
            case "Import":
                importsLayout.setVisibility(View.VISIBLE);
                break;
            case "Images":
                backgroundImagesLayout.setVisibility(View.VISIBLE);
                // Same placeholder retry as for shapes; the background strip then highlights item
                // 1.
                if (backgroundImagesAdapter != null) {
                    if (backgroundImagesAdapter.items.get(0).id.equals("-1")) {
                        loadBackgroundImages();
                    }
                }

                if (backgroundAdapter != null) {
                    backgroundAdapter.selectedPosition = 1;
                    backgroundAdapter.notifyDataSetChanged();
                    backgroundRecycler.scrollToPosition(0);
                }
                break;
            case "Transparent":
                // Removes the canvas background and clears backgroundApplied first, so
                // setResetState(false), which runs when there are no stickers, is not blocked by
                // the flag. The images adapter's selection is cleared with -1.
                editorView.getStickerView().setBackgroundResource(0);
                backgroundApplied = false;
                if (stickerView.getStickerCount() == 0) {
                    setResetState(false);
                }
                if (backgroundImagesAdapter != null) {
                    backgroundImagesAdapter.selectedPosition = -1;
                    backgroundImagesAdapter.notifyDataSetChanged();
                    backgroundImagesRecycler.scrollToPosition(0);
                }


                break;

            case "Gradient":
                // 14 and 15 both open the background gradient panel after setting
                // GradientsAdapter's static gradientType to 0 or 1; 18 opens the shape gradient
                // panel.
                if (position == 14 || position == 15) {
                    if (position == 14) {
                        GradientsAdapter.gradientType = 0;
                    } else {
                        GradientsAdapter.gradientType = 1;
                    }
                    backgroundGradientLayout.setVisibility(View.VISIBLE);
                } else if (position == 18) {
                    shapeGradientLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "Text Size":
                sizeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Operation codes: 20 rotates to value; 21 sets the x translation to value, keeping y; 22 sets
     * y, keeping x; 23 scales to value / 10. Other codes do nothing. With no selection,
     * showSelectFirst is called instead.
     */
    public void applyStickerValue(int operation, float value) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null) {
            switch (operation) {
                case 20:
                    stickerView.rotateSticker(currentSticker, value);
                    break;
                case 21:
                    // The current y is read from the sticker's matrix, so only x moves.
                    stickerView.moveStickerTo(currentSticker, value, currentSticker.getMatrixValue(currentSticker.getMatrix(), Matrix.MTRANS_Y));
                    break;
                case 22:
                    stickerView.moveStickerTo(currentSticker, currentSticker.getMatrixValue(currentSticker.getMatrix(), Matrix.MTRANS_X), value);
                    break;
                case 23:
                    stickerView.zoomSticker(currentSticker, value / 10.0F);
                    break;
                default:
                    break;
            }
        } else {
            stickerView.showSelectFirst();
        }
    }

    /**
     * Operation codes: 1 line spacing, 2 letter spacing, 3 shadow opacity, 8 curve down, 18 curve
     * up, 19 shadow blur. A non-text selection makes the cast throw and the method returns
     * silently. No selection calls showSelectFirst.
     */
    public void applyTextValue(int operation, float value) {
        TextSticker textSticker;
        try {
            // A null current sticker casts without error and reaches showSelectFirst below.
            textSticker = (TextSticker) stickerView.getCurrentSticker();
        } catch (ClassCastException e) {
            return;
        }
        if (textSticker != null) {
            switch (operation) {
                case 1:
                    StickerEditor.setLineSpacingExtra(stickerView, value);
                    break;
                case 2:
                    StickerEditor.setLetterSpacingOfCurrent(stickerView, value);
                    break;
                case 3:
                    StickerEditor.setShadowOpacity(stickerView, (int) value);
                    break;
                case 8:
                    StickerEditor.setCurveDown(stickerView, (int) value);
                    break;
                case 18:
                    // Curve up keeps the sticker's current curve start and passes the bar value
                    // with true.
                    StickerEditor.setCurve(stickerView, true, textSticker.getCurveStart(), value);
                    break;
                case 19:
                    // Only the radius changes; dx, dy and color are taken from the current shadow.
                    textSticker.applyShadow(textSticker.getShadow().getDx(), textSticker.getShadow().getDy(), value,
                            textSticker.getShadowColor());
                    stickerView.invalidate();
                    break;
                default:
                    break;
            }
        } else {
            stickerView.showSelectFirst();
        }
    }

    /**
     * Back first leaves any open tool strip and returns to the main bar, the Save state and no
     * selection. With no strip open, a design with stickers asks before leaving, and an empty
     * design finishes. A background alone does not count as a design here.
     */
    @Override
    public void onBackPressed() {

        if (textRecycler.getVisibility()==View.VISIBLE||backgroundRecycler.getVisibility()==View.VISIBLE||shapeRecycler.getVisibility()==View.VISIBLE||logoRecycler.getVisibility()==View.VISIBLE){
            setSaveState("Save");
            showPanel(1);
            editorView.stickerView.setHandlingSticker(null);
        }
        else if(stickerView.getStickerCount()>0){
            showUnsavedDialog();
        }
        else {
            finish();
        }

    }

    /**
     * Builds the leave-without-saving dialog around one inflated view that is kept across calls.
     * Leave dismisses and finishes; stay only dismisses. Back can cancel the dialog, but a touch
     * outside it cannot.
     */
    public void showUnsavedDialog() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            if (unsavedDialogView == null) {
                unsavedDialogView = LayoutInflater.from(this).inflate(R.layout.withoutsavedialog, null);
            }

            // A view can have only one parent, so the reused view is detached from the previous
            // dialog before setView.
            if (unsavedDialogView.getParent() != null) {
                ((ViewGroup) unsavedDialogView.getParent()).removeAllViews();
            }

            TextView leavePage = unsavedDialogView.findViewById(R.id.txtLeavePage);
            TextView stay = unsavedDialogView.findViewById(R.id.txtNotNow);

            leavePage.setOnClickListener(this::onLeavePageClick);
            stay.setOnClickListener(this::onStayClick);


            builder.setView(unsavedDialogView);
            unsavedDialog = builder.create();
            unsavedDialog.setCancelable(true);
            unsavedDialog.setCanceledOnTouchOutside(false);

            if (unsavedDialog.getWindow() != null) {
                unsavedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            unsavedDialog.show();
        } catch (Exception e) {

        }

    }

    private void onLeavePageClick(View view) {
        unsavedDialog.dismiss();
        finish();
    }

    private void onStayClick(View view) {
        unsavedDialog.dismiss();

    }

    /**
     * Resets the bottom area: it hides every panel and the four strips and shows the main bar,
     * then for panel 2, 3 or 4 swaps the main bar for the text, background or shape strip. Any
     * other number, such as 1, leaves only the main bar. No panel number shows the logo strip;
     * addLogoImage and onStickerClicked show it directly.
     */
    public final void showPanel(int panel) {

        fontLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        sizeLayout.setVisibility(View.GONE);
        rotateLayout.setVisibility(View.GONE);
        curveTextLayout.setVisibility(View.GONE);
        mainEditingLayout.setVisibility(View.VISIBLE);
        textRecycler.setVisibility(View.GONE);
        backgroundRecycler.setVisibility(View.GONE);
        spacingTextLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        logoOpacityLayout.setVisibility(View.GONE);
        logoRotationLayout.setVisibility(View.GONE);
        logoHorizontalLayout.setVisibility(View.GONE);

        logoVerticalLayout.setVisibility(View.GONE);
        shadowTextLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        importsLayout.setVisibility(View.GONE);

        backgroundColorLayout.setVisibility(View.GONE);
        backgroundGradientLayout.setVisibility(View.GONE);
        backgroundImagesLayout.setVisibility(View.GONE);

        shapeRecycler.setVisibility(View.GONE);
        logoRecycler.setVisibility(View.GONE);

        shapeColorLayout.setVisibility(View.GONE);
        logoColorLayout.setVisibility(View.GONE);

        shapeSizeLayout.setVisibility(View.GONE);
        logoSizeLayout.setVisibility(View.GONE);
        shapeGradientLayout.setVisibility(View.GONE);
        shapeRotateLayout.setVisibility(View.GONE);
        shapeImagesLayout.setVisibility(View.GONE);
        shapeImagesLayout.setVisibility(View.GONE);

        editingLayout.setVisibility(View.GONE);


        switch (panel) {
            default:
                break;
            case 2:
                mainEditingLayout.setVisibility(View.GONE);
                textRecycler.setVisibility(View.VISIBLE);
                break;

            case 3:
                mainEditingLayout.setVisibility(View.GONE);
                backgroundRecycler.setVisibility(View.VISIBLE);
                break;
            case 4:
                mainEditingLayout.setVisibility(View.GONE);
                shapeRecycler.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens the format dialog. saveFormat is reset and both radio buttons unchecked each time, so
     * every save needs a fresh choice; the view is reused and detached from its old parent as in
     * showUnsavedDialog.
     */
    @SuppressLint("InflateParams")
    public void showSaveLogoDialog(){
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            if (saveLogoDialogView == null) {
                saveLogoDialogView = LayoutInflater.from(this).inflate(R.layout.savelogodialog, null);
            }

            if (saveLogoDialogView.getParent() != null) {
                ((ViewGroup) saveLogoDialogView.getParent()).removeAllViews();
            }
            saveFormat = "Not Selected";

            Button cancel = saveLogoDialogView.findViewById(R.id.buttonCancel);
            Button saveLogo = saveLogoDialogView.findViewById(R.id.buttonSaveLogo);
            RadioButton saveAsPng = saveLogoDialogView.findViewById(R.id.icon_save_png);
            RadioButton saveAsJpg = saveLogoDialogView.findViewById(R.id.icon_save_jpg);

            saveAsPng.setChecked(false);
            saveAsJpg.setChecked(false);

            cancel.setOnClickListener(this::onCancelSaveClick);
            saveAsPng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFormat = "PNG";
                }
            });
            saveAsJpg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFormat = "JPG";
                }
            });
            saveLogo.setOnClickListener(this::onConfirmSaveClick);

            builder.setView(saveLogoDialogView);
            saveLogoDialog = builder.create();
            saveLogoDialog.setCancelable(true);
            saveLogoDialog.setCanceledOnTouchOutside(false);

            if (saveLogoDialog.getWindow() != null) {
                saveLogoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            saveLogoDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Detaches the shared view before dismissing, so the next opening can attach it again.
     */
    private void onCancelSaveClick(View view) {
        ((ViewGroup) saveLogoDialogView.getParent()).removeAllViews();
        saveLogoDialog.dismiss();
    }

    /**
     * Checks in order that a format was chosen, that the design has a sticker or a background, and
     * that storage access is available. If all three pass, the dialog closes and
     * InterstitialAdManager calls onSaveReady. Without permission the dialog closes and
     * permissions are requested with code 123, which onRequestPermissionsResult answers. An empty
     * design gets a toast.
     */
    private void onConfirmSaveClick(View view) {

        if (saveFormat.equals("Not Selected")) {
            AppUtils.showToast(hostActivity, getString(R.string.select_type_first));
        } else {

            if (stickerView.getStickerCount() > 0 || backgroundApplied) {
                // From API 30 the storage permission check is skipped and saving goes straight
                // through InterstitialAdManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || EasyPermissions.hasPermissions(EditingLogoActivity.this, storagePermissions)) {
                    // The dialog is dismissed only while the activity is not finishing.
                    if (!hostActivity.isFinishing()) {
                        if (saveLogoDialog != null) {
                            saveLogoDialog.dismiss();
                        }
                    }
                    InterstitialAdManager.getInstance().showAd(hostActivity, ready -> onSaveReady(ready));
                } else {
                    if (!hostActivity.isFinishing()) {
                        if (saveLogoDialog != null) {
                            saveLogoDialog.dismiss();
                        }
                    }
                    EasyPermissions.requestPermissions(EditingLogoActivity.this, "We need permissions because this feature can't work without permission", 123, storagePermissions);
                }
            } else {
                if (!hostActivity.isFinishing()) {
                    if (saveLogoDialog != null) {
                        saveLogoDialog.dismiss();
                    }
                }
                AppUtils.showToast(hostActivity, getString(R.string.design_your_logo));
            }
        }
    }

    /**
     * The ready flag is not consulted; the save runs whenever InterstitialAdManager calls back. The file
     * name uses the app folder name with spaces removed, so "Logo Maker" becomes "LogoMaker". The
     * activity finishes after opening the saved-work screen; when no file can be made there, a
     * toast says so and the editor stays.
     */
    private void onSaveReady(boolean ready) {
        File file = AppUtils.createImageFile(hostActivity, getString(R.string.app_folder_name).replace(" ", ""), saveFormat);
        if (file == null) {
            AppUtils.showToast(hostActivity, getString(R.string.somethingwentwrong));
            return;
        }
        // Writes the image at quality 100 in the chosen format, then records the draft with the
        // file's path.
        editorView.saveImage(file, saveFormat, 100);
        recordDesign(file.getPath());
        startActivity(new Intent(this, SavedMyWorkActivity.class));
        finish();
    }

    /**
     * Called once permission is granted; it saves exactly as onSaveReady does.
     */
    private void onSaveReadyAfterPermission(boolean ready) {
        onSaveReady(ready);
    }

    /**
     * Records a saved design where My Work reads it: the prefs SavedMyWorkActivity opens the editor
     * from, and a Draft row with the saved file as its thumbnail, inserted off the main thread.
     */
    private void recordDesign(String imagePath) {
        // An absent unique_id extra is stored as an empty string in both the prefs and the draft.
        String uniqueId = getIntent().getStringExtra("unique_id") == null ? "" : getIntent().getStringExtra("unique_id");
        boolean fromTemplateNew = getIntent().getBooleanExtra("isFromTemplateNew", false);
        String value = template == null ? "" : new Gson().toJson(template);
        PrefsStore preferences = new PrefsStore(this);
        preferences.setStringPref("prefid", uniqueId);
        preferences.setStringPref("prefvalue", value);
        preferences.setFragValue(fromTemplateNew);
        Draft draft = new Draft();
        draft.setUniqueId(uniqueId);
        draft.setValue(value);
        draft.setImagePath(imagePath);
        draft.setFromTemplateNew(fromTemplateNew);
        DraftDao dao = LogoDatabase.getInstance(this).draftDao();
        // Room rejects queries on the main thread by default, so the insert runs on AsyncTask's
        // background executor; the dao itself is obtained on the calling thread.
        AsyncTask.execute(() -> dao.insert(draft));
    }

    /**
     * Only a permanently denied permission leads to the app settings dialog; other denials do
     * nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * A grant is handled in onRequestPermissionsResult, which starts the save.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied before the
        // request-code check below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the save request (123) saves, once, through onSaveReadyAfterPermission. It checks
        // only the first result.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            InterstitialAdManager.getInstance().showAd(hostActivity, ready -> onSaveReadyAfterPermission(ready));

            setResult(RESULT_OK, new Intent());
        }
    }

    /**
     * Handles the gallery (5) and camera (192) pickers and the cropper. Both pickers send their
     * image to a square crop, and the crop result becomes the canvas background. Exceptions in the
     * crop and camera paths are swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {

            Uri uri = data.getData();

            // An aspect ratio of 512:512 is 1:1, so every crop is square.
            CropImage.activity(uri)
                    .setAspectRatio(512, 512)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this);

        } else {


            try {

                // A cancelled crop, or a result with no uri, leaves the background unchanged.
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    CropImageView.CropResult result = CropImage.getActivityResult(data);

                    if (resultCode == RESULT_OK) {
                        if (result != null) {
                            if (result.getUri() != null) {
                                backgroundApplied = true;
                                // A throwaway ImageView decodes the uri into a Drawable, which
                                // becomes the background.
                                ImageView imageView = new ImageView(hostActivity);
                                imageView.setImageURI(result.getUri());

                                editorView.getStickerView().setBackground(imageView.getDrawable());
                            }


                        }

                    }


                } else if (resultCode == RESULT_OK && requestCode == 192 && data != null) {

                    // Without an output uri, the camera returns a small bitmap in the "data"
                    // extra. It is written to MediaStore so that the cropper can read it by uri.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    CropImage.activity(saveBitmapToUri(hostActivity, photo))
                            .setAspectRatio(512, 512)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);

                }


            } catch (Exception e) {
            }

        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore images collection and returns its content uri.
     * insertImage returns null on failure, and Uri.parse(null) then throws, which the catch in
     * onActivityResult absorbs.
     */
    public Uri saveBitmapToUri(Context inContext, Bitmap inImage) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);

    }

    /**
     * Adds the logo chosen in LogoActivity; a cancelled result changes nothing.
     */
    private void onLogoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            addLogoImage(result.getData().getStringExtra("logoImagePath"));
        }
    }

    /**
     * A template picked while the editor is empty, with no background and no stickers, replaces it
     * at once; otherwise showApplyTemplateDialog asks first.
     */
    private void onTemplateResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            if (data.getBooleanExtra("isFromTemplateNew", false)) {
                if (!backgroundApplied && stickerView.getStickerCount() <= 0) {
                    replaceWithTemplate(data.getStringExtra("unique_id"));
                } else {
                    showApplyTemplateDialog(data.getStringExtra("unique_id"));
                }
            }
        }
    }

    /**
     * Adds the shape chosen in ShapeCategoryActivity through addShapeImage; a cancelled result
     * changes nothing.
     */
    private void onShapesResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            addShapeImage(result.getData().getStringExtra("shapesImagePath"));
        }
    }

    /**
     * CreateNewest reports one of four choices. A color defaults to white when none is sent; a
     * gallery uri is decoded into the background; an empty choice clears the drawable but leaves
     * backgroundApplied unchanged; any other result is an image path loaded through
     * onBackgroundImageSelected.
     */
    private void onBackgroundResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent data = result.getData();

            if (data.getBooleanExtra("isColor", false)) {
                onBackgroundColorSelected(data.getIntExtra("Color", Color.parseColor("#ffffff")));

            } else if (data.getBooleanExtra("isGallery", false)) {
                backgroundApplied = true;
                ImageView imageView = new ImageView(hostActivity);
                imageView.setImageURI(Uri.parse(data.getStringExtra("Gallery")));
                editorView.getStickerView().setBackground(imageView.getDrawable());
            } else if (data.getBooleanExtra("isEmpty", false)) {
                editorView.getStickerView().setBackgroundResource(0);
            } else {

                onBackgroundImageSelected(data.getStringExtra("ImagePath"));
            }

        }
    }

    /**
     * Runs on every boolSignal value, whatever it is, and does what back does when a strip is
     * open: Save state, main bar, no selection.
     */
    private void onEditorReset(Boolean value) {
        try {
            setSaveState("Save");
            showPanel(1);
            editorView.stickerView.setHandlingSticker(null);
        } catch (Exception e) {

        }
    }

    /**
     * Resets the editor and shows "00" on the layer label with a pulse. backgroundApplied is
     * cleared before updateActionIcons, so its setResetState(false) is not blocked.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        editorView.resetEditor();
        editorView.layersLabelView.setSecondaryText("00");
        editorView.layersLabelView.startAnimation(editorView.createPulseAnimation(3, 1000L));
        backgroundApplied = false;
        updateActionIcons();
    }

    /**
     * Clears the canvas first, so the fetched template lands on an empty design; templateReady is
     * set so applyLoadedTemplate proceeds when the response arrives.
     */
    public final void replaceWithTemplate(String id) {
        editorView.resetEditor();
        templateReady = true;
        fetchTemplate(id);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the observer registered with observeForever; otherwise the shared LiveData would
     * keep calling into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        AppUtils.boolSignal.removeObserver(resetObserver);
        super.onDestroy();
    }

    /**
     * Moves the text size bar by one and rescales the current sticker. SeekBar.setProgress clamps
     * to the bar's range and notifies the change listener, which already applies code 23, so the
     * explicit call repeats the same zoom. From progress 15, Plus gives 16 and a zoom of 1.6. Any
     * other direction does nothing.
     */
    public final void stepTextSize(String direction) {
        switch (direction) {
            case "Plus":

                textSizeSeekBar.setProgress(textSizeSeekBar.getProgress() + 1);
                applyStickerValue(23,textSizeSeekBar.getProgress());
                break;
            case "Minus":
                textSizeSeekBar.setProgress(textSizeSeekBar.getProgress() - 1);
                applyStickerValue(23,textSizeSeekBar.getProgress());
                break;
            default:
        }
    }

    /**
     * Same as stepTextSize, for the shape size bar.
     */
    public final void stepShapeSize(String direction) {
        switch (direction) {
            case "Plus":

                shapeSizeSeekBar.setProgress(shapeSizeSeekBar.getProgress() + 1);
                applyStickerValue(23,shapeSizeSeekBar.getProgress());
                break;
            case "Minus":
                shapeSizeSeekBar.setProgress(shapeSizeSeekBar.getProgress() - 1);
                applyStickerValue(23,shapeSizeSeekBar.getProgress());
                break;
            default:
        }
    }


    /**
     * Same as stepTextSize, for the logo size bar.
     */
    public final void stepLogoSize(String direction) {
        switch (direction) {
            case "Plus":

                logoSizeSeekBar.setProgress(logoSizeSeekBar.getProgress() + 1);
                applyStickerValue(23,logoSizeSeekBar.getProgress());
                break;
            case "Minus":
                logoSizeSeekBar.setProgress(logoSizeSeekBar.getProgress() - 1);
                applyStickerValue(23,logoSizeSeekBar.getProgress());
                break;
            default:
        }
    }



    /**
     * With no stickers this only shows a toast. In the Save state it deselects the current
     * sticker; in the Tick state it acts as back, closing the open strip, and dims the copy icon.
     */
    private void onSaveChangesClick(View view) {

        if(stickerView.getStickerCount() == 0){
            AppUtils.showToast(hostActivity, this.getString(R.string.design_your_logo));
        } else {
            if(saveChangesIcon.getTag().equals("Save")){
                editorView.stickerView.setHandlingSticker(null);
            } else {
                onBackPressed();
                if (copyIcon != null) {
                    copyIcon.setColorFilter(Color.parseColor("#C8C4C4"));
                }
            }
        }
    }


    private void onEditTextClick(View view) {
        onToolSelected("Edit", 21);
    }

    private void onCloseControlsClick(View view) {
        showPanel(1);
    }

    private void onCheckControlsClick(View view) {
        showPanel(1);
    }

    private void onCloseFontClick(View view) {
        showPanel(1);
    }

    private void onCheckFontClick(View view) {
        showPanel(1);
    }

    private void onCloseTextColorClick(View view) {
        showPanel(1);
    }

    private void onCheckTextColorClick(View view) {
        showPanel(1);
    }

    private void onCloseGradientClick(View view) {
        showPanel(1);
    }

    private void onCheckGradientClick(View view) {
        showPanel(1);
    }

    private void onCloseFontLayoutClick(View view) {
        showPanel(1);
    }

    private void onCheckAlignClick(View view) {
        showPanel(1);
    }


    private void onCloseSpacingClick(View view) {
        showPanel(1);
    }

    private void onCheckSpacingClick(View view) {
        showPanel(1);
    }

    private void onCloseCurveClick(View view) {
        showPanel(1);
    }

    private void onCheckCurveClick(View view) {
        showPanel(1);
    }

    private void onCloseTextOpacityClick(View view) {
        showPanel(1);
    }

    private void onCheckTextOpacityClick(View view) {
        showPanel(1);
    }

    private void onCloseShadowClick(View view) {
        showPanel(1);
    }

    private void onCheckShadowClick(View view) {
        showPanel(1);
    }

    private void onCloseShapeSizeClick(View view) {
        showPanel(1);
    }

    private void onCheckShapeSizeClick(View view) {
        showPanel(1);
    }

    private void onCrossShapeSizeClick(View view) {
        showPanel(1);
    }

    private void onCheckShapeGradientClick(View view) {
        showPanel(1);
    }

    private void onCloseRotateShapeClick(View view) {
        showPanel(1);
    }

    private void onCheckRotateShapeClick(View view) {
        showPanel(1);
    }

    private void onCheckShapeColorClick(View view) {
        showPanel(1);
    }

    private void onCloseShapeColorClick(View view) {
        showPanel(1);
    }


    private void onCloseLogoSizeClick(View view) {
        showPanel(1);
    }


    private void onCheckLogoSizeClick(View view) {
        showPanel(1);
    }

    private void onCloseLogoOpacityClick(View view) {
        showPanel(1);
    }

    private void onCheckLogoOpacityClick(View view) {
        showPanel(1);
    }

    private void onCheckLogoRotationClick(View view) {
        showPanel(1);
    }

    private void onCloseLogoRotationClick(View view) {
        showPanel(1);
    }

    private void onCloseLogoHorizontalClick(View view) {
        showPanel(1);
    }

    private void onCheckLogoHorizontalClick(View view) {
        showPanel(1);
    }

    private void onCheckLogoVerticalClick(View view) {
        showPanel(1);
    }

    private void onCloseLogoVerticalClick(View view) {
        showPanel(1);
    }

    private void onCloseRotateTextClick(View view) {
        showPanel(1);
    }

    private void onCheckRotateTextClick(View view) {
        showPanel(1);
    }

    private void onCloseShapeColorRecyclerClick(View view) {
        showPanel(1);
    }

    private void onCheckShapeColorRecyclerClick(View view) {
        showPanel(1);
    }

    private void onCloseTextSizeClick(View view) {
        showPanel(1);
    }

    private void onCheckTextSizeClick(View view) {
        showPanel(1);
    }


    private void onCloseSelectShapeClick(View view) {
        showPanel(1);
    }

    private void onCheckSelectShapeClick(View view) {
        showPanel(1);
    }

    /**
     * Both reward dialog buttons only dismiss the dialog.
     */
    private void onRewardCancelClick(View view) {
        rewardAdDialog.dismiss();
    }

    private void onRewardShowClick(View view) {

        rewardAdDialog.dismiss();

    }


    /**
     * Finds the watermark label and wires its click to onWatermarkClick.
     */
    public final void setupWatermark() {
        watermarkText = findViewById(R.id.water_mark_text_id);
        watermarkText.setOnClickListener(this::onWatermarkClick);
    }

    /**
     * The reward dialog opens only when there is at least one sticker.
     */
    private void onWatermarkClick(View view) {

        if(stickerView.getStickerCount() == 0) {
            AppUtils.showToast(hostActivity, "Create your Logo First");
        } else {
            showRewardAdDialog();
        }
    }


    /**
     * Does nothing while the dialog is already showing. Otherwise it rebuilds the dialog around
     * the reused view, detached from its old parent first; back cancels it, but a touch outside
     * does not.
     */
    public final void showRewardAdDialog() {

        if (rewardAdDialog != null && rewardAdDialog.isShowing()) return;
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            if (rewardAdDialogView == null) {
                rewardAdDialogView = LayoutInflater.from(this).inflate(R.layout.reward_ad_dialog, null);
            }
            if (rewardAdDialogView.getParent() != null) {
                ((ViewGroup) rewardAdDialogView.getParent()).removeAllViews();
            }

            Button dialogButtonNo = rewardAdDialogView.findViewById(R.id.buttonNo);
            Button buttonShow = rewardAdDialogView.findViewById(R.id.show_rewarded_btn_id);
            dialogButtonNo.setOnClickListener(this::onRewardCancelClick);
            buttonShow.setOnClickListener(this::onRewardShowClick);


            builder.setView(rewardAdDialogView);
            rewardAdDialog = builder.create();
            rewardAdDialog.setCancelable(true);
            rewardAdDialog.setCanceledOnTouchOutside(false);
            if (rewardAdDialog.getWindow() != null) {
                rewardAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            rewardAdDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Toggles the gridlines overlay. The toggle icon gets a multiply tint while the grid shows and
     * no tint otherwise.
     */
    private void onGridlinesToggleClick(View view) {

        if(gridlinesVisible){
            findViewById(R.id.gridlines_view).setVisibility(View.GONE);
            ((ImageView) view).setColorFilter(null);
            gridlinesVisible = false;
        } else {
            gridlinesVisible = true;
            findViewById(R.id.gridlines_view).setVisibility(View.VISIBLE);
            ((ImageView) view).setColorFilter(ContextCompat.getColor(hostActivity, R.color.disabled_tinit), PorterDuff.Mode.MULTIPLY);
        }
    }

    private void onUndoClick(View v) {
        undo();
    }

    private void onRedoClick(View v) {
        redo();
    }

    /**
     * Reapplies the newest undone action. The target is looked up by id among the current
     * stickers; if it is gone, the icon resets and the action stays on redoActions. Otherwise the
     * stored absolute position, rotation or scale for the action's type is applied, and the action
     * moves back to the end of undoActions. With redoActions empty only the icon resets.
     */
    public final void redo() {
        try {
            if (!redoActions.isEmpty()) {

                redoIcon.setImageResource(R.drawable.ic_redo_black);
                StickerAction action = redoActions.get(redoActions.size() - 1);
                List<Sticker> stickers = stickerView.getStickers();

                Sticker s = null;
                for (Sticker sticker : stickers) {
                    if (action.getStickerId() == sticker.getId()) {
                        s = sticker;
                        break;
                    }
                }
                if (s == null) {
                    redoIcon.setImageResource(R.drawable.ic_redo);
                    return;
                }

                switch (action.getType()) {
                    case LOCATION:
                        stickerView.moveStickerTo(s, action.getX(), action.getY());
                        break;
                    case ROTATION:
                        stickerView.rotateSticker(s, action.getRotation());
                        break;
                    case SCALE:
                        stickerView.zoomSticker(s, action.getScale());
                        break;
                    default:
                        break;
                }

                undoActions.add(action);
                redoActions.remove(redoActions.size() - 1);

            } else {

                redoIcon.setImageResource(R.drawable.ic_redo);
            }
        } catch (Exception e) {
            redoIcon.setImageResource(R.drawable.ic_redo);
        } catch (Error error) {
            redoIcon.setImageResource(R.drawable.ic_redo);
        }
    }
    /**
     * Steps one action back. It takes the sticker id and type of the newest undo entry, moves the
     * newest entry onto redoActions, finds the latest remaining entry for that id, and reapplies
     * that entry's value for the popped type. Example: sticker 7 has a pinned LOCATION a, then a
     * ROTATION b; undo moves b to redo and rotates sticker 7 to a's angle. With undoActions empty,
     * get(size - 1) throws and the catch only resets the icon.
     */
    public final void undo() {

        try {

            undoIcon.setImageResource(R.drawable.ic_undo_black);

            long stickerId = undoActions.get(undoActions.size() - 1).getStickerId();
            StickerAction.ActionType type = undoActions.get(undoActions.size() - 1).getType();

            // Counts this sticker's entries, stopping at two, to tell whether only one is left.
            int countUndo = 0;
            for (StickerAction undoAction : undoActions) {
                if (stickerId == undoAction.getStickerId()) {
                    countUndo++;
                    if (countUndo > 1) {
                        break;
                    }
                }
            }
            // The only action left for this sticker is its initial state, which stays pinned
            if (countUndo <= 1) {
                undoIcon.setImageResource(R.drawable.ic_undo);
                // When every undo entry is a pinned base state there is nothing to undo. Otherwise
                // the sticker's lone entry moves from the end to just after the pinned group and
                // is added to pinnedActions, so it becomes that sticker's base state.
                if (undoActions.size() == pinnedActions.size()) {
                    return;
                } else {
                    StickerAction temp = undoActions.get(undoActions.size() - 1);
                    undoActions.add(pinnedActions.size(), temp);
                    pinnedActions.add(temp);
                    undoActions.remove(undoActions.size() - 1);
                }
            }

            // Moves the current newest entry onto redoActions.
            redoActions.add(undoActions.get(undoActions.size() - 1));
            undoActions.remove(undoActions.size() - 1);

            StickerAction tempAction = null;
            // The loop keeps the last match, which is the sticker's most recent remaining state.
            for (StickerAction undoAction : undoActions) {
                if (stickerId == undoAction.getStickerId()) {
                    tempAction = undoAction;
                }
            }

            List<Sticker> stickers = stickerView.getStickers();
            Sticker s = null;
            for (Sticker sticker : stickers) {

                if (tempAction.getStickerId() == sticker.getId()) {
                    s = sticker;
                    break;
                }
            }
            if (s != null) {
                // The popped entry's type decides which field is restored; position, angle and
                // scale are set to absolute values.
                switch (type) {
                    case LOCATION:
                        stickerView.moveStickerTo(s, tempAction.getX(), tempAction.getY());
                        break;
                    case ROTATION:
                        stickerView.rotateSticker(s, tempAction.getRotation());
                        break;
                    case SCALE:
                        stickerView.zoomSticker(s, tempAction.getScale());
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception e) {

            undoIcon.setImageResource(R.drawable.ic_undo);
        }
        Log.d("debug", pinnedActions.toString());
    }


    /**
     * Takes stickerView from editorView, so editorView must already be assigned, then installs the
     * sticker and editor listeners. The sticker callbacks record undo snapshots, forward add,
     * delete and touch events to editorView's adapter, and switch the bottom area to the strip for
     * the clicked sticker's type.
     */
    public final void setupStickerListeners() {

        stickerView = editorView.getStickerView();

        stickerView.setOnStickerOperationListener(new OnStickerOperationListener() {
            @Override
            public void onStickerRotated(Sticker sticker) {
                // A ROTATION snapshot after each rotation; the rotation seek bars also fire this
                // on release.
                if (sticker != null) {
                    undoActions.add(new StickerAction(sticker.getPosition()[0], sticker.getPosition()[1], sticker.getId(),
                            sticker.getRotationAngle(), sticker.getScaleFactor(), StickerAction.ActionType.ROTATION));
                }
            }


            @Override
            public void onStickerDeleted(Sticker sticker) {
                super.onStickerDeleted(sticker);

                // All entries for the deleted sticker are dropped from the three lists, so undo
                // and redo never look for it.
                if(sticker != null){
                    undoActions.removeIf(action -> action.getStickerId() == sticker.getId());
                    redoActions.removeIf(action -> action.getStickerId() == sticker.getId());
                    pinnedActions.removeIf(action -> action.getStickerId() == sticker.getId());
                }

                editorView.getOnStickerOperationAdapter().onStickerDeleted(sticker);
                // Refreshes the layer, copy and reset icons, which go inactive when the last
                // sticker is removed.
                updateActionIcons();
            }

            @Override
            public void onStickerAdded(Sticker sticker) {
                super.onStickerAdded(sticker);
                editorView.getOnStickerOperationAdapter().onStickerAdded(sticker);
                // A LOCATION snapshot is recorded for an added sticker only after the five-second
                // startup window.
                if (recordMoves && sticker != null) {
                    undoActions.add(new StickerAction(sticker.getPosition()[0], sticker.getPosition()[1], sticker.getId(),
                            sticker.getRotationAngle(), sticker.getScaleFactor(), StickerAction.ActionType.LOCATION));
                }
                // Added text stickers have their emboss and curve-down values re-applied.
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    StickerEditor.applyEmboss(stickerView, textSticker.getEmboss());
                    StickerEditor.setCurveDown(stickerView, textSticker.getCurveDown());
                }

                updateActionIcons();

                if (copyIcon != null) {
                    copyIcon.setColorFilter(Color.BLACK);
                }
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                super.onStickerTouchedDown(sticker);

                editorView.getOnStickerOperationAdapter().onStickerTouchedDown(sticker);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onStickerClicked(Sticker sticker) {
                super.onStickerClicked(sticker);



                // DrawableSticker is checked first: logos open the logo strip with its color
                // panel, text opens the text strip with fonts, and shapes (ImageSticker) open the
                // shape strip and images. Every click ends in the Tick state with the copy icon
                // active.
                if (sticker instanceof DrawableSticker) {
                    showPanel(1);
                    mainEditingLayout.setVisibility(View.GONE);

                    textRecycler.setVisibility(View.GONE);
                    logoRecycler.setVisibility(View.VISIBLE);
                    shapeImagesLayout.setVisibility(View.GONE);
                    onToolSelected("Color", 22);
                    if (logoAdapter != null) {
                        logoAdapter.selectedPosition = 0;
                        logoAdapter.notifyDataSetChanged();
                    }
                } else if (sticker instanceof TextSticker) {
                    showPanel(2);


                    if (textAdapter != null) {
                        textAdapter.selectedPosition = 2;
                        textAdapter.notifyDataSetChanged();
                        textRecycler.scrollToPosition(0);
                    }
                    onToolSelected("Font", -1);
                } else if (sticker instanceof ImageSticker) {

                    showPanel(4);
                    onToolSelected("Add Shape", -1);
                    shapeImagesLayout.setVisibility(View.VISIBLE);


                    if (shapeAdapter != null) {
                        shapeAdapter.selectedPosition = 0;
                        shapeAdapter.notifyDataSetChanged();
                    }
                }

                if (copyIcon != null) {
                    copyIcon.setColorFilter(Color.BLACK);
                }

                setSaveState("Tick");
            }

            @Override
            public void onStickerDragFinished(Sticker s) {
                // Also fired on release by the nudge buttons and by the horizontal and vertical
                // logo bars.
                if (s != null) {
                    undoActions.add(new StickerAction(s.getPosition()[0], s.getPosition()[1], s.getId(),
                            s.getRotationAngle(), s.getScaleFactor(), StickerAction.ActionType.LOCATION));
                }
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                super.onStickerZoomFinished(sticker);
                if (sticker != null) {
                    undoActions.add(new StickerAction(sticker.getPosition()[0], sticker.getPosition()[1], sticker.getId(),
                            sticker.getRotationAngle(), sticker.getScaleFactor(), StickerAction.ActionType.SCALE));
                }
            }
        });

        editorView.setEditorViewListener(new EditorViewListener() {
            @Override
            public void onImageExported(String path, int quality) {
                // Shows the saved toast through ThrottledToast's once-only call.
                ThrottledToast.getInstance().showToastOnce(hostActivity, getString(R.string.logosavesuccessfully));
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onBackgroundTouched(MotionEvent event) {
                // Touching empty canvas closes any open strip and returns to the Save state; the
                // copy icon is dimmed either way.
                if (textRecycler.getVisibility() == View.VISIBLE || backgroundRecycler.getVisibility() == View.VISIBLE || shapeRecycler.getVisibility() == View.VISIBLE || logoRecycler.getVisibility() == View.VISIBLE) {
                    showPanel(1);
                    setSaveState("Save");
                }
                if (copyIcon != null) {
                    copyIcon.setColorFilter(Color.parseColor("#C8C4C4"));
                }
            }

            @Override
            public void onStickerSelected(Sticker sticker) {

            }
        });
    }

    /**
     * Keeps the icons in step with the sticker count. With stickers, layers and reset go active.
     * With none, layers and copy dim, the save icon returns to Save, the main bar shows, reset
     * goes inactive unless a background is applied, and the selection clears. Exceptions are
     * swallowed.
     */
    public final void updateActionIcons(){
        try{
            if(stickerView != null) {
                if(stickerView.getStickerCount() > 0){
                    layerIcon.setColorFilter(ContextCompat.getColor(this, R.color.app_text_color));
                    setResetState(true);
                } else {
                    int colorInactive = Color.parseColor("#C8C4C4");
                    layerIcon.setColorFilter(colorInactive);
                    copyIcon.setColorFilter(colorInactive);
                    setSaveState("Save");
                    showPanel(1);
                    setResetState(false);
                    editorView.stickerView.setHandlingSticker(null);
                }
            }
        }catch (Exception exc){

        }
    }

    /**
     * Sets the save icon's tag for "Save" or "Tick", then picks the image from the tag; any other
     * state keeps the old tag but still refreshes the image.
     */
    public final void setSaveState(String state){
        if(saveChangesIcon != null) {
            switch (state) {
                case "Save":
                    saveChangesIcon.setTag("Save");
                    break;

                case "Tick":
                    saveChangesIcon.setTag("Tick");
                    break;
            }
            if(saveChangesIcon.getTag().equals("Save")){
                saveChangesIcon.setImageResource(R.drawable.icon_logo_save);
            } else {
                saveChangesIcon.setImageResource(R.drawable.icon_save_task);
            }
        }
    }

    /**
     * Activating always sets the tag and the active tint. Deactivating is skipped while
     * backgroundApplied is true, so a background-only design can still be reset.
     */
    public final void setResetState(boolean active) {
        if (active) {
            resetIcon.setTag("resettrue");
            resetIcon.setColorFilter(Color.parseColor("#4d5c61"));
        } else {
            if(backgroundApplied){
                return;
            }
            resetIcon.setTag("resetfalse");
            resetIcon.setColorFilter(Color.parseColor("#C8C4C4"));
        }
    }

    private void onCheckBgColorClick(View view) {
        showPanel(1);
    }

    private void onCloseBgColorClick(View view) {
        showPanel(1);
    }


    private void onSaveLogoClick(View v){
        showSaveLogoDialog();
    }

    private void onCloseImportClick(View view) {
        showPanel(1);
    }

    private void onCheckImportClick(View view) {
        showPanel(1);
    }

    /**
     * Asks whether to replace the current design with the picked template. The dialog is not
     * cancelable, so only its two buttons close it; the view is reused as in the other dialogs.
     */
    @SuppressLint("InflateParams")
    public void showApplyTemplateDialog(String id) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            if (applyTemplateDialogView == null) {
                applyTemplateDialogView = LayoutInflater.from(this).inflate(R.layout.applytemplatedialog, null);
            }

            if (applyTemplateDialogView.getParent() != null) {
                ((ViewGroup) applyTemplateDialogView.getParent()).removeAllViews();
            }

            Button keepEditing = applyTemplateDialogView.findViewById(R.id.buttonkeepediting);
            Button applyTemplate = applyTemplateDialogView.findViewById(R.id.buttonapplytemplate);

            keepEditing.setOnClickListener(this::onKeepEditingClick);
            applyTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onApplyTemplateClick(id, v);
                }
            });

            builder.setView(applyTemplateDialogView);
            applyTemplateDialog = builder.create();
            applyTemplateDialog.setCancelable(false);
            applyTemplateDialog.setCanceledOnTouchOutside(false);

            if (applyTemplateDialog.getWindow() != null) {
                applyTemplateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            applyTemplateDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Applying dismisses the dialog, clears the editor and fetches the template by id.
     */
    private void onApplyTemplateClick(String id, View view) {

        applyTemplateDialog.dismiss();
        replaceWithTemplate(id);
    }

    /**
     * Keeping edits only closes the dialog; the picked template id is not used.
     */
    private void onKeepEditingClick(View view) {
        applyTemplateDialog.dismiss();
    }

}
