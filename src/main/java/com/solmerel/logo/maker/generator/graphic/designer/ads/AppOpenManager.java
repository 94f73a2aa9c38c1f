/*
 * Loads an app-open ad and shows it full screen each time the whole app process comes back to the
 * foreground. The constructor hooks the instance into activity callbacks, which track
 * currentActivity, and into process lifecycle events, whose ON_START calls showAdIfAvailable.
 * fetchAd stores a loaded ad with its load time. showAdIfAvailable shows that ad over a loading
 * dialog, and dismissing the ad clears it and fetches the next one. The static adShowing flag
 * blocks a second show while one is on screen.
 */
package com.solmerel.logo.maker.generator.graphic.designer.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.AppClass;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean appOpenEnabled = true;
    /**
     * Set true when the ad reports it is on screen and false on dismissal; static, so it is shared
     * by every instance.
     */
    public static boolean adShowing;
    public static long adExpiryHours = 5L;
    /**
     * When true, every stopped activity triggers a fetch.
     */
    public static boolean loadAdOnStop;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public final AppClass application;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds of the last successful load; at 0 the elapsed time is huge, so
     * wasLoadedWithin stays false until a load succeeds.
     */
    public long loadTime = 0L;
    public Dialog loadingDialog;

    /**
     * Because both observers are registered here, activity tracking and ON_START handling begin as
     * soon as the manager is built.
     */
    public AppOpenManager(AppClass application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void showDialog()  {
        // A new dialog is built on currentActivity on every call, replacing the reference to any
        // earlier one, so currentActivity must be non-null here.
        loadingDialog = new Dialog(currentActivity);

        try {
            // getWindow can return null, so the transparent background is set inside a try and any
            // failure is ignored.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }

        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.oped_add_dialog);
        loadingDialog.show();
    }

    public void fetchAd() {
        // An ad that is still fresh is kept rather than replaced.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AppOpenLog", "fetchAd: " + loadAdError);
                        // A failed load also closes any loading dialog still on screen.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // This timestamp drives the freshness check in isAdAvailable.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        Log.d("AppOpenLog", "fetchAd: " + ad);
                    }
                };
        AdRequest request = createAdRequest();
        try {
            // Any exception from the load call is swallowed, including one from reading the ad
            // unit id through a null currentActivity, and appOpenAd is left unchanged.
            AppOpenAd.load(
                    this.application,
                    currentActivity.getResources().getString(R.string.openAd_Id)
                    , request, 1, loadCallback);
        } catch (Exception e) {
        }
    }

    public final AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public final boolean wasLoadedWithin(long numHours) {
        // Compares elapsed milliseconds against the window. With numHours 4 the window is 4 *
        // 3,600,000 = 14,400,000 ms, so an ad loaded 14,400,001 ms ago counts as stale.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    // A loaded ad counts as available for four hours.
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4L);
    }

    public void showAdIfAvailable() {
        // All three conditions must hold. Otherwise a fetch starts instead, and that fetch returns
        // at once if an ad is still fresh.
        if (!adShowing && isAdAvailable() && appOpenEnabled) {
            FullScreenContentCallback adCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad first makes isAdAvailable false, so the fetchAd call below
                    // really loads a new ad.
                    appOpenAd = null;
                    AppOpenManager.adShowing = false;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppOpenManager.adShowing = true;
                }

            };

            // The callback is attached before show so it receives the events of this showing, and
            // the loading dialog is opened just before the ad covers the screen.
            appOpenAd.setFullScreenContentCallback(adCallback);
            showDialog();
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stopping an activity closes the loading dialog, and any error from dismiss is ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {

            }
        }
        if (this.loadAdOnStop) {
            this.fetchAd();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // currentActivity is cleared when any activity is destroyed, even if a different one was
        // current; the next start or resume sets it again.
        this.currentActivity = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Shows only once FirstActivity has both allowed app-open ads and marked them ready, and
        // clears InterstitialAdManager.firstLaunch before showing.
        if (FirstActivity.appOpenAdAllowed) {

            if (FirstActivity.appOpenReady) {
                app.ads.InterstitialAdManager.firstLaunch = false;
                showAdIfAvailable();
            }
        }
    }
    }
