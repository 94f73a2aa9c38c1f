package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import app.repository.LogoViewModel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.i0_2;

import app.util.PrefsStore;

import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;

import g.c_2;

import hb.f_2;
import hb.k_2;

import y7.i_2;

public class SplashActivity extends c_2 {
    public c_2 activity;
    public LogoViewModel viewModel;
    public Boolean loaded = false;
    public static f_2 remoteConfig;
    public PrefsStore prefs;


    /**
     * Builds a fresh PrefsStore on every call, while remoteConfig is static and shared by all
     * instances. The callback below writes through this prefs field when it runs later.
     */
    public void loadAdConfig(Context context) {
        prefs = new PrefsStore(context);
        remoteConfig = f_2.j();
        k_2 configSettings = new k_2.b_2()
                .d(0L)
                .c();
        remoteConfig.t(configSettings);
        // The callback runs after loadAdConfig has returned. Nothing is copied unless task.o()
        // holds, so earlier stored values stay in place.
        remoteConfig.h().c(new y7.d_2<Boolean>() {
            @Override
            public void a(i_2<Boolean> task) {
                if (task.o()) {
                    Log.d("getvalue123", "onComplete: " + remoteConfig.i("Splash_Interstital") );
                    // Keys are matched by exact string. Keep each spelling, such as
                    // "Splash_Interstital" or "old_interstail_ad_apply_btn", exactly as written,
                    // or that value stops being read.
                    prefs.setRequestOpenAdAtStart(remoteConfig.i("request_open_ad_at_start"));
                    prefs.setSplashInterstitial(remoteConfig.i("Splash_Interstital"));
                    prefs.setOldInterstitialAdTemplateClick(remoteConfig.i("old_interstial_ad_template_click"));
                    prefs.setOldInterstitialAdSeeAll(remoteConfig.i("old_interstial_ad_see_all"));
                    prefs.setOldInterstitialAdMainScreenBtn(remoteConfig.i("old_interstial_ad_main_screen_btn"));
                    prefs.setOldInterstitialAdSearchCatClick(remoteConfig.i("old_interstial_ad_search_cat_click"));
                    prefs.setOldInterstitialAdApplyBtn(remoteConfig.i("old_interstail_ad_apply_btn"));
                    prefs.setOldInterstitialAdEditingScreenBtn(remoteConfig.i("old_interstial_ad_editing_screen_btn"));
                    prefs.setOldInterstitialAdSavedScreen(remoteConfig.i("old_interstial_ad_saved_screen"));
                    prefs.setOldBannerAdMainScreen(remoteConfig.i("old_banner_ad_main_screen"));
                   prefs.setNativeAdExitDialog(remoteConfig.i("NativeAd_Exit_Dialog"));
                    prefs.setEditingLogoActivityBanner(remoteConfig.i("EditingActivity_LogoActivity_Banner"));
                      prefs.setBannerLogoScreen(remoteConfig.i("banner_logo_screen"));
                      prefs.setSeeAllTemplateBanner(remoteConfig.i("SeeAll_Template_Banner"));
                       prefs.setEditingActivityBanner(remoteConfig.i("EditingActivity_Banner"));
                    prefs.setOldInterstitialAdFavouriteTemplate(remoteConfig.i("old_interstial_ad_favourite_template"));
                    prefs.setFavouriteNativeOrBannerAd(remoteConfig.i("favourite_native_or_banner_ad"));
                    prefs.setDraftScreenNativeOrBannerAd(remoteConfig.i("draft_screen_native_or_banner_ad"));
                    prefs.setOldFreeTrialInAppScreen(remoteConfig.i("old_free_trail_in_app_screen_old_and_new"));
                    prefs.setOldNewPremiumScreen(remoteConfig.i("old_new_premium_screen"));
                    prefs.setStickerListForLogoMaker(remoteConfig.m("sticker_list_for_logo_maker"));
                    prefs.setOldNativeInlineAdStickerScreen(remoteConfig.i("old_native_and_inline_ad_sticker_screen"));
                    prefs.setFontsList(remoteConfig.m("md_fonts_list"));
                    // This runs after all the prefs writes above, so the static AppOpenManager
                    // flag follows the stored open-ad setting.
                    if (prefs.isOpenAdEnabled()) {
                        AppOpenManager.openAdEnabled = true;
                    } else {
                        AppOpenManager.openAdEnabled = false;
                    }

                    Log.d("TAG", "onComplete_font: "+prefs.getFontsList());
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;



        viewModel = new i0_2(this).a(LogoViewModel.class);

    }
}
