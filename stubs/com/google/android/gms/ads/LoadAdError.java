// Stand-in for Google Mobile Ads' LoadAdError; the stand-in loads always end with code 3 (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
