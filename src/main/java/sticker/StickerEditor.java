/*
 * Static operations that change the sticker a StickerView has selected, using values from editor
 * controls. Text operations change the TextSticker's paints, background or arc, and call
 * resizeText where the text's size or layout can change, so its layouts are rebuilt before the
 * redraw. Logo and shape operations start again from the sticker's original drawable, so tints and
 * gradients replace each other rather than stacking.
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

/**
 * Each method acts on the current sticker only when the view holds at least one sticker. Types a
 * method does not handle go to showSelectFirst. Every change ends with replaceSticker and
 * invalidate.
 */
public class StickerEditor {

    /**
     * Progress goes to setAlpha unchanged. A TextSticker applies it to its text and stroke paints,
     * so the control should use the paint's 0 to 255 range, where 0 hides the sticker.
     */
    public static void setStickerAlpha(StickerView stickerView, int progress) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker || sticker instanceof DrawableSticker || sticker instanceof ImageSticker) {
                sticker.setAlpha(progress);
                stickerView.replaceSticker(sticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    
    /**
     * The current TextSticker must already hold a TextBackground, because the padding is written
     * onto that object in place. Going through applyBackground then resets the text box to the
     * background's size and refits the text.
     */
    public static void setBackgroundPaddingX(StickerView stickerView, int progress) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextBackground textBackground = ((TextSticker) sticker).getTextBackground();
                textBackground.setPaddingX(progress);
                StickerEditor.applyBackground(stickerView, textBackground);
            } else stickerView.showSelectFirst();
        }

    }

    /**
     * Same path as setBackgroundPaddingX, but for the vertical padding.
     */
    public static void setBackgroundPaddingY(StickerView stickerView, int progress) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextBackground textBackground = ((TextSticker) sticker).getTextBackground();
                textBackground.setPaddingY(progress);
                StickerEditor.applyBackground(stickerView, textBackground);
            } else stickerView.showSelectFirst();
        }

    }

    /**
     * setTextBackground calls setDrawable, which resets both the background bounds and the text
     * box to the drawable's intrinsic width and height. resizeText must come after it, so that the
     * text is fitted to the new box rather than the old one.
     */
    public static void applyBackground(StickerView stickerView, TextBackground textBackground) {


        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).setTextBackground(textBackground).resizeText();
                stickerView.replaceSticker(sticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * The shader is cleared first because a paint with a shader draws the shader's colors instead
     * of its own color. Only the fill paint changes; the outline keeps its color.
     */
    public static void setTextColorOfCurrent(StickerView stickerView, int color) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setShader(null);
                textSticker.setTextColor(color);
                stickerView.replaceSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }


    /**
     * Progress is read in hundredths of an em: 5 gives the default 0.05, and 20 gives 0.2. Wider
     * letters can wrap into more lines, so the text is refitted.
     */
    public static void setLetterSpacingOfCurrent(StickerView stickerView, float progress) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setLetterSpacing(progress / 100f).resizeText();

                stickerView.replaceSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * Progress becomes the extra gap between lines in pixels, and the multiplier is reset to 1,
     * replacing any earlier multiplier.
     */
    public static void setLineSpacingExtra(StickerView stickerView, float progress) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setLineSpacing(progress, 1).resizeText();
                stickerView.replaceSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * Angles are in degrees as Path.addArc reads them: 0 points right and positive values turn
     * clockwise on an oval spanning the text box. The straight layouts are still rebuilt, because
     * draw uses their height for vertical centring.
     */
    public static void setCurve(StickerView stickerView, boolean isCurved, float angle, float sweepAngle) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = ((TextSticker) sticker);
                textSticker.setCurved(isCurved);
                textSticker.setStartAngle(angle);
                textSticker.setSweepAngle(sweepAngle);
                textSticker.resizeText();

                stickerView.replaceSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * Only the text paint gets the shader, so the outline keeps its plain color. Passing null
     * returns the fill to the paint's color.
     */
    public static void setTextShader(StickerView stickerView, Shader shader) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).setShader(shader);

                stickerView.replaceSticker(sticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * The color is written into the sticker's own ShadowStyle. setShadow then applies that style
     * to both paints and copies the color into shadowColor, using the color's own alpha without
     * shadowOpacity.
     */
    public static void setShadowColor(StickerView stickerView, int color) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                ShadowStyle shadow = textSticker.getShadow();
                shadow.setColor(color);
                textSticker.setShadow(shadow);

                stickerView.replaceSticker(sticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }


    /**
     * The typeface keeps the sticker's bold and italic style. The stored font name is the file
     * name without its extension, so "fonts/Display-Bold.ttf" gives "Display-Bold". fontPath must
     * have a '.' after its last '/', or substring throws.
     */
    public static void setFont(StickerView stickerView, Typeface typeface, String fontPath) {

        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTypeface(typeface).resizeText();
                String font = fontPath.substring(fontPath.lastIndexOf('/') + 1, fontPath.lastIndexOf('.'));
                textSticker.setFontName(font);
                Log.e("dbg1343", "onSelectFontsRecycler: " + font);

                stickerView.replaceSticker(sticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }



    /**
     * Tints a logo or shape sticker with one color, starting again from its original drawable.
     * Color 0 (the "clear" swatch) gives back the original colors.
     */
    public static void setColor(StickerView stickerView, int color) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof DrawableSticker || sticker instanceof ImageSticker) {
                Drawable original = sticker instanceof DrawableSticker
                        ? ((DrawableSticker) sticker).getOriginalDrawable() : ((ImageSticker) sticker).getOriginalDrawable();
                // mutate gives the copy its own state, so the color filter does not reach other
                // drawables built from the same resource. SRC_IN keeps each pixel's alpha and
                // replaces its color, so the shape becomes a solid silhouette in the chosen color.
                Drawable tinted = original.getConstantState().newDrawable().mutate();
                if (color != 0) {
                    tinted.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
                setDrawableOf(sticker, tinted);
                stickerView.replaceSticker(sticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * Fills the opaque pixels of a logo or shape sticker's original drawable with the shader.
     */
    public static void setGradient(StickerView stickerView, Shader shader) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof DrawableSticker || sticker instanceof ImageSticker) {
                Drawable original = sticker instanceof DrawableSticker
                        ? ((DrawableSticker) sticker).getOriginalDrawable() : ((ImageSticker) sticker).getOriginalDrawable();
                // The original is rendered at its intrinsic size, then painted over with SRC_IN,
                // so each pixel keeps its alpha and takes the shader's color. The shader is read
                // in that bitmap's pixel coordinates.
                Bitmap bitmap = BitmapUtils.drawableToBitmap(original.getConstantState().newDrawable().mutate());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(shader);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                new Canvas(bitmap).drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
                setDrawableOf(sticker, new BitmapDrawable(stickerView.getResources(), bitmap));
                stickerView.replaceSticker(sticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * Any sticker that is not a DrawableSticker is cast to ImageSticker, so callers must check for
     * one of those two kinds first.
     */
    public static void setDrawableOf(Sticker sticker, Drawable drawable) {
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).setDrawable(drawable);
        } else {
            ((ImageSticker) sticker).setDrawable(drawable);
        }
    }

    /**
     * Sets the text sticker's surface filter (its emboss) on the text paint.
     */
    public static void applyEmboss(StickerView stickerView, MaskFilter emboss) {
        // Only the text paint gets the filter, so the outline is drawn without it. The filter
        // changes pixels and not metrics, so the text is not resized.
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).getTextPaint().setMaskFilter(emboss);
                stickerView.replaceSticker(sticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * Bends the text along the lower arc of its box, the middle of the arc at the bottom. The
     * value is the arc's sweep in degrees; 0 draws the text straight.
     */
    public static void setCurveDown(StickerView stickerView, int value) {
        // For example, value 120 gives a start of 150 and a sweep of -120, so the arc runs from
        // 150 degrees through 90, the bottom of the oval, to 30. A value of 0 or less only turns
        // curving off and keeps the old angles.
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.curveDown = value;
                textSticker.setCurved(value > 0);
                if (value > 0) {
                    // Running from left to right under the centre keeps the letters upright.
                    textSticker.setStartAngle(90 + value / 2f);
                    textSticker.setSweepAngle(-value);
                }
                textSticker.resizeText();
                stickerView.replaceSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

    /**
     * Sets the shadow's opacity (0 to 255) and applies the shadow again.
     */
    public static void setShadowOpacity(StickerView stickerView, int opacity) {
        if (stickerView.getStickerCount() > 0) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // Opacity 128 gives 0.502, so an opaque shadow color gets alpha round(255 × 0.502)
                // = 128. The offsets come from the ShadowStyle, while the radius and color come
                // from the sticker's fields. applyShadow also turns on fake bold text, and the
                // outline's shadow stays as it was.
                textSticker.shadowOpacity = opacity / 255f;
                textSticker.applyShadow(textSticker.getShadow().getDx(), textSticker.getShadow().getDy(),
                        textSticker.shadowRadius, textSticker.getShadowColor());
                stickerView.replaceSticker(textSticker);
                stickerView.invalidate();
            } else stickerView.showSelectFirst();
        }
    }

}
