/*
 * A class with empty bodies rather than an interface, so a listener extends it and overrides only
 * the events it cares about, but cannot extend any other class at the same time.
 */
package events;

import sticker.Sticker;

/**
 * What happens to the stickers on a StickerView. Every method does nothing here; a listener
 * overrides the ones it needs.
 */
public class OnStickerOperationListener {

  public void onStickerAdded(Sticker sticker) {
  }

  public void onStickerClicked(Sticker sticker) {
  }

  public void onStickerDeleted(Sticker sticker) {
  }

  public void onStickerDragFinished(Sticker sticker) {
  }

  public void onStickerTouchedDown(Sticker sticker) {
  }

  public void onStickerZoomFinished(Sticker sticker) {
  }

  public void onStickerFlipped(Sticker sticker) {
  }

  public void onStickerDoubleTapped(Sticker sticker) {
  }

  public void onStickerRotated(Sticker sticker) {
  }

  public void onStickerZOrderChanged(Sticker sticker) {
  }
}
