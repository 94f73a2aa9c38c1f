/*
 * Builds a ToolsAdapter with five shape tools; names and codes pair by index, so a tap on "Rotate"
 * reports code 4.
 */
package adapters;

import android.content.Context;

import listeners.ToolListener;

/**
 * The shape strip: shape images (-1, item 0), size (17), colour (19), gradient (18) and rotate.
 */
public class ShapeToolsAdapter extends ToolsAdapter {

    public ShapeToolsAdapter(Context context, ToolListener listener) {
        super(context, listener,
                new String[]{"Add Shape", "Size", "Color", "Gradient", "Rotate"},
                new int[]{-1, 17, 19, 18, 4});
    }
}
