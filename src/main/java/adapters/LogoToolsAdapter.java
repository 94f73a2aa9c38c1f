/*
 * Builds a ToolsAdapter with six logo tools, each reported with the code at its index, so the
 * codes array must stay as long as the names array.
 */
package adapters;

import android.content.Context;

import listeners.ToolListener;

/**
 * The logo strip: colour (22, item 0), size (24), opacity, rotation and horizontal and vertical
 * position.
 */
public class LogoToolsAdapter extends ToolsAdapter {

    public LogoToolsAdapter(Context context, ToolListener listener) {
        super(context, listener,
                new String[]{"Color", "Size", "Opacity", "Rotation", "Horizontal", "Vertical"},
                new int[]{22, 24, 2, 3, 4, 5});
    }
}
