/*
 * Declares six callbacks: play state with position, percent complete, two error reports, video
 * size and one no-argument event.
 */
package com.google.android.gms.internal.ads;

public interface oo0 {
    void a(boolean playWhenReady, long currentPositionMs);
    void A(int percentComplete);
    void c(String error, Exception exception);
    void d(int width, int height);
    void e(String error, Exception exception);
    void w();
}
