/*
 * Forwards each colour picked in ColorAdapter to onTextColorSelected; a null listener throws when
 * the adapter is built.
 */
package adapters;

import android.content.Context;

import app.adapters.ColorAdapter;

import listeners.TextColorListener;

/**
 * The colour strip of the text panel.
 */
public class TextColorsAdapter extends ColorAdapter {

    public TextColorsAdapter(Context context, TextColorListener listener) {
        super(context, listener::onTextColorSelected);
    }
}
