/*
 * Receives the tapped sticker's full image URL and its list position.
 */
package app.sticker;

public interface StickerListener {
    void onStickerClick(String stickerUrl, int position);
}
