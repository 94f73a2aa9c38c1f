package sticker;

import android.view.MotionEvent;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

import listener.StickerListener;

/**
 * Each move goes to dragByMoveHandle. Up reports the current sticker to the operation listener
 * when one is set. Down does nothing.
 */
public class StickerTouchHandler implements StickerListener {

  @Override
  public void onUp(StickerView stickerView, MotionEvent event) {
    if (stickerView.getOnStickerOperationListener() != null) {
      stickerView.getOnStickerOperationListener()
              .onStickerDragFinished(stickerView.getCurrentSticker());
    }

  }

  @Override
  public void onMove(StickerView stickerView, MotionEvent event) {
    stickerView.dragByMoveHandle(event);
  }

  @Override
  public void onDown(StickerView stickerView, MotionEvent event) {


  }
}
