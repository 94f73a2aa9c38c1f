/*
 * Receives the raw MotionEvent of a touch that hit nothing.
 */
package listeners;

import android.view.MotionEvent;

/**
 * A touch on the StickerView that hits no sticker and no handle.
 */
public interface StickerViewListener {

  void onStickerViewTouch(MotionEvent event);
}
