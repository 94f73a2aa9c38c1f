/*
 * One method serves both strips, which it tells apart by target.
 */
package listeners;

import gradients.Gradient;

/**
 * A gradient picked in the gradient strip. target is GradientsAdapter.gradientType at the time of
 * the tap: 1 for the selected text, anything else for the canvas background.
 */
public interface GradientListener {
    void onGradientSelected(Gradient gradient, int target);
}
