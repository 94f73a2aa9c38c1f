/*
 * Adds no behaviour to ViewPager; the two constructors let it be built in code or inflated from a
 * layout with its attributes.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the sticker screen: one page per sticker category.
 */
public class StickerViewPager extends ViewPager {

    public StickerViewPager(Context context) {
        super(context);
    }

    public StickerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
