package app.ads;

/**
 * Told whether the first interstitial loaded after InterstitialAdManager.init.
 */
public interface InterstitialLoadListener {
    void onLoaded(boolean loaded);
}
