package sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

import listener.StickerListener;

/**
 * A drawable sticker that also takes touch events and forwards them to an optional listener. With
 * no listener, events are dropped.
 */
public class HandleSticker extends DrawableSticker implements StickerListener {

  //to store the center X location of this HandleSticker
  public float centerX;
  //to store the center Y location of this HandleSticker
  public float centerY;
  //the radius of this HandleSticker
  public float radius = 30;
  //the min radius for the radius of this HandleSticker
  public float minRadius = 10;
  //the handler type of his sticker
  public int handleType;
  //the listener that handles the events
  public StickerListener listener;

  /**
   * The type is only stored; getHandleType returns it.
   */
  public HandleSticker(Drawable drawable, int type) {
    super(drawable);
    this.handleType = type;
  }

  /**
   * The circle is drawn first, so the drawable paints over it.
   */
  public void drawHandle(Canvas canvas, Paint paint) {
    canvas.drawCircle(centerX, centerY, radius, paint);
    super.draw(canvas);
  }


  @Override
  public void onMove(StickerView stickerView, MotionEvent event) {
    if (listener != null) {
      listener.onMove(stickerView, event);
    }
  }

  @Override
  public void onDown(StickerView stickerView, MotionEvent event) {
    if (listener != null) {
      listener.onDown(stickerView, event);
    }
  }

  @Override
  public void onUp(StickerView stickerView, MotionEvent event) {
    if (listener != null) {
      listener.onUp(stickerView, event);
    }
  }

  public float getRadius() {
    return radius;
  }

  public int getHandleType() {
    return handleType;
  }

  public float getCenterX() {
    return centerX;
  }

  public float getCenterY() {
    return centerY;
  }

  public void setListener(StickerListener listener) {
    this.listener = listener;
  }

  public void setCenterX(float centerX) {
    this.centerX = centerX;
  }

  public void setCenterY(float centerY) {
    this.centerY = centerY;
  }
}
