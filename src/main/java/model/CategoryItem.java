/*
 * A plain holder for the name and icon path of a category tab, with no behaviour beyond its two
 * getters.
 */
package model;

/**
 * One tab of a category strip: its name and the relative path of its icon. Built by the screens
 * from the category lists, never read from JSON.
 */
public class CategoryItem {
    public String name;
    public String imageUrl;

    public CategoryItem(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
