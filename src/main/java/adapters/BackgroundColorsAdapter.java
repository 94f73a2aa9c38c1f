/*
 * Forwards each colour picked in the shared ColorAdapter to onBackgroundColorSelected; a null
 * listener throws as soon as the adapter is built.
 */
package adapters;

import android.content.Context;

import app.adapters.ColorAdapter;

import listeners.BackgroundColorListener;

/**
 * The colour strip of the background panel.
 */
public class BackgroundColorsAdapter extends ColorAdapter {

    public BackgroundColorsAdapter(Context context, BackgroundColorListener listener) {
        super(context, listener::onBackgroundColorSelected);
    }
}
