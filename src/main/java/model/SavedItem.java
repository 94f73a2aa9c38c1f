/*
 * Pairs the path of a saved file with a mutable selection flag. setSelected changes the flag in
 * place, so every holder of the same object sees the new state.
 */
package model;

/**
 * One saved logo file in the grids: its path and whether it is selected. Built from the folder
 * listing, never stored.
 */
public class SavedItem {
    public String path;
    public boolean selected;

    public SavedItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
