/*
 * A Sticker whose box is its drawable's intrinsic size and whose draw paints that drawable through
 * the sticker's matrix at the stored alpha. setDrawable swaps the drawable and resizes the box but
 * leaves the original in place, so a later recolour can start again from it.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker that draws one drawable (a logo, or a handle icon) at its intrinsic size. The drawable
 * it was made from is kept as the original, so colouring can start again from it.
 */
public class DrawableSticker extends Sticker {

  public Drawable drawable;

  public Drawable originalDrawable;

  public final Rect realBounds;

  public int alpha = 255;

  public DrawableSticker(Drawable drawable) {
    this.drawable = drawable;
    this.originalDrawable = drawable;
    // Taken from the intrinsic size at construction. A drawable with no intrinsic size reports -1,
    // which gives an empty box.
    this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    // The creation time becomes the sticker's id through getId.
    setTimestamp(System.currentTimeMillis());
  }

  /**
   * The context is not used.
   */
  public DrawableSticker(Context context, Drawable drawable) {
    this(drawable);
  }

  @Override
  public void draw(Canvas canvas) {
    // save and restore keep this sticker's matrix from affecting anything drawn after it.
    canvas.save();
    canvas.concat(getMatrix());
    // Bounds and alpha are applied on every draw, so a drawable set later picks up the stored
    // alpha without a separate call.
    drawable.setBounds(realBounds);
    drawable.setAlpha(alpha);
    drawable.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override
  public int getHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  public DrawableSticker setDrawable(Drawable drawable) {
    this.drawable = drawable;
    // Recomputed because the new drawable may have a different intrinsic size.
    realBounds.set(0, 0, getWidth(), getHeight());
    return this;
  }

  public Drawable getOriginalDrawable() {
    return originalDrawable;
  }

  public void setOriginalDrawable(Drawable originalDrawable) {
    this.originalDrawable = originalDrawable;
  }

  @Override
  public DrawableSticker setAlpha(int alpha) {
    this.alpha = alpha;
    return this;
  }

  @Override
  public int getAlpha() {
    return alpha;
  }
}
