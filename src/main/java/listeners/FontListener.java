/*
 * Carries both the file path and the row index in one call.
 */
package listeners;

/**
 * A font picked in the font strip: the font file's path and its row.
 */
public interface FontListener {
    void onFontSelected(String fontPath, int position);
}
