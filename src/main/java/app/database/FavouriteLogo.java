/*
 * Room maps each private field through its getter and setter to the column named in its
 * annotation, so the column names, not the field names, must match the stored table.
 */
package app.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One favourite template in FavouriteTableLogo. uniqueId is the template's id, imageUrl its
 * thumbnail. free is false for a template that was locked when it was saved; templateNew is true
 * for a template that is not a ".json" file. Both flags are nullable columns.
 */
@Entity(tableName = "FavouriteTableLogo")
public class FavouriteLogo {
    /**
     * Left at 0 before insert so Room assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "unique_id")
    private String uniqueId;

    @ColumnInfo(name = "thumb")
    private String imageUrl;

    /**
     * Stored under the column name lockPath although it holds the free flag.
     */
    @ColumnInfo(name = "lockPath")
    private Boolean free;

    @ColumnInfo(name = "newLog")
    private Boolean templateNew;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it into a boolean throws for rows saved
     * without the flag.
     */
    public Boolean isFree() {
        return free;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public Boolean isTemplateNew() {
        return templateNew;
    }

    public void setTemplateNew(Boolean templateNew) {
        this.templateNew = templateNew;
    }
}
