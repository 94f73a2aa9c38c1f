/*
 * Holds the single start-up call that creates the ad managers. The app-open manager is set up
 * before the interstitial setup begins.
 */
package startup;

import app.ads.InterstitialAdManager;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.AppClass;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;

/**
 * Start-up wiring, run once from AppClass.onCreate: the app-open manager watches the activities
 * and the process from here on, and the interstitial manager initializes the ads SDK and loads its
 * first ad (it skips both for a lifetime purchase).
 */
public class AppInitializer {
    public static void initialize(AppClass application) {
        // The instance is not stored; only its construction is needed here.
        new AppOpenManager(application);
        // Nothing waits for the first interstitial, so no load listener is given.
        InterstitialAdManager.getInstance().init(application, null);
    }
}
