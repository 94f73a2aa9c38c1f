/*
 * Passes the shape items and listener unchanged to ShapeAdapter, which shows them and reports
 * taps; this class only fixes the types.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.ShapeAdapter;

import listeners.ShapeImageListener;

import model.ShapeItem;

/**
 * The shape image strip of the editor.
 */
public class ShapeImagesAdapter extends ShapeAdapter {

    public ShapeImagesAdapter(Context context, ArrayList<ShapeItem.ShapeImage> items, ShapeImageListener listener) {
        super(context, items, listener);
    }
}
