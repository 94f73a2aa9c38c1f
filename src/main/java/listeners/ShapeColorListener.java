/*
 * One method; the colour arrives as a packed ARGB int.
 */
package listeners;

/**
 * A colour picked in the shape colour strip; 0 (transparent) comes from the clear item.
 */
public interface ShapeColorListener {
    void onShapeColorSelected(int color);
}
