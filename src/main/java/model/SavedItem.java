package model;

/**
 * One saved logo file in the grids: its path and whether it is selected. Built from the folder
 * listing, never stored. a(), b() and c(boolean) are the names SavedMyWorkActivity uses.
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

    public String a() {
        return path;
    }

    public boolean b() {
        return selected;
    }

    public void c(boolean selected) {
        this.selected = selected;
    }
}
