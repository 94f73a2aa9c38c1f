/*
 * Holds the shape list that Gson reads from the API response or from the cache file. Each image is
 * Parcelable, so it can be written to a Parcel and rebuilt from one.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The shape image list. Gson fills it from the API body and from the Shapes.json cache; the list
 * is an ArrayList at run time.
 */
public class ShapeItem {
    /**
     * Null when the source has no data key, since Gson leaves missing fields unset.
     */
    public List<ShapeImage> data;

    public static class ShapeImage implements Parcelable {
        /**
         * Relative path of the shape image under the shape CDN.
         */
        public String imagePath;
        /**
         * "-1" marks an offline placeholder.
         */
        public String id;

        public ShapeImage(String imagePath, String id) {
            this.imagePath = imagePath;
            this.id = id;
        }

        /**
         * Reads imagePath, then id, in the order that writeToParcel writes them. Both are strings,
         * so a mismatched order would swap them without an error.
         */
        protected ShapeImage(Parcel in) {
            imagePath = in.readString();
            id = in.readString();
        }

        public static final Creator<ShapeImage> CREATOR = new Creator<ShapeImage>() {
            @Override
            public ShapeImage createFromParcel(Parcel in) {
                return new ShapeImage(in);
            }

            @Override
            public ShapeImage[] newArray(int size) {
                return new ShapeImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imagePath);
            dest.writeString(id);
        }
    }
}
