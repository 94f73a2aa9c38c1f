/*
 * A Gson-filled tree of logo categories and their logos, two levels deep. Only the leaf items are
 * Parcelable, so a single logo can be written to a Parcel but a whole category cannot.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The logo list: categories, each with its logos. Gson fills it from the API body and from the
 * logos.json cache; the lists are ArrayLists at run time.
 */
public class LogoCategoryData {
    /**
     * Null when the source has no categories key, since Gson leaves missing fields unset.
     */
    public List<LogoCategory> categories;

    public static class LogoCategory {
        public String name;
        public String icon;
        public List<LogoItem> logos;

        /**
         * Has no public constructor, so items come only from Gson or from a Parcel.
         */
        public static class LogoItem implements Parcelable {
            /**
             * Relative path of the logo image under the logo CDN.
             */
            public String imagePath;

            /**
             * Reads back the one field that writeToParcel writes. A field added here must be
             * written there in the same position.
             */
            protected LogoItem(Parcel in) {
                imagePath = in.readString();
            }

            public static final Creator<LogoItem> CREATOR = new Creator<LogoItem>() {
                @Override
                public LogoItem createFromParcel(Parcel in) {
                    return new LogoItem(in);
                }

                @Override
                public LogoItem[] newArray(int size) {
                    return new LogoItem[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(imagePath);
            }
        }
    }
}
