/*
 * Builds the font list once, when the adapter is made, so fonts downloaded afterwards appear only
 * in a new adapter.
 */
package adapters;

import android.app.Activity;
import android.content.Context;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.FontAdapter;

import listeners.FontListener;

/**
 * The font strip of the text panel: the font files the home screen downloaded into
 * filesDir/logomakerfonts, in name order. With none, the panel's noFonts text shows.
 */
public class FontsAdapter extends FontAdapter {

    public FontsAdapter(Context context, FontListener listener) {
        // context must be an Activity whose layout holds noFonts; any other Context fails the
        // cast.
        super(context, fontFiles(context), listener, ((Activity) context).findViewById(R.id.noFonts));
    }

    public static ArrayList<String> fontFiles(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = new File(context.getFilesDir(), "logomakerfonts").listFiles();
        if (files != null) {
            // Files sort by path name, character by character, so "B.ttf" comes before "a.ttf".
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
