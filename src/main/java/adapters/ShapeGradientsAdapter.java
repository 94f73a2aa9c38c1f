/*
 * Forwards each gradient tapped in GradientAdapter to onShapeGradientSelected; a null listener
 * throws when the adapter is built.
 */
package adapters;

import app.adapters.GradientAdapter;

import listeners.ShapeGradientListener;

/**
 * The gradient strip of the shape panel.
 */
public class ShapeGradientsAdapter extends GradientAdapter {

    public ShapeGradientsAdapter(ShapeGradientListener listener) {
        super(listener::onShapeGradientSelected);
    }
}
