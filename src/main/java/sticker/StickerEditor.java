package sticker;

import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

/**
 * Each method acts on the current sticker only when the view holds at least one sticker. Types a
 * method does not handle go to onUnsupportedSticker. Every change ends with updateSticker and
 * invalidate.
 */
public class StickerEditor {

    public static void setStickerAlpha(StickerView stickerView, int progress) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            // Alpha is accepted for text, drawable and image stickers alike.
            if (sticker instanceof TextSticker || sticker instanceof DrawableSticker || sticker instanceof ImageSticker) {
                sticker.setAlpha(progress);
                stickerView.updateSticker(sticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }

    
    public static void setBackgroundPaddingX(StickerView stickerView, int progress) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                // Requires a background already set through setTextBackground or
                // resizeBackgroundToText; otherwise this is null.
                TextBackground textBackground = ((TextSticker) sticker).getTextBackground();
                textBackground.setPaddingX(progress);
                // applyBackground reads the current sticker again and refits the text to the
                // padded background.
                StickerEditor.applyBackground(stickerView, textBackground);
            } else stickerView.onUnsupportedSticker();
        }

    }

    public static void setBackgroundPaddingY(StickerView stickerView, int progress) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextBackground textBackground = ((TextSticker) sticker).getTextBackground();
                textBackground.setPaddingY(progress);
                StickerEditor.applyBackground(stickerView, textBackground);
            } else stickerView.onUnsupportedSticker();
        }

    }

    public static void applyBackground(StickerView stickerView, TextBackground textBackground) {


        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).setTextBackground(textBackground).resizeText();
                stickerView.updateSticker(sticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }

    public static void setTextColorOfCurrent(StickerView stickerView, int color) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // The shader is cleared first because it would otherwise override the new color.
                textSticker.setShader(null);
                textSticker.setTextColor(color);
                stickerView.updateSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }


    public static void setLetterSpacingOfCurrent(StickerView stickerView, float progress) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // Progress is in hundredths of an em, so 5 becomes 0.05.
                textSticker.setLetterSpacing(progress / 100f).resizeText();

                stickerView.updateSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }

    public static void setLineSpacingExtra(StickerView stickerView, float progress) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // Progress is extra pixels between lines, and the multiplier is reset to 1.
                textSticker.setLineSpacing(progress, 1).resizeText();
                stickerView.updateSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }

    public static void setCurve(StickerView stickerView, boolean isCurved, float angle, float sweepAngle) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = ((TextSticker) sticker);
                textSticker.setCurved(isCurved);
                textSticker.setStartAngle(angle);
                textSticker.setSweepAngle(sweepAngle);
                // resizeText rebuilds the layouts; draw reads the angles when it runs.
                textSticker.resizeText();

                stickerView.updateSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }

    public static void setTextShader(StickerView stickerView, Shader shader) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).setShader(shader);

                stickerView.updateSticker(sticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }

    public static void setShadowColor(StickerView stickerView, int color) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                ShadowStyle shadow = textSticker.getShadow();
                shadow.setColor(color);
                // The shared ShadowStyle is changed in place, then reapplied, because the paints
                // hold their own shadow values.
                textSticker.setShadow(shadow);

                stickerView.updateSticker(sticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }


    public static void setFont(StickerView stickerView, Typeface typeface, String fontPath) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // The typeface style follows the sticker's current bold and italic flags.
                textSticker.setTypeface(typeface).resizeText();
                // Keeps the part between the last '/' and the last '.', so "fonts/Roboto-Bold.ttf"
                // gives "Roboto-Bold". The path must have a '.' after its last '/'.
                String font = fontPath.substring(fontPath.lastIndexOf('/') + 1, fontPath.lastIndexOf('.'));
                textSticker.setFontName(font);
                Log.e("dbg1343", "onSelectFontsRecycler: " + font);

                stickerView.updateSticker(sticker);
                stickerView.invalidate();
            } else stickerView.onUnsupportedSticker();
        }
    }


}
