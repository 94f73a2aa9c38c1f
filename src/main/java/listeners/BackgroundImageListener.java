/*
 * One method, given the full URL as a string ready to load.
 */
package listeners;

/**
 * A background image picked in a background list: the image's full URL.
 */
public interface BackgroundImageListener {
    void onBackgroundImageSelected(String url);
}
