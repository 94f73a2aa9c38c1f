/*
 * Room reads and writes each private field through its getter and setter, under the column names
 * in the annotations, which differ from the field names.
 */
package db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved design in DraftTableLogo: the design as JSON, its thumbnail path and whether it came
 * from a new-format template.
 */
@Entity(tableName = "DraftTableLogo")
public class Draft {
    /**
     * 0 until insert, when Room assigns the row id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "unique_id")
    private String uniqueId;

    /**
     * The design's JSON text is kept in the column named json.
     */
    @ColumnInfo(name = "json")
    private String value;

    @ColumnInfo(name = "thumb")
    private String imagePath;

    /**
     * A primitive, so it is false unless set.
     */
    @ColumnInfo(name = "isFromTemplateNew")
    private boolean fromTemplateNew;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean getFromTemplateNew() {
        return fromTemplateNew;
    }

    public void setFromTemplateNew(boolean fromTemplateNew) {
        this.fromTemplateNew = fromTemplateNew;
    }
}
