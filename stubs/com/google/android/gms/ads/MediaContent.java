// Stand-in for Google Mobile Ads' MediaContent (native ads' media).
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
