package sticker;

import android.view.MotionEvent;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

import listener.StickerListener;

/**
 * Reacts only to release by removing the current sticker. Down and move are ignored.
 */
public class StickerReleaseListener implements StickerListener {

  @Override
  public void onUp(StickerView stickerView, MotionEvent event) {
    stickerView.removeCurrentSticker();
  }

  @Override
  public void onMove(StickerView stickerView, MotionEvent event) {
    //to be ignored
  }

  @Override
  public void onDown(StickerView stickerView, MotionEvent event) {
    //to be ignored
  }
}
