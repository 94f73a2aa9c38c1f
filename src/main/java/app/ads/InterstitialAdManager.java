/*
 * Manages one interstitial ad shared process-wide: it loads the ad, shows it behind a short
 * progress dialog, and reports each show attempt to the caller as true (shown and dismissed) or
 * false. The ad and the rewarded ad live in static fields, and the interstitialLoaded and
 * interstitialRequested flags on the singleton track readiness and in-flight requests. init starts
 * the SDK and the first load, and loadInterstitial stores the result and attaches
 * fullScreenCallback. showAd uses firstLaunch to alternate, so only every other call tries to
 * show, and fullScreenCallback reloads after a dismissal. It also sets
 * FirstActivity.appOpenAdAllowed to keep app-open ads from appearing over the interstitial.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.AppClass;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import app.util.PrefsStore;

public class InterstitialAdManager {

    /**
     * Toggle for showAd: true means the next call attempts to show, and each showAd call flips it.
     */
    public static Boolean firstLaunch = true;
    public static InterstitialAdManager instance;
    public static boolean adsEnabled = true;
    /**
     * The ready interstitial, or null when none is loaded. It is cleared when an ad is dismissed
     * or fails to show, because a shown interstitial cannot be reused.
     */
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    public AppCompatActivity activity;
    public ProgressDialog progressDialog;
    public Handler handler;
    public Runnable runnable;
    public AdCallback onAdResult;
    public AdCallback2 loadListener;
    public PrefsStore prefs;
    public boolean interstitialLoaded = false;
    /**
     * True only while an InterstitialAd.load request is in flight; showAd checks it to avoid
     * starting a second request.
     */
    public boolean interstitialRequested = false;
    /**
     * Attached to every loaded interstitial in onAdLoaded. It reports the show outcome through
     * onAdResult and resets the ready state.
     */
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            interstitialAd = null;
            interstitialLoaded = false;

            if (onAdResult != null) {
                onAdResult.onResult(true);
                // App-open ads are blocked from onAdShowedFullScreenContent until dismissal. They
                // are re-enabled only when a result callback is set.
                FirstActivity.appOpenAdAllowed = true;
            }

            // Starts the next load right after dismissal, using the application object from
            // AppClass.getInstance() as the context, so a later showAd can find an ad ready.
            loadInterstitial(AppClass.getInstance());
        }


        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Clears the ad and reports false. No reload starts here, so the next request comes
            // from showAd when none is in flight.
            interstitialAd = null;
            interstitialLoaded = false;
            if (onAdResult != null) {
                onAdResult.onResult(false);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            FirstActivity.appOpenAdAllowed = false;
        }

    };

    /**
     * Creates the single instance on first use. Later calls return the same object, so the
     * listeners and flags persist across screens.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * Requests a rewarded ad only when none is held and stores it in the static field on success.
     * A failure leaves the field null, so a later call tries again.
     */
    public static void loadRewardedAd(Context context) {
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(
                    context,
                    context.getString(R.string.rewardedad_Id),
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            rewardedAd = null;
                            Log.d("AdsLog34", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            Log.d("AdsLog34", "onAdLoaded");
                        }
                    }
            );
        }

    }

    /**
     * The listener is stored before the checks, so it receives load results even if this call
     * returns early. A null context or a lifetime-premium user stops here, and no ads are
     * initialized.
     */
    public void init(Context context, AdCallback2 listener) {
        loadListener = listener;
        if (context == null) {
            return;
        }

        prefs = new PrefsStore(context);
        if (prefs.isPremiumLifeTime()) {
            return;
        }

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Skips the load when an ad is already held, so an existing ad is not replaced.
                if (interstitialAd == null) {
                    loadInterstitial(context);
                }
            }
        });

    }

    /**
     * Requests one interstitial. On success it stores the ad, marks it loaded and attaches
     * fullScreenCallback; on failure it clears the ad. Both outcomes clear interstitialRequested
     * and notify loadListener if one is set.
     */
    public final void loadInterstitial(Context context) {

        interstitialRequested = true;

        InterstitialAd.load(
                context,
                context.getString(R.string.admob_interstital_id),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.d("AdsLog122", "onAdFailedToLoad: " + loadAdError);
                        interstitialAd = null;
                        interstitialRequested = false;
                        if (loadListener != null) {
                            loadListener.onLoaded(false);
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        Log.d("AdsLog122", "onAdLoaded: " );

                        interstitialAd = ad;
                        interstitialLoaded = true;
                        interstitialRequested = false;
                        // The callback is attached before the ad becomes visible to showAd, so
                        // every show reports back and triggers the reload.
                        interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                        if (loadListener != null) {
                            loadListener.onLoaded(true);
                        }
                    }
                }
        );
    }

    /**
     * callback must not be null, since several branches call it without a check. Trace from the
     * start: the first call attempts a show and sets firstLaunch false; the second reports false
     * and sets it true; the third attempts again.
     */
    public void showAd(AppCompatActivity activity, AdCallback callback) {
        onAdResult = callback;
        if (firstLaunch) {
            firstLaunch = false;
            FirstActivity.appOpenAdAllowed = true;

            // A dialog already showing means a show is pending, so this call returns without
            // invoking the callback.
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }

            if (prefs == null) {
                prefs = new PrefsStore(activity);
            }

            // Subscribers are told no ad was shown, and no ad is displayed.
            if (prefs.isPremiumSubscription()) {
                onAdResult.onResult(false);
            } else if (interstitialAd != null) {
               if (interstitialLoaded) {
                   Log.d("AdsLog122", "onAdLoaded:1111 " );

                   showProgressDialog(activity);
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                try {
                                    if (adsEnabled) {
                                        Log.d("AdsLog122", "onAdLoaded:3565656 " );

                                        interstitialAd.show(activity);
                                    } else {
                                        Log.d("AdsLog122", "onAdLoaded:ghghgh " );

                                        // With ads disabled, firstLaunch is reset to true so the
                                        // next call attempts again instead of being skipped by the
                                        // alternation.
                                        firstLaunch = true;
                                        if (onAdResult != null) {
                                            onAdResult.onResult(false);
                                            Log.d("AdsLog122", "onAdLoaded:ifelseiff " );

                                        }
                                    }
                                } catch (NullPointerException e) {
                                    // Reached if interstitialAd is null when the delayed show
                                    // runs; the caller is told no ad was shown.
                                    Log.d("AdsLog122", "onAdLoaded:catch " );
                                    if (onAdResult != null) {
                                        onAdResult.onResult(false);
                                    }
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // The ad is shown 700 ms after the progress dialog appears, once the dialog
                    // has been dismissed.
                    handler.postDelayed(runnable, 700);
                } else {
                    onAdResult.onResult(false);
                }
            } else {
                Log.d("AdsLog122", "onAdLoaded:elsee " );

                onAdResult.onResult(false);
                // No ad is held: report false at once and start a load unless one is already in
                // flight.
                if (!interstitialRequested) {
                    loadInterstitial(activity);
                }
            }
        } else {
            onAdResult.onResult(false);
            // The skipped turn sets firstLaunch back to true, so the following call attempts a
            // show.
            firstLaunch = true;
            if (!interstitialRequested) {
                loadInterstitial(activity);
            }
        }
    }

    /**
     * Remembers the activity and blocks app-open ads, then shows a dialog that neither back nor an
     * outside touch can cancel. Any exception while creating or showing it is swallowed.
     */
    public final void showProgressDialog(AppCompatActivity activity) {
        this.activity = activity;
        FirstActivity.appOpenAdAllowed = false;
        if (this.activity != null) {
            try {
                progressDialog = new ProgressDialog(this.activity);
                progressDialog.setMessage("Ad is Loading ....");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The argument is unboxed, so passing null throws a NullPointerException.
     */
    public static void setAdsEnabled(Boolean enabled) {
        adsEnabled = enabled;
    }
}
