/*
 * A handle action that flips the selected sticker once per touch, on the up event. Because down
 * and move do nothing, a drag on the handle still flips only once.
 */
package sticker;

import android.view.MotionEvent;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

import listener.StickerListener;

/**
 * Flips the current sticker horizontally on release. Down and move are ignored.
 */
public class FlipIconEvent implements StickerListener {

  @Override
  public void onMove(StickerView stickerView, MotionEvent event) {
  }

  @Override
  public void onDown(StickerView stickerView, MotionEvent event) {
  }

  @Override
  public void onUp(StickerView stickerView, MotionEvent event) {
    stickerView.flipCurrentSticker(1);
  }
}
