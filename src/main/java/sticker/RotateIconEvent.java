/*
 * A handle action that rotates the selected sticker on every move event and tells the operation
 * listener once the finger lifts.
 */
package sticker;

import android.view.MotionEvent;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

import listener.StickerListener;

/**
 * Rotates the current sticker about its centre while the handle is dragged, and reports the
 * rotation on release.
 */
public class RotateIconEvent implements StickerListener {

  @Override
  public void onMove(StickerView stickerView, MotionEvent event) {
    // Called for every move event, so the sticker turns as the finger goes.
    stickerView.rotateCurrentByTouch(event);
  }

  @Override
  public void onDown(StickerView stickerView, MotionEvent event) {
  }

  @Override
  public void onUp(StickerView stickerView, MotionEvent event) {
    // The listener is optional; without one, release does nothing.
    if (stickerView.getOnStickerOperationListener() != null) {
      stickerView.getOnStickerOperationListener()
              .onStickerRotated(stickerView.getCurrentSticker());
    }
  }
}
