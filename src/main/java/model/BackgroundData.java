/*
 * Holds the background list that Gson reads from the API response or from the cache file. Each
 * item is Parcelable, so it can be written to a Parcel and rebuilt from one.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The background image list. Gson fills it from the API body and from the backgrounds.json cache;
 * the list is an ArrayList at run time.
 */
public class BackgroundData {
    /**
     * Null when the source has no backgrounds key, since Gson leaves missing fields unset.
     */
    public List<BackgroundItem> backgrounds;

    public static class BackgroundItem implements Parcelable {
        /**
         * Relative path of the image under the background CDN.
         */
        public String imageUrl;
        /**
         * "-1" marks an offline placeholder.
         */
        public String id;

        public BackgroundItem(String imageUrl, String id) {
            this.imageUrl = imageUrl;
            this.id = id;
        }

        /**
         * Reads the fields in the order writeToParcel wrote them: imageUrl, then id. Both are
         * strings, so changing one order without the other would swap the values without an error.
         */
        protected BackgroundItem(Parcel in) {
            imageUrl = in.readString();
            id = in.readString();
        }

        public static final Creator<BackgroundItem> CREATOR = new Creator<BackgroundItem>() {
            @Override
            public BackgroundItem createFromParcel(Parcel in) {
                return new BackgroundItem(in);
            }

            @Override
            public BackgroundItem[] newArray(int size) {
                return new BackgroundItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imageUrl);
            dest.writeString(id);
        }
    }
}
