/*
 * Forwards each colour picked in ColorAdapter to onShapeColorSelected; a null listener throws as
 * soon as the adapter is built.
 */
package adapters;

import android.content.Context;

import app.adapters.ColorAdapter;

import listeners.ShapeColorListener;

/**
 * The colour strip of the shape panel.
 */
public class ShapeColorsAdapter extends ColorAdapter {

    public ShapeColorsAdapter(Context context, ShapeColorListener listener) {
        super(context, listener::onShapeColorSelected);
    }
}
