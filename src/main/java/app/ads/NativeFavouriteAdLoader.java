/*
 * Loads one native ad from the favourite ad unit into a caller-supplied container, using either a
 * full or a small inflated layout. Premium users and devices without a network connection get a
 * hidden container and no request. Otherwise the button color preference is read, a layout is
 * inflated into the nativeAdView field, and an AdLoader request starts. When the ad arrives,
 * populateAdView fills the view and it replaces whatever the container held, hiding the
 * placeholder; a failed load hides the container. The asynchronous callbacks read the view and the
 * color from fields that the latest loadNativeAd call set.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import app.util.AppUtils;
import app.util.PrefsStore;

public class NativeFavouriteAdLoader {

    public final AppCompatActivity activity;
    public PrefsStore prefs;
    /**
     * Written by loadNativeAd and read when the ad arrives or fails, so a second call before the
     * first completes changes which view the first call's callbacks use.
     */
    public NativeAdView nativeAdView;
    /**
     * Color string from preferences; when non-null it becomes the call-to-action background,
     * otherwise the layout default stays.
     */
    public String buttonColor;

    public NativeFavouriteAdLoader(AppCompatActivity activity) {
        this.activity = activity;
        prefs = new PrefsStore(activity);
    }

    /**
     * fullLayout chooses the inflated layout and whether media can be shown. The placeholder
     * remains until an ad loads.
     */
    public void loadNativeAd(FrameLayout adContainer, LinearLayout placeholder, boolean fullLayout) {
        if (FirstActivity.isPremium) {
            adContainer.setVisibility(View.GONE);
            return;
        }

        if (!AppUtils.isNetworkAvailable(activity)) {
            adContainer.setVisibility(View.GONE);
            return;
        }

        buttonColor = prefs.getNativeBtnBgColor();
        // Preference values 1, 2 and 3 all inflate one layout. Other values inflate none, so
        // nativeAdView keeps its earlier value, which is null the first time.
        if (fullLayout) {
            if (prefs.getNativeAdChangeFullLayout() == 1) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_full_layout, null);
            } else if (prefs.getNativeAdChangeFullLayout() == 2) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_full_layout, null);
            } else if (prefs.getNativeAdChangeFullLayout() == 3) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_full_layout, null);
            }

        } else {
            if (prefs.getNativeAdChangeFullLayout() == 1) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_small_layout, null);

            } else if (prefs.getNativeAdChangeFullLayout() == 2) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_small_layout, null);

            } else if (prefs.getNativeAdChangeFullLayout() == 3) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_small_layout, null);

            }
        }
        new AdLoader.Builder(activity, activity.getString(R.string.native_id_favourite)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAdContent) {
                populateAdView(nativeAdContent, nativeAdView, fullLayout);
                placeholder.setVisibility(View.GONE);
                // Existing children are removed first, so a reload shows a single ad view.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(nativeAdView);
                adContainer.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The container is hidden first, so a null nativeAdView (no layout inflated) only
                // triggers the caught exception after the space is already collapsed.
                try {
                    adContainer.setVisibility(View.GONE);
                    nativeAdView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each ad_* view of the inflated layout with adView, writes the ad's assets into
     * them, and attaches the ad at the end. Every looked-up id must exist in both layouts.
     */
    @SuppressLint("WrongViewCast")
    public final void populateAdView(NativeAd nativeAd, NativeAdView adView, boolean full) {
        TextView nativeAdCallToAction = adView.findViewById(R.id.ad_call_to_action);
        Log.d("TAG", "nativeAdView: color " + buttonColor);

        // An unparsable color string makes Color.parseColor throw IllegalArgumentException, and a
        // null string skips the call.
        if (buttonColor != null) {
            nativeAdCallToAction.setBackgroundColor(Color.parseColor(buttonColor));
        }

        ImageView nativeAdIcon = adView.findViewById(R.id.ad_app_icon);
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A media view is registered only for the full layout and an ad that carries media
        // content. Otherwise the media slot is hidden.
        if (full && nativeAd.getMediaContent() != null) {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.getMediaView().setMediaContent(Objects.<MediaContent>requireNonNull(nativeAd.getMediaContent()));
        } else {
            adView.findViewById(R.id.ad_media).setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() == null) {
            nativeAdIcon.setVisibility(View.GONE);
        } else {
            nativeAdIcon.setVisibility(View.VISIBLE);
            // The drawable goes into the icon's background rather than its image source.
            nativeAdIcon.setBackground(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            // The price text is set when present, but the view is hidden in both branches.
            adView.getPriceView().setVisibility(View.GONE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            // When the ad has a store name, the store view is filled and made visible; otherwise
            // it is hidden.
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            // The star value is applied, but the rating bar ends hidden either way, as the
            // advertiser view does next.
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.GONE);
        }

        // Comes last so the SDK attaches the ad to a view whose asset views are all registered and
        // filled.
        adView.setNativeAd(nativeAd);
    }
}
