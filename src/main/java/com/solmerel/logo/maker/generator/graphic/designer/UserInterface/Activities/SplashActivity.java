/*
 * Copies ad switches and two content lists from Firebase Remote Config into a PrefsStore, so other
 * screens can read them from local storage instead of waiting for the network. loadAdConfig sets a
 * zero fetch interval and starts fetchAndActivate. Its completion callback writes each flag and
 * the sticker and font lists through prefs, then copies the open-ad flag into the static
 * AppOpenManager.appOpenEnabled. prefs is created inside loadAdConfig, so that method must run
 * before anything reads the field. onCreate points the four activity fields at this instance and
 * gets a LogoViewModel scoped to the activity.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import app.repository.LogoViewModel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import app.util.PrefsStore;

import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SplashActivity extends AppCompatActivity {
    /**
     * Once onCreate has run, these four fields all refer to this same instance; before that they
     * are null.
     */
    public AppCompatActivity activity;
    public AppCompatActivity context;
    public AppCompatActivity hostActivity;
    public AppCompatActivity activityContext;
    public LogoViewModel viewModel;
    public Boolean loaded = false;
    /**
     * Static, so the instance stored by the latest loadAdConfig call is reachable from other
     * classes through SplashActivity.remoteConfig, and the completion callback reads its values
     * from here.
     */
    public static FirebaseRemoteConfig remoteConfig;
    public PrefsStore prefs;


    /**
     * Returns as soon as the fetch has started. The given Context builds a new PrefsStore each
     * call, replacing the field the callback later writes through.
     */
    public void loadAdConfig(Context context) {
        prefs = new PrefsStore(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of zero makes each fetch go to the server rather than reuse a
        // cached result from an earlier fetch.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The callback runs after loadAdConfig has returned. Nothing is copied unless task.isSuccessful()
        // holds, so earlier stored values stay in place.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // A key that exists neither on the server nor in in-app defaults reads as false
                // from getBoolean and as an empty string from getString, so such keys are stored
                // as false or empty.
                if (task.isSuccessful()) {
                    Log.d("getvalue123", "onComplete: " + remoteConfig.getBoolean("Splash_Interstital") );
                    prefs.setRequestOpenAdAtStart(remoteConfig.getBoolean("request_open_ad_at_start"));
                    prefs.setSplashInterstitial(remoteConfig.getBoolean("Splash_Interstital"));
                    prefs.setOldInterstitialTemplateClickAd(remoteConfig.getBoolean("old_interstial_ad_template_click"));
                    prefs.setOldInterstitialSeeAllAd(remoteConfig.getBoolean("old_interstial_ad_see_all"));
                    prefs.setOldInterstitialMainScreenBtnAd(remoteConfig.getBoolean("old_interstial_ad_main_screen_btn"));
                    prefs.setOldInterstitialSearchCatClickAd(remoteConfig.getBoolean("old_interstial_ad_search_cat_click"));
                    prefs.setOldInterstitialApplyBtnAd(remoteConfig.getBoolean("old_interstail_ad_apply_btn"));
                    prefs.setOldInterstitialEditingScreenBtnAd(remoteConfig.getBoolean("old_interstial_ad_editing_screen_btn"));
                    prefs.setOldInterstitialSavedScreenAd(remoteConfig.getBoolean("old_interstial_ad_saved_screen"));
                    prefs.setOldBannerAdMainScreen(remoteConfig.getBoolean("old_banner_ad_main_screen"));
                   prefs.setNativeAdExitDialog(remoteConfig.getBoolean("NativeAd_Exit_Dialog"));
                    prefs.setEditingLogoActivityBannerAd(remoteConfig.getBoolean("EditingActivity_LogoActivity_Banner"));
                      prefs.setBannerLogoScreen(remoteConfig.getBoolean("banner_logo_screen"));
                      prefs.setSeeAllTemplateBanner(remoteConfig.getBoolean("SeeAll_Template_Banner"));
                       prefs.setEditingActivityBannerAd(remoteConfig.getBoolean("EditingActivity_Banner"));
                    prefs.setOldInterstitialFavouriteTemplateAd(remoteConfig.getBoolean("old_interstial_ad_favourite_template"));
                    prefs.setFavouriteNativeOrBannerAd(remoteConfig.getBoolean("favourite_native_or_banner_ad"));
                    prefs.setDraftScreenNativeOrBannerAd(remoteConfig.getBoolean("draft_screen_native_or_banner_ad"));
                    prefs.setOldFreeTrialInAppScreen(remoteConfig.getBoolean("old_free_trail_in_app_screen_old_and_new"));
                    prefs.setOldNewPremiumScreen(remoteConfig.getBoolean("old_new_premium_screen"));
                    // The sticker list is stored unparsed as the raw string from Remote Config;
                    // StickerScreen reads a sticker list back from PrefsStore and parses it as a
                    // JSON array.
                    prefs.setStickerListForLogoMaker(remoteConfig.getString("sticker_list_for_logo_maker"));
                    prefs.setOldNativeAndInlineAdStickerScreen(remoteConfig.getBoolean("old_native_and_inline_ad_sticker_screen"));
                    prefs.setMdFontsList(remoteConfig.getString("md_fonts_list"));
                    // Set from the value just stored, so it changes only after a successful fetch;
                    // after a failed fetch it keeps its earlier value.
                    if (prefs.isRequestOpenAdAtStart()) {
                        AppOpenManager.appOpenEnabled = true;
                    } else {
                        AppOpenManager.appOpenEnabled = false;
                    }

                    Log.d("TAG", "onComplete_font: "+prefs.getMdFontsList());
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        hostActivity = this;
        activityContext = this;



        // The provider scopes the view model to this activity, so the same instance is returned
        // after a configuration change.
        viewModel = new ViewModelProvider(this).get(LogoViewModel.class);

    }
}
