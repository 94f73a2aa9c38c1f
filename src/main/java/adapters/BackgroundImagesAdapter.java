/*
 * Hands the background items and the listener straight to BackgroundAdapter, which does all the
 * showing and tap handling; this class only fixes the types.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.BackgroundAdapter;

import listeners.BackgroundImageListener;

import model.BackgroundData;

/**
 * The background image strip of the editor.
 */
public class BackgroundImagesAdapter extends BackgroundAdapter {

    public BackgroundImagesAdapter(Context context, ArrayList<BackgroundData.BackgroundItem> items, BackgroundImageListener listener) {
        super(context, items, listener);
    }
}
