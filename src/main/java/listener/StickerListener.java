/*
 * Each handle gets the whole StickerView and the raw event, so it can read the pointer from the
 * event and act on the view.
 */
package listener;

import android.view.MotionEvent;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker.StickerView;

/**
 * Touch events of a handle icon. StickerView calls onDown on touch down, onMove on each later
 * move and onUp on release.
 */
public interface StickerListener {

  void onDown(StickerView stickerView, MotionEvent event);

  void onMove(StickerView stickerView, MotionEvent event);

  void onUp(StickerView stickerView, MotionEvent event);
}
