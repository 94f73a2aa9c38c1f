/*
 * Gates the app's first screen behind a privacy-policy checkbox, then sends the user to
 * MainActivity if premium, or to one of two premium screens, sometimes after an interstitial. On
 * creation it starts a remote-config fetch whose results are copied into PrefsStore. It also opens
 * a billing connection whose purchase queries update both PrefsStore and the static premium flags.
 * Both run asynchronously, so the premium flags and the start-button choices read whatever prefs
 * hold at that moment, which may be values saved on an earlier run. The public static fields are
 * process-wide state that the ad managers and other screens read and write.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.InterstitialAdManager;
import app.util.PrefsStore;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsLogger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import sdk.SdkInitializer;

import app.util.AppUtils;

import java.util.List;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

@SuppressLint("CustomSplashScreen")
public class FirstActivity extends AppCompatActivity {
    public RelativeLayout startLayout, privacyLayout;
    public TextView privacyText;
    public CheckBox privacyCheck;
    /**
     * Set to this instance in onCreate; the start click casts appContext to AppCompatActivity when
     * it shows the interstitial.
     */
    public static Activity activity;
    public static Context appContext;
    /**
     * Counts checked clicks on the start layout; it is reset to 0 in the same click that brings it
     * to 1, so each checked click takes the navigation branch.
     */
    public int clickCount = 0;
    public static FirebaseRemoteConfig remoteConfig;
    public PrefsStore prefs;
    public BillingClient billingManager;
    /**
     * Recomputed from prefs in onCreate and onResume, with the lifetime pref taking priority over
     * the subscription pref; the billing callbacks can also set it true at any time.
     */
    public static Boolean isPremium = false;
    public static Boolean isLifetimePremium = false;
    public static Boolean isFirstRun = true;
    // Set by the rewarded-ad callbacks: true once the ad is dismissed, false when it shows or
    // fails to show.
    public static Boolean rewardAdDismissed = false;
    // Cleared by each premium screen when it opens.
    public static Boolean showPremiumScreen = true;
    // Set by MainActivity when it comes to the front.
    public static Boolean isForeground = false;
    // InterstitialAdManager clears it while an interstitial or its loading dialog is up and sets it
    // again afterwards; AppOpenManager shows an app-open ad only while it is set.
    public static Boolean appOpenAdAllowed = true;
    // AppOpenManager shows an app-open ad only once this is set.
    public static Boolean appOpenReady = false;

    /**
     * Both hold the wall-clock time at which the instance was constructed, before onCreate runs.
     */
    public Long launchTime = System.currentTimeMillis();
    public Long creationTime = launchTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, because requestWindowFeature throws once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        activity = this;
        appContext = this;
        isFirstRun = false;
        InterstitialAdManager.firstLaunch = true;

        prefs = new PrefsStore(this);

        // Each starts asynchronous work and returns at once, so the premium check below still sees
        // only the values stored on earlier runs.
        setupRemoteConfig();
        setupBilling();

        // Lifetime wins: with both prefs set, isLifetimePremium is true; with neither set, both
        // flags are false.
        if (prefs.isPremiumLifeTime()) {
            isPremium = true;
            isLifetimePremium = true;
        }
        else if (prefs.isPremiumSubscription()) {
            isPremium = true;
            isLifetimePremium = false;
        }
        else {
            isPremium = false;
            isLifetimePremium = false;
        }


        startLayout = findViewById(R.id.relativeLayoutStart);
        privacyLayout = findViewById(R.id.relativeLayoutPrivacy);
        privacyText = findViewById(R.id.txtPrivacy);
        privacyCheck = findViewById(R.id.checkPrivacy);


        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Without the checkbox ticked nothing navigates; appOpenReady is set only after
                // consent, which lets AppOpenManager show app-open ads from then on.
                if (privacyCheck.isChecked()) {
                    appOpenReady=true;
                    clickCount++;
                    if (clickCount == 1) {
                        // Premium users skip both the ad and the premium screen. Non-premium users
                        // see the interstitial first only if the stored Splash_Interstital value
                        // is true; otherwise they go straight to the premium screen. Every path
                        // clears isFirstTime, so later launches take the last branch at the bottom
                        // of onCreate.
                        if (isPremium) {
                            SdkInitializer.putBoolean("isFirstTime", false);
                            startActivity(new Intent(FirstActivity.this, MainActivity.class));
                            finish();
                        } else if (prefs.isSplashInterstitial()) {
                            AnalyticsLogger.logEvent(FirstActivity.this, "Button_Get_Started");
                            // showAd hands a boolean to launchPremiumScreen when it is done; the
                            // activity finishes only inside that callback.
                            InterstitialAdManager.getInstance().showAd((AppCompatActivity) appContext, this::launchPremiumScreen);
                        } else {
                            launchPremiumScreen(true);
                        }
                        clickCount = 0;
                    }
                } else {
                    Toast.makeText(FirstActivity.this, "Please read Privacy Policy", Toast.LENGTH_SHORT).show();
                }
            }

            // Old_Premium_Screen.firstLaunch is cleared before either premium screen opens. The
            // remote flag stored in prefs picks which screen. finish() keeps the user from
            // returning here.
            private void launchPremiumScreen(boolean adShown) {
                AnalyticsLogger.logEvent(appContext, "Premium_first_SplashPremium");
                SdkInitializer.putBoolean("isFirstTime", false);
                Old_Premium_Screen.firstLaunch = false;

                if (prefs.isOldNewPremiumScreen()) {
                    startActivity(new Intent(FirstActivity.this, New_Premium_screen.class));

                } else {
                    startActivity(new Intent(FirstActivity.this, Old_Premium_Screen.class));
                }
                finish();
            }
        });

        setupPrivacyText();

        // On the first run, when AppUtils.canShowStart allows it, a non-premium user sees both the
        // privacy and start layouts, while a premium user gets neither made visible here. Every
        // other case shows only the privacy layout and leaves the start layout as the layout file
        // defines it.
        if (SdkInitializer.getBoolean("isFirstTime", true)) {
            if(AppUtils.canShowStart(activity)) {
                if (!isPremium) {
                    privacyLayout.setVisibility(View.VISIBLE);
                    startLayout.setVisibility(View.VISIBLE);
                }
            }else{
                privacyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            privacyLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read from prefs on each resume, picking up purchase results that the billing
        // callbacks stored while the activity was in the background.
        InterstitialAdManager.setAdsEnabled(true);
        setupBilling();
        if (prefs.isPremiumLifeTime()) {
            isPremium = true;
            isLifetimePremium = true;
        }
        else if (prefs.isPremiumSubscription()) {
            isPremium = true;
            isLifetimePremium = false;
        }
        else {
            isPremium = false;
            isLifetimePremium = false;
        }

    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum interval treats cached values as always stale, so every fetchAndActivate
        // call goes to the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // Prefs are written only when the fetch succeeds; on failure they keep the values
                // from the last successful run, and the start click then uses those.
                if (task.isSuccessful()) {
                    Log.d("getvalue123", "onComplete: " + remoteConfig.getBoolean("Splash_Interstital"));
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
                    // Two of the entries are strings rather than booleans and are stored as
                    // received.
                    prefs.setStickerListForLogoMaker(remoteConfig.getString("sticker_list_for_logo_maker"));
                    prefs.setOldNativeAndInlineAdStickerScreen(remoteConfig.getBoolean("old_native_and_inline_ad_sticker_screen"));
                    prefs.setMdFontsList(remoteConfig.getString("md_fonts_list"));
                    // AppOpenManager.appOpenEnabled mirrors the stored pref so the open-ad logic
                    // sees the new value at once.
                    if (prefs.isRequestOpenAdAtStart()) {
                        AppOpenManager.appOpenEnabled = true;
                    } else {
                        AppOpenManager.appOpenEnabled = false;
                    }

                    Log.d("MainActivity", "onComplete_font: " + prefs.getMdFontsList());
                }
            }
        });
    }

    public final void setupPrivacyText() {
        // Html.fromHtml renders the string resource first. The clickable span then covers
        // characters 15 up to 29 of the rendered text, so edits to the resource text can move the
        // link. If the text is shorter than 29 characters, setSpan throws.
        SpannableString spannableString = new SpannableString(Html.fromHtml(getResources().getString(R.string.i_have_read_at_privacy_policy)));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://privacy.example/privacy-policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // resolveActivity returns null when no app can open the link; in that case a toast
                // is shown instead of startActivity throwing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(FirstActivity.this, "Privacy Policy is not found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.app_text_color_in_blue));
                ds.setUnderlineText(true);
            }
        }, 15, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span is
        // only drawn.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
    }

    public void setupBilling() {
        // Each call builds and connects a new client and stores it in billingManager, replacing
        // the previous reference.
        BillingClient client = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> onPurchasesUpdated(billingResult, purchases))
                .build();
        billingManager = client;

        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Response code 0 is BillingResponseCode.OK. Subscriptions and one-time products
                // are queried separately; their callbacks can arrive in either order, and each
                // writes its own pref.
                if (billingResult.getResponseCode() == 0) {
                    client.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                            (br, purchases) -> handleSubsResult(br, purchases)
                    );
                    client.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                            (br, purchases) -> handleInAppResult(br, purchases)
                    );

                }
            }

            @Override
            public void onBillingServiceDisconnected() { }

            private void handleSubsResult(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == 0) {
                    Log.d("testOffer", purchases.size() + " size");
                    // Only the first subscription's token and its first product id are kept. When
                    // none is found, the stored token and id are blanked and the subscription pref
                    // is cleared, but isPremium is left unchanged until the next prefs check in
                    // onResume.
                    if (purchases.size() > 0) {
                        prefs.setStringPref("purchasedToken", purchases.get(0).getPurchaseToken());
                        prefs.setStringPref("purchasedProductId", purchases.get(0).getProducts().get(0));
                        prefs.setPremiumSubscription(true);
                        isPremium = true;
                        Log.d("TAG_MD", "Subs purchased");
                    } else {
                        prefs.setStringPref("subType", "No Subscription");
                        prefs.setStringPref("purchasedToken", "");
                        prefs.setStringPref("purchasedProductId", "");
                        prefs.setPremiumSubscription(false);
                        Log.d("TAG_MD", "Subs Not purchased");
                    }
                }
            }

            private void handleInAppResult(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == 0) {
                    Log.d("testOffer", purchases.size() + " size");
                    // Any one-time purchase counts as lifetime premium. When none is found,
                    // isLifetimePremium drops but isPremium is not touched here.
                    if (purchases.size() > 0) {
                        prefs.setPremiumLifeTime(true);
                        isPremium = true;
                        isLifetimePremium = true;
                        Log.d("TAG_MD", "InApp purchased");
                    } else {
                        prefs.setPremiumLifeTime(false);
                        isLifetimePremium = false;
                        Log.d("TAG_MD", "InApp Not purchased");
                    }
                }
            }
        });
    }

}
