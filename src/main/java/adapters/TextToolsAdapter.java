/*
 * Builds a ToolsAdapter with thirteen text tools; names and codes pair by index, so "Style" at
 * index 10 reports code 10 and "Gradient" at index 11 reports code 15, and where two tools share
 * code 1 only the reported name tells them apart.
 */
package adapters;

import android.content.Context;

import listeners.ToolListener;

/**
 * The text strip. "Add Text" (1) adds a text, "Edit" (21) edits the selected one, "Gradient" (15)
 * opens the gradient strip for the text and "Control" (1) the nudge buttons; Font sits at item 2,
 * where the editor moves the highlight when it opens the font panel.
 */
public class TextToolsAdapter extends ToolsAdapter {

    public TextToolsAdapter(Context context, ToolListener listener) {
        super(context, listener,
                new String[]{"Add Text", "Edit", "Font", "Color", "Text Size", "Rotate", "Curve", "Spacing", "Opacity", "Shadow", "Style", "Gradient", "Control"},
                new int[]{1, 21, 2, 3, 4, 5, 6, 7, 8, 9, 10, 15, 1});
    }
}
