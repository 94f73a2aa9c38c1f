/*
 * A Gson-filled tree of template categories, each with badge text, an icon and its templates. Only
 * the leaf templates are Parcelable. A template's filePath tells an old-format template from a new
 * one, and its uniqueId is the id used to request it singly, so both must come through the Parcel
 * round trip unchanged.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The template list: categories, each with its templates. Gson fills it from the API body and
 * from the templates.json cache; the lists are ArrayLists at run time.
 */
public class Template2 {
    /**
     * Null when the source has no categories key, since Gson leaves missing fields unset.
     */
    public List<TemplateCategory> categories;

    public static class TemplateCategory {
        public String name;
        public String icon;
        /**
         * "New" shows the badge on the category row.
         */
        public String newTextFlag;
        /**
         * Null for a category whose JSON has no templates key.
         */
        public List<TemplateItem> templates;

        /**
         * Has no public constructor, so items come only from Gson or from a Parcel.
         */
        public static class TemplateItem implements Parcelable {
            /**
             * A decimal integer: it is the id a single template is fetched by.
             */
            public String uniqueId;
            /**
             * A path ending in ".json" marks an old template; any other value, or null, a new one.
             */
            public String filePath;
            /**
             * Relative path of the preview image under the template CDN.
             */
            public String thumbnail;

            /**
             * Reads uniqueId, filePath and thumbnail in the order that writeToParcel wrote them.
             * All three are strings, so a mismatched order would not fail; it would swap the
             * values without any error.
             */
            protected TemplateItem(Parcel in) {
                uniqueId = in.readString();
                filePath = in.readString();
                thumbnail = in.readString();
            }

            public static final Creator<TemplateItem> CREATOR = new Creator<TemplateItem>() {
                @Override
                public TemplateItem createFromParcel(Parcel in) {
                    return new TemplateItem(in);
                }

                @Override
                public TemplateItem[] newArray(int size) {
                    return new TemplateItem[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(uniqueId);
                dest.writeString(filePath);
                dest.writeString(thumbnail);
            }
        }
    }
}
