/*
 * One method, given the full URL as a string ready to load.
 */
package listeners;

/**
 * A shape image picked in a shape list: the image's full URL.
 */
public interface ShapeImageListener {
    void onShapeSelected(String url);
}
