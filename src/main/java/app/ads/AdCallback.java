/*
 * One method takes the outcome, true only when an ad was displayed.
 */
package app.ads;

/**
 * Told once an ad flow ends, whether or not an ad was shown, so the caller can go on.
 */
public interface AdCallback {
    void onResult(boolean adShown);
}
