/*
 * Builds a ToolsAdapter with five background tools; each name is reported with the code at the
 * same index, so both arrays must keep the same length and order.
 */
package adapters;

import android.content.Context;

import listeners.ToolListener;

/**
 * The background strip: colour (13), images (item 1), gradient for the canvas (14), transparent
 * and import from the gallery or camera.
 */
public class BackgroundToolsAdapter extends ToolsAdapter {

    public BackgroundToolsAdapter(Context context, ToolListener listener) {
        super(context, listener,
                new String[]{"Color", "Images", "Gradient", "Transparent", "Import"},
                new int[]{13, 1, 14, 3, 4});
    }
}
