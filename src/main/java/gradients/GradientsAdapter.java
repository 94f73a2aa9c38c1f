/*
 * Wraps the listener so every tap reads gradientType at that moment; the value is static and
 * shared by every instance, so the last one set applies.
 */
package gradients;

import app.adapters.GradientAdapter;

import listeners.GradientListener;

/**
 * The gradient strip of the text and background panels. A tap reports the gradient with the
 * current gradientType as its target.
 */
public class GradientsAdapter extends GradientAdapter {
    /**
     * 1 when the strip was opened for the selected text, 0 for the canvas background; the editor's
     * "Gradient" tools set it before showing the strip.
     */
    public static int gradientType = 0;

    public GradientsAdapter(GradientListener listener) {
        super(gradient -> listener.onGradientSelected(gradient, gradientType));
    }
}
