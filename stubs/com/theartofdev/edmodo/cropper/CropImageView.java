// Stand-in for the image cropper's CropImageView; the app uses only its nested Guidelines and CropResult.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {
    private CropImageView() {
    }

    /** The stand-in crops without showing a crop window, so it draws no guidelines. */
    public enum Guidelines {
        /**
         * Unlike the real enum, OFF and ON_TOUCH are missing.
         */
        ON
    }

    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        /** The Uri of the cropped image file. */
        public Uri getUri() {
            return uri;
        }
    }
}
