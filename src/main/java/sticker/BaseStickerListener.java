/*
 * Base for sticker handle listeners that ignore down and move events. On release it asks the
 * StickerView to perform the action whose type the subclass returns from getActionType.
 */
package sticker;

import android.view.MotionEvent;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

import listener.StickerListener;

public abstract class BaseStickerListener implements StickerListener {

  public abstract int getActionType();

  @Override public void onMove(StickerView stickerView, MotionEvent event) {
  }

  @Override public void onDown(StickerView stickerView, MotionEvent event) {
  }

  @Override
  public void onUp(StickerView stickerView, MotionEvent event) {
    stickerView.performAction(getActionType());
  }
}
