/*
 * Hosts the logo editor canvas. The constructor reads boolean options from styled attributes,
 * inflates a layout and binds its children: a sticker layer, a collage of cards, a pixel grid and
 * two corner labels. Sticker events flow through stickerOperationAdapter, which keeps the layers
 * label showing a two-digit sticker count and hides the collage border when a sticker is touched;
 * card touches clear the sticker selection, so the two kinds of selection stay apart. Touches on
 * either layer go to editorViewListener, which also hears of exports, selections and resets.
 * showLayers opens a popup list whose drag helper is shared with both adapter listeners.
 */
package com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.ExtraViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.AttrIds;

import card.TextEditDialog;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.collageview.CollageView;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

import java.io.File;

import jp.shts.android.library.TriangleLabelView;

import events.OnStickerOperationListener;

import listeners.EditorViewListener;
import listeners.StickerAdapterListener;
import listeners.StickerViewListener;

import popup.PopupBuilder;

import sticker.Sticker;
import sticker.StickerItemTouchCallback;
import sticker.StickerLayersAdapter;
import sticker.TextEditInfo;
import sticker.TextSticker;

public class EditorView extends FrameLayout {
    /**
     * Static, so one flag is shared by every EditorView; both save paths set it to false before
     * rendering.
     */
    public static boolean exporting = false;
    public int zeroCounter = 0;
    public String scaleType = "FIT_CENTER";
    public TriangleLabelView bgLabelView;
    public PixelGridView pixelGridView;
    public StickerView stickerView;
    public TriangleLabelView layersLabelView;
    public EditorViewListener editorViewListener;
    public CollageView collageView;
    public boolean cardTouched;
    /**
     * Read once in the constructor and fixed afterwards; cardTouched, also attribute-backed, stays
     * mutable because onCardAdded sets it.
     */
    public final boolean layersLabelHidden, labelClickable, showBorder, snapToGrid,
            drawGrid, lockSticker, hideLayers;
    /**
     * Holds the SystemClock.uptimeMillis of the last recorded touch; both touch listeners compare
     * against it with doubleTapInterval of 200 ms, so a second touch 150 ms later counts as a
     * double tap and one 250 ms later does not.
     */
    public long lastTouchTime;
    public int doubleTapInterval;
    public int selectedLayerIndex = -1;

    public final OnStickerOperationListener stickerOperationAdapter = new OnStickerOperationListener() {

        @Override
        public void onStickerAdded(@NonNull Sticker sticker) {
            Log.d("Hello", "Gotcha");
            // "%02d" pads the count to two digits, so 3 stickers show as "03" and 12 as "12".
            layersLabelView.setSecondaryText(String.format("%02d", stickerView.getStickerCount()));
        }

        @Override
        public void onStickerTouchedDown(@NonNull Sticker sticker) {
            super.onStickerTouchedDown(sticker);
            // Touching a sticker hides the border of the card the collage is handling; the null
            // check covers the case where no card is handled.
            if (collageView.getHandlingCardView() != null) {
                collageView.getHandlingCardView().setShowBorder(false);
            }
        }

        @Override
        public void onStickerDeleted(@NonNull Sticker sticker) {
            super.onStickerDeleted(sticker);
            if (collageView.getHandlingCardView() != null) {
                collageView.getHandlingCardView().setShowBorder(false);
            }
            layersLabelView.setSecondaryText(String.format("%02d", stickerView.getStickerCount()));
            // After a delete the label pulses three times within one second to draw attention to
            // the new count.
            layersLabelView.startAnimation(createPulseAnimation(3, 1000));
        }

        @Override
        public void onStickerZOrderChanged(@NonNull Sticker sticker) {
            super.onStickerZOrderChanged(sticker);
            layersLabelView.setSecondaryText(String.format("%02d", stickerView.getStickerCount()));
            layersLabelView.startAnimation(createPulseAnimation(3, 1000));
        }
    };

    public ItemTouchHelper itemTouchHelper;

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastTouchTime = 0;
        doubleTapInterval = 200;
        TypedArray typedArray = null;
        try {
            // Each value is read by its index into AttrIds.attrSet56, so every index must match
            // the position of its attribute in that array; false applies when an attribute is
            // absent.
            typedArray = context.obtainStyledAttributes(attrs,AttrIds.attrSet56);
            cardTouched = typedArray.getBoolean(3, false);
            labelClickable = typedArray.getBoolean(2, false);
            layersLabelHidden = typedArray.getBoolean(7, false);
            drawGrid = typedArray.getBoolean(5, false);
            lockSticker = typedArray.getBoolean(6, false);
            showBorder = typedArray.getBoolean(1, false);
            snapToGrid = typedArray.getBoolean(4, false);
            hideLayers = typedArray.getBoolean(0, false);
            // Inflation attaches the children to this view and must come before initViews, whose
            // findViewById calls only find inflated children.
            LayoutInflater.from(context).inflate(R.layout.layout_editor_view, this, true);
            initViews();
        }
       finally {
            // Recycling in finally returns the TypedArray even when inflation or initViews throws.
            if (typedArray != null)
                typedArray.recycle();
        }
    }

    /**
     * Any format other than exactly "JPG" is written as PNG, so "jpg" and "PNG" both give PNG, and
     * a null format throws at equals. The collage's handling border is hidden first so it is not
     * captured, then the listener receives the absolute path and quality.
     */
    public void saveImage(@NonNull File file, String format, int quality) {

        exporting = false;
        if (format.equals("JPG")) {
            collageView.hideHandlingBorder();
            stickerView.saveImage(file, Bitmap.CompressFormat.JPEG, quality);
            if (editorViewListener != null)
                editorViewListener.onImageExported(file.getAbsolutePath(), quality);
        } else {

            collageView.hideHandlingBorder();
            stickerView.saveImage(file, Bitmap.CompressFormat.PNG, quality);
            if (editorViewListener != null)
                editorViewListener.onImageExported(file.getAbsolutePath(), quality);
        }
    }
    
    /**
     * Same branching as saveImage, but it renders into StickerView's cache instead of a file and
     * does not notify the listener.
     */
    public void exportImage(String format, int quality) {
        exporting = false;
        if (format.equals("JPG")) {
            collageView.hideHandlingBorder();
            stickerView.saveToCache(Bitmap.CompressFormat.JPEG, quality);
        } else {
            collageView.hideHandlingBorder();
            stickerView.saveToCache(Bitmap.CompressFormat.PNG, quality);
        }
    }

    /**
     * Runs from the constructor after inflation, so the final flags are already set when it
     * decides which labels to show.
     */
    public final void initViews() {
        bgLabelView = findViewById(R.id.bgLabelView);
        if (labelClickable) {
            bgLabelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else {
            // Without labelClickable, GONE removes the background label from layout entirely.
            bgLabelView.setVisibility(GONE);
        }

        pixelGridView = findViewById(R.id.pixelGridView);
        layersLabelView = findViewById(R.id.layersLabelView);
        // The layers label is only ever switched to visible here; otherwise it keeps the
        // visibility given by the layout.
        if (!layersLabelHidden) layersLabelView.setVisibility(VISIBLE);
        stickerView = findViewById(R.id.stickerView);
        // Icons are set up before the listeners are attached.
        stickerView.initIcons();
        stickerView.setOnStickerOperationListener(stickerOperationAdapter);
        stickerView.setOnStickerViewListener(new StickerViewListener() {
            @Override
            public void onStickerViewTouch(@NonNull MotionEvent motionEvent) {
                if (editorViewListener != null) {
                    editorViewListener.onBackgroundTouched(motionEvent);
                }

                // This path records every event the sticker view reports, moves included, while
                // the card path records only ACTION_UP; because both share lastTouchTime, a card
                // tap soon after a sticker-view event can fall inside the interval.
                long time = SystemClock.uptimeMillis();

                if (time - lastTouchTime < doubleTapInterval) {
                    // Double tap detected.

                    if (labelClickable) {
                    }
                }

                lastTouchTime = time;
            }
        });

        collageView = findViewById(R.id.collageView);
        collageView.setOnCardTouchListener(new CollageView.OnCardTouchListener() {
            @Override
            public void onCardTouch(View view, MotionEvent motionEvent) {
                // A card touch clears the sticker selection, the counterpart of
                // onStickerTouchedDown hiding the card border.
                stickerView.setHandlingSticker(null);

                if (editorViewListener != null) {
                    editorViewListener.onBackgroundTouched(motionEvent);
                }

                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Single touch up.
                    long time = SystemClock.uptimeMillis();

                    if (time - lastTouchTime < doubleTapInterval) {
                        // Double tap detected.
                    }

                    lastTouchTime = time;

                }
            }

            @Override
            public void onCardAdded(TextEditDialog cardView) {
                // cardTouched turns true at the first added card and nothing here resets it.
                if (!cardTouched) {
                    cardTouched = true;
                }
            }
        });
    }

    public void showLayers(View view, int layerY) {
        // With no stickers, no popup opens.
        if (stickerView.getStickerCount() > 0) {
            PopupBuilder.newInstance()
                    .setLayout(getContext(), R.layout.layout_layers_view)
                    .setOutsideTouchable(true)
                    .setOnViewBound(new PopupBuilder.OnViewBound() {

                        @Override
                        public void onViewBound(@NonNull View layout, @NonNull final PopupBuilder popupBuilder) {
                            RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
                            // layersAdapterListener goes to the adapter; its onItemsChanged
                            // invalidates stickerView so a reordered list redraws the canvas in
                            // the new order.
                            StickerLayersAdapter adapter = new StickerLayersAdapter(stickerView.getStickers(), layersAdapterListener, recyclerView);
                            adapter.setListener(new StickerLayersAdapter.OnItemListener() {
                                @Override
                                public void onItemClick(@NonNull Sticker sticker) {
                                    // A tapped row becomes the handled sticker and is reported as
                                    // selected.
                                    stickerView.setHandlingSticker(sticker);
                                    if (editorViewListener != null)
                                        editorViewListener.onStickerSelected(sticker);
                                }

                                @Override
                                public void onItemMoveStateChanged(boolean moving) {
                                }

                                @Override
                                public void onItemDismissStateChanged(boolean dismissing) {
                                    stickerView.setHandlingSticker(null);
                                }

                            });
                            ItemTouchHelper.Callback callback = new StickerItemTouchCallback(adapter);
                            // A new ItemTouchHelper is built each time the popup binds and
                            // replaces the field; both adapter listeners call startDrag on
                            // whichever helper is current, so their drags rely on showLayers
                            // having bound a popup first.
                            itemTouchHelper = new ItemTouchHelper(callback);
                            itemTouchHelper.attachToRecyclerView(recyclerView);
                            recyclerView.setAdapter(adapter);
                        }
                    })
                    .build()
                    .showAsDropDown(view);
        }
    }

    /**
     * Background, stickers and cards are cleared before onReset, so the listener sees an empty
     * editor.
     */
    public void resetEditor() {
        stickerView.setBackground(null);
        stickerView.removeAllStickers();
        collageView.clearCards();
        if (editorViewListener != null) {
            editorViewListener.onReset();
        }
    }

    /**
     * CycleInterpolator yields sin(2π·cycleRepeat·t), so the scale 1 + 0.2·that value swings
     * between 1.2 and 0.8 around the view's center. With 3 and 1000 the view grows and shrinks
     * three times, about 333 ms each, and ends at normal size.
     */
    public ScaleAnimation createPulseAnimation(int cycleRepeat, long duration) {
        ScaleAnimation pulseAnimation = new ScaleAnimation(
                1.0f, 1.2f, // Start and end X scales
                1.0f, 1.2f, // Start and end Y scales
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot X position
                Animation.RELATIVE_TO_SELF, 0.5f // Pivot Y position
        );
        pulseAnimation.setInterpolator(new CycleInterpolator(cycleRepeat)); // Expand and contract
        pulseAnimation.setDuration(duration); // Total duration of all cycles
        return pulseAnimation;
    }

    /**
     * Adds a new fit-screen card to the collage and returns the card the collage is handling.
     */
    public TextEditDialog getNewCardView() {
        TextEditDialog cardView = new TextEditDialog(getContext());
        cardView.setFitScreen(true);
        collageView.addCard(cardView);
        return collageView.getHandlingCardView();
    }

    public void editCurrentText() {
        // A null or non-text current sticker fails instanceof, so nothing is edited.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            TextSticker textSt = (TextSticker) sticker;
            String text = textSt.getText();
            int textColor = textSt.getTextColor();
            Typeface textTypeface = textSt.getTypeface();
            // The fonts directory and every style attribute are copied, so the text editor opens
            // with the sticker's current state.
            TextEditInfo editInfo = new TextEditInfo();
            editInfo.setFontsDirectory(stickerView.getFontsDirectoryInAssets());
            editInfo.setAlignment(textSt.getAlignment());
            editInfo.setText(text);
            editInfo.setTextColor(textColor);
            editInfo.setTypeface(textTypeface);
            editInfo.setBold(textSt.isBold());
            editInfo.setItalic(textSt.isItalic());
            editInfo.setUnderlined(textSt.isUnderlined());
            editInfo.setStrikeThrough(textSt.isStrikeThru());
            stickerView.editText(editInfo);
        }
    }

    public void clearStickers() {
        stickerView.removeAllStickers();
    }

    public CollageView getCollageView() {
        return collageView;
    }

    public OnStickerOperationListener getOnStickerOperationAdapter() {
        return stickerOperationAdapter;
    }
    
    public StickerView getStickerView() {
        return stickerView;
    }

    public void setEditorViewListener(EditorViewListener listener) {
        this.editorViewListener = listener;
    }

    /**
     * Refreshes the collage cards whenever rows change; its drag start uses the same
     * itemTouchHelper as the layers popup.
     */
    public StickerAdapterListener collageAdapterListener = new StickerAdapterListener() {
        @Override
        public void onItemsChanged(int from, int to) {
            collageView.refreshCards();
        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
            itemTouchHelper.startDrag(viewHolder);
        }
    };

    public StickerAdapterListener layersAdapterListener = new StickerAdapterListener() {
        @Override
        public void onItemsChanged(int from, int to) {
            stickerView.invalidate();
        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
            itemTouchHelper.startDrag(viewHolder);
        }
    };

    /**
     * The asset folder set here is what editCurrentText passes on to TextEditInfo.
     */
    public void setFontsDirectory(String font) {
        stickerView.setFontsDirectoryInAssets(font);
    }
}
