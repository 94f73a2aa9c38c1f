/*
 * A transparent Drawable that draws nothing and only reports a size, which is the stored width and
 * height grown by padding on each side. The copy constructor carries all four values over.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The invisible box a text sticker lays its text out in. Its intrinsic size is the given size plus
 * the padding on both sides.
 */
public class TextBackground extends Drawable {

  /**
   * Content size before padding. The fields are public and mutable, so a change shows up on the
   * next intrinsic-size query.
   */
  public int width;
  public int height;
  public int paddingX;
  public int paddingY;

  /**
   * Padding starts at 0 until setPaddingX or setPaddingY is called.
   */
  public TextBackground(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public TextBackground(TextBackground other) {
    this.width = other.width;
    this.height = other.height;
    this.paddingX = other.paddingX;
    this.paddingY = other.paddingY;
  }

  public void setPaddingX(int paddingX) {
    this.paddingX = paddingX;
  }

  public void setPaddingY(int paddingY) {
    this.paddingY = paddingY;
  }

  @Override
  public int getIntrinsicWidth() {
    // Padding counts twice, once per side: a width of 100 with paddingX 8 gives 116.
    return width + 2 * paddingX;
  }

  @Override
  public int getIntrinsicHeight() {
    return height + 2 * paddingY;
  }

  @Override
  public void draw(Canvas canvas) {
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    // TRANSPARENT fits with draw, setAlpha and setColorFilter doing nothing.
    return PixelFormat.TRANSPARENT;
  }
}
