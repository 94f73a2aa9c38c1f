/*
 * A single callback that carries the chosen colour as an int.
 */
package w4;

/**
 * A colour picked in a palette strip; 0 (transparent) comes from the clear item.
 */
public interface ColorSelectionListener {
    void onColorSelected(int color);
}
