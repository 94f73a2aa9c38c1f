/*
 * Gets the Gradient object alone, with no target, unlike GradientListener.
 */
package listeners;

import gradients.Gradient;

/**
 * A gradient picked in the shape gradient strip.
 */
public interface ShapeGradientListener {
    void onShapeGradientSelected(Gradient gradient);
}
