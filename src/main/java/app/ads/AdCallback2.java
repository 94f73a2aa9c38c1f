/*
 * A single method receives true if the ad loaded and false if not.
 */
package app.ads;

/**
 * Told whether the first interstitial loaded after InterstitialAdManager.init.
 */
public interface AdCallback2 {
    void onLoaded(boolean loaded);
}
