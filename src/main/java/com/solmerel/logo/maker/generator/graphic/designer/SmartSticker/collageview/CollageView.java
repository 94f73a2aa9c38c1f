/*
 * A RelativeLayout that holds an ordered list of TextEditDialog cards and shows them as its child
 * views. Cards go into the list through attachCard, which only records them. Every change becomes
 * visible when refreshCards removes all children and adds each card back in list order. One card
 * at a time is the handling card, the only one meant to show a border, and a touch on a card moves
 * that selection. An optional OnCardTouchListener is told about additions and about every touch on
 * a card.
 */
package com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.collageview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import card.TextEditDialog;
import touch.OnMultiTouchListener;

public class CollageView extends RelativeLayout {
    public Context context;
    /**
     * Child views are rebuilt in this order, so a card later in the list is added later and drawn
     * above earlier ones.
     */
    public List<TextEditDialog> listCards = new ArrayList<>();
    public TextEditDialog handlingCardView;
    public OnCardTouchListener onCardTouchListener;
    /**
     * Read only inside refreshCards, so a change made through setFixedCollage locks cards only at
     * the next refresh.
     */
    public boolean fixedCollage = false;
    public final boolean cardsLocked = false;

    public CollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Lets separate pointers go to different child cards, so two cards can be touched at once.
        setMotionEventSplittingEnabled(true);
    }

    public void setOnCardTouchListener(OnCardTouchListener listener) {
        this.onCardTouchListener = listener;
    }

    /**
     * refreshCards leaves handlingCardView on the last card in the list, which is the one just
     * attached, with every border off; this line then shows that card's border.
     */
    public void addCard(TextEditDialog card) {
        attachCard(card);
        refreshCards();
        handlingCardView.setShowBorder(true);
    }

    /**
     * Adds no view itself; the card appears only after refreshCards runs.
     */
    public final void attachCard(TextEditDialog card) {
        listCards.add(card);
        if (onCardTouchListener != null) {
            onCardTouchListener.onCardAdded(card);
        }
    }

    /**
     * Example: with cards A, B and C, all three are re-added with borders hidden, and C, the last
     * one, ends up as handlingCardView.
     */
    public void refreshCards() {
        removeAllViews();
        handlingCardView = null;
        if (listCards.isEmpty() || cardsLocked) return;
        for (TextEditDialog card : listCards) {
            LayoutParams lp =
                    new LayoutParams(
                            card.isFullScreen() ? LayoutParams.MATCH_PARENT
                                    : LayoutParams.WRAP_CONTENT,
                            card.isFullScreen() ? LayoutParams.MATCH_PARENT
                                    : LayoutParams.WRAP_CONTENT);

            card.setShowBorder(false);
            handlingCardView = card;
            if (fixedCollage) card.setCardLock(true);

            card.setOnMultiTouchListener(new OnMultiTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The external listener sees every event before the selection changes.
                    if (onCardTouchListener != null)
                        onCardTouchListener.onCardTouch(v, event);

                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // Only the first pointer going down changes the selection. indexOf
                            // gives -1 when the old selection is not in the list, and then no
                            // border is hidden.
                            int indexBefore = listCards.indexOf(handlingCardView);
                            handlingCardView = (TextEditDialog) v;
                            if (indexBefore >= 0) listCards.get(indexBefore).setShowBorder(false);
                            handlingCardView.setShowBorder(true);
                    }
                    // Returns whatever the base listener decides, so its own handling still runs
                    // after the selection update.
                    return super.onTouch(v, event);
                }
            });
            if (card.isFullScreen()) {
                card.setCardLock(true);

                card.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            addView(card, lp);
        }
    }

    /**
     * refreshCards then removes every view and leaves handlingCardView null; no listener is told.
     */
    public void clearCards() {
        listCards.clear();
        refreshCards();
    }

    public void hideHandlingBorder() {
        if (handlingCardView != null) {
            handlingCardView.setShowBorder(false);
        }
    }

    public void setFixedCollage(boolean fixedCollage) {
        this.fixedCollage = fixedCollage;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A touch handled by the container itself hides the border but keeps handlingCardView set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handlingCardView != null) {
            handlingCardView.setShowBorder(false);
        }
        return super.onTouchEvent(event);
    }

    /**
     * The new border is shown before the old one is hidden. Passing the current card does nothing,
     * even if hideHandlingBorder has hidden its border.
     */
    public void setHandlingCardView(TextEditDialog card) {
        TextEditDialog previous = handlingCardView;
        if (card != previous) {
            int indexBefore = listCards.indexOf(previous);
            handlingCardView = card;
            card.setShowBorder(true);
            if (indexBefore >= 0) listCards.get(indexBefore).setShowBorder(false);
        }
    }

    public TextEditDialog getHandlingCardView() {
        return handlingCardView;
    }

    /**
     * Returns the live list; cards added to it directly skip onCardAdded and appear only after
     * refreshCards.
     */
    public List<TextEditDialog> getListCards() {
        return listCards;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public interface OnCardTouchListener {
        void onCardTouch(View view, MotionEvent event);

        void onCardAdded(TextEditDialog card);
    }
}
