/*
 * The host must implement all four methods, since none has a default.
 */
package listeners;

import android.view.MotionEvent;

import sticker.Sticker;

/**
 * Events of the EditorView for the screen that hosts it.
 */
public interface EditorViewListener {

  void onImageExported(String path, int quality);

  void onBackgroundTouched(MotionEvent event);

  void onStickerSelected(Sticker sticker);

  void onReset();
}
