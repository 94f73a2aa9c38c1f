/*
 * One method; the colour arrives as a packed ARGB int.
 */
package listeners;

/**
 * A colour picked in the background colour strip; 0 (transparent) comes from the clear item.
 */
public interface BackgroundColorListener {
    void onBackgroundColorSelected(int color);
}
