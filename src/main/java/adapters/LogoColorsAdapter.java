/*
 * Forwards each colour picked in ColorAdapter to onLogoColorSelected; a null listener throws when
 * the adapter is built.
 */
package adapters;

import android.content.Context;

import app.adapters.ColorAdapter;

import listeners.LogoColorListener;

/**
 * The colour strip of the logo panel.
 */
public class LogoColorsAdapter extends ColorAdapter {

    public LogoColorsAdapter(Context context, LogoColorListener listener) {
        super(context, listener::onLogoColorSelected);
    }
}
