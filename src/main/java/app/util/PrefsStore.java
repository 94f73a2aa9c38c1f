/*
 * Stores the app's feature and ad flags, premium state, cached lists and one counter in a single
 * private SharedPreferences file named by a string resource. Each setter writes one key through
 * the shared editor and saves at once, and each getter reads that key back with a fixed default.
 * Keys are persisted text, so changing a key's spelling orphans the value already stored under it.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmerel.logo.maker.generator.graphic.designer.R;

public class PrefsStore{
    public final SharedPreferences prefs;
    /**
     * One editor is created in the constructor and shared by every setter. Each setter saves its
     * own change right away, so no edit waits for a later call.
     */
    public final SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences(context.getString(R.string.app_name_pref), Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public void setRequestOpenAdAtStart(boolean value) {
        editor.putBoolean("request_open_ad_at_start", value);
        // commit() writes synchronously on the calling thread, so the value is on disk before this
        // returns. Most other setters use apply(), which updates memory at once and writes in the
        // background.
        editor.commit();
    }
    public boolean isRequestOpenAdAtStart() {
        return prefs.getBoolean("request_open_ad_at_start", false);
    }


    /**
     * The setter and getter in each of the following boolean pairs share one literal key and
     * default to false when it is unset.
     */
    public void setOldNativeAndInlineAdStickerScreen(boolean value) {
        editor.putBoolean("old_native_and_inline_ad_sticker_screen", value);
        editor.apply();
    }
    public boolean isOldNativeInlineAdStickerScreen() {
        return prefs.getBoolean("old_native_and_inline_ad_sticker_screen", false);
    }

    public void setOldInterstitialMainScreenBtnAd(boolean value) {
        editor.putBoolean("old_interstial_ad_main_screen_btn", value);
        editor.apply();
    }
    public boolean isOldInterstitialMainScreenBtnAd() {
        return prefs.getBoolean("old_interstial_ad_main_screen_btn", false);
    }

    public void setOldInterstitialTemplateClickAd(boolean value) {
        editor.putBoolean("old_interstial_ad_template_click", value);
        editor.apply();
    }
    public boolean isOldInterstitialTemplateClickAd() {
        return prefs.getBoolean("old_interstial_ad_template_click", false);
    }

    public void setOldInterstitialEditingScreenBtnAd(boolean value) {
        editor.putBoolean("old_interstial_ad_editing_screen_btn", value);
        editor.apply();
    }
    public boolean isOldInterstitialEditingScreenBtnAd() {
        return prefs.getBoolean("old_interstial_ad_editing_screen_btn", false);
    }

    public void setOldInterstitialSavedScreenAd(boolean value) {
        editor.putBoolean("old_interstial_ad_saved_screen", value);
        editor.apply();
    }
    public boolean isOldInterstitialSavedScreenAd() {
        return prefs.getBoolean("old_interstial_ad_saved_screen", false);
    }

    public void setOldInterstitialSearchCatClickAd(boolean value) {
        editor.putBoolean("old_interstial_ad_search_cat_click", value);
        editor.apply();
    }
    public boolean isOldInterstitialSearchCatClickAd() {
        return prefs.getBoolean("old_interstial_ad_search_cat_click", false);
    }

    public void setOldInterstitialSeeAllAd(boolean value) {
        editor.putBoolean("old_interstial_ad_see_all", value);
        editor.apply();
    }
    public boolean isOldInterstitialSeeAllAd() {
        return prefs.getBoolean("old_interstial_ad_see_all", false);
    }

    public void setOldInterstitialApplyBtnAd(boolean value) {
        // This key is spelled differently from its neighbours, and reads must use the identical
        // text or they find nothing.
        editor.putBoolean("old_interstail_ad_apply_btn", value);
        editor.apply();
    }
    public boolean isOldInterstitialApplyBtnAd() {
        return prefs.getBoolean("old_interstail_ad_apply_btn", false);
    }

    public void setOldInterstitialFavouriteTemplateAd(boolean value) {
        editor.putBoolean("old_interstial_ad_favourite_template", value);
        // This flag, like the start-of-app ad request and the lock value, is saved with a
        // synchronous commit().
        editor.commit();
    }
    public boolean isOldInterstitialFavouriteTemplateAd() {
        return prefs.getBoolean("old_interstial_ad_favourite_template", false);
    }

    public void setStickerListForLogoMaker(String value) {
        editor.putString("sticker_list_for_logo_maker", value);
        editor.apply();
    }
    public String getStickerListForLogoMaker() {
        // When the key is absent, the default is the four-letter text "null", not a Java null.
        // Callers must compare against that text.
        return prefs.getString("sticker_list_for_logo_maker", "null");
    }

    public void setEditingActivityBannerAd(boolean value) {
        editor.putBoolean("EditingActivity_Banner", value);
        editor.apply();
    }
    public boolean isEditingActivityBannerAd() {
        return prefs.getBoolean("EditingActivity_Banner", false);
    }

    public void setEditingLogoActivityBannerAd(boolean value) {
        editor.putBoolean("EditingActivity_LogoActivity_Banner", value);
        editor.apply();
    }
    public boolean isEditingLogoActivityBannerAd() {
        return prefs.getBoolean("EditingActivity_LogoActivity_Banner", false);
    }

    public void setSplashInterstitial(boolean value) {
        editor.putBoolean("Splash_Interstital", value);
        editor.apply();
    }
    public boolean isSplashInterstitial() {
        return prefs.getBoolean("Splash_Interstital", false);
    }

    public void setNativeAdExitDialog(boolean value) {
        editor.putBoolean("NativeAd_Exit_Dialog", value);
        editor.apply();
    }
    public boolean isNativeAdExitDialog() {
        return prefs.getBoolean("NativeAd_Exit_Dialog", false);
    }

    public void setSeeAllTemplateBanner(boolean value) {
        editor.putBoolean("SeeAll_Template_Banner", value);
        editor.apply();
    }
    public boolean isSeeAllTemplateBanner() {
        return prefs.getBoolean("SeeAll_Template_Banner", false);
    }

    /**
     * The generic pair accepts any key, so it can read or overwrite the same entries that the
     * named string accessors use.
     */
    public void setStringPref(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }
    public String getStringPref(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getNativeAdChangeFullLayout() {
        // The value is read as an int with a default of 1. A string written under this key through
        // setStringPref would fail to read as an int.
        return prefs.getInt("NativeAdChangeFullLayout", 1);
    }

    public String getNativeBtnBgColor() {
        // The default is a hex color string that is returned as is, unparsed.
        return prefs.getString("NativeBtnBgColor", "#0178ff");
    }

    public void setOldBannerAdMainScreen(boolean value) {
        editor.putBoolean("old_banner_ad_main_screen", value);
        editor.apply();
    }
    public boolean isOldBannerAdMainScreen() {
        return prefs.getBoolean("old_banner_ad_main_screen", false);
    }

    public void setBannerLogoScreen(boolean value) {
        editor.putBoolean("banner_logo_screen", value);
        editor.apply();
    }
    public boolean isBannerLogoScreen() {
        return prefs.getBoolean("banner_logo_screen", false);
    }

    public void setOldFreeTrialInAppScreen(boolean value) {
        editor.putBoolean("old_free_trail_in_app_screen_old_and_new", value);
        editor.apply();
    }
    public boolean isOldFreeTrialInAppScreen() {
        return prefs.getBoolean("old_free_trail_in_app_screen_old_and_new", false);
    }

    public void setMdFontsList(String value) {
        editor.putString("md_fonts_list", value);
        editor.apply();
    }
    public String getMdFontsList() {
        // As with the sticker list, an unset font list comes back as the text "null".
        return prefs.getString("md_fonts_list", "null");
    }

    public void setFavouriteNativeOrBannerAd(boolean value) {
        editor.putBoolean("favourite_native_or_banner_ad", value);
        editor.apply();
    }
    public boolean isFavouriteNativeOrBannerAd() {
        return prefs.getBoolean("favourite_native_or_banner_ad", false);
    }

    public void setDraftScreenNativeOrBannerAd(boolean value) {
        editor.putBoolean("draft_screen_native_or_banner_ad", value);
        editor.apply();
    }
    public boolean isDraftScreenNativeOrBannerAd() {
        return prefs.getBoolean("draft_screen_native_or_banner_ad", false);
    }

    public void setOldNewPremiumScreen(boolean value) {
        editor.putBoolean("old_new_premium_screen", value);
        editor.apply();
    }
    public boolean isOldNewPremiumScreen() {
        return prefs.getBoolean("old_new_premium_screen", false);
    }

    public void setPremiumSubscription(boolean value) {
        // Subscription and lifetime premium are kept as separate flags, and each defaults to false
        // independently.
        editor.putBoolean("PremiumSubscription", value);
        editor.apply();
    }
    public boolean isPremiumSubscription() {
        return prefs.getBoolean("PremiumSubscription", false);
    }

    public void setPremiumLifeTime(boolean value) {
        editor.putBoolean("PremiumLifeTime", value);
        editor.apply();
    }
    public boolean isPremiumLifeTime() {
        return prefs.getBoolean("PremiumLifeTime", false);
    }

    public void setFragValue(boolean value) {
        editor.putBoolean("fragvalue", value);
        editor.apply();
    }

    public boolean isFragValue() {
        return prefs.getBoolean("fragvalue", false);
    }

    public void setLockLogo(long value) {
        editor.putLong("locklogo", value);
        editor.commit();
    }

    public long getLockLogo() {
        // Unlike the boolean flags, this long defaults to 4 when the key has never been written.
        return prefs.getLong("locklogo", 4L);
    }

}
