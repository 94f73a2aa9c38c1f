/*
 * Loads one native ad from the draft ad unit and shows it in a caller-supplied container, in a
 * full or a small inflated layout. loadNativeAd hides the container and returns for premium users
 * or when there is no network. Otherwise it reads the button color preference, inflates the layout
 * into nativeAdView, and starts the request. On success, populateAdView binds the ad's assets to
 * that view, the placeholder is hidden and the view replaces the container's contents; on failure
 * the container is hidden. nativeAdView and buttonColor are fields set by loadNativeAd and read
 * later by the asynchronous callbacks.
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

public class NativeDraftAdLoader {

    public final AppCompatActivity activity;
    public PrefsStore prefs;
    /**
     * Set by loadNativeAd before the request starts and read by both load callbacks, so a later
     * call on the same loader replaces the view those callbacks use.
     */
    public NativeAdView nativeAdView;
    /**
     * Raw color string from preferences, applied to the call-to-action background; null leaves the
     * layout's own background.
     */
    public String buttonColor;

    public NativeDraftAdLoader(AppCompatActivity activity) {
        this.activity = activity;
        prefs = new PrefsStore(activity);
    }

    /**
     * fullLayout picks between the full and the small layout and also decides whether media is
     * shown. placeholder stays visible until an ad arrives.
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
        // All three preference values 1, 2 and 3 inflate the same layout. Any other value inflates
        // nothing, leaving nativeAdView as it was, which is null on a first call.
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
        new AdLoader.Builder(activity, activity.getString(R.string.native_id_draft)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAdContent) {
                populateAdView(nativeAdContent, nativeAdView, fullLayout);
                placeholder.setVisibility(View.GONE);
                // Clears the container before adding the view, so repeated loads do not stack ad
                // views.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(nativeAdView);
                adContainer.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The catch also covers a null nativeAdView when no layout was inflated; the
                // container is hidden before that call can throw.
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
     * Wires the layout's asset views into adView, fills them from nativeAd, and registers the ad
     * last. It expects the layout to contain every ad_* id it looks up.
     */
    @SuppressLint("WrongViewCast")
    public final void populateAdView(NativeAd nativeAd, NativeAdView adView, boolean full) {
        TextView nativeAdCallToAction = adView.findViewById(R.id.ad_call_to_action);
        Log.d("TAG", "nativeAdView: color " + buttonColor);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example one that is not "#RRGGBB" or a known color name.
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

        // Only the full layout registers a media view, and only for an ad with media content. The
        // small layout, or an ad without media, hides the media slot.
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
            // The icon drawable is set as the view's background, not as its image source.
            nativeAdIcon.setBackground(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            // Price text is filled in when present, but the view ends hidden whether or not the ad
            // has a price.
            adView.getPriceView().setVisibility(View.GONE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            // Store is the only optional text shown when present; it is hidden when absent.
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            // The rating is applied, yet the bar stays hidden in both branches, as the advertiser
            // view does below.
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.GONE);
        }

        // Called after all asset views are registered and filled, so the SDK sees the complete
        // view when the ad is attached.
        adView.setNativeAd(nativeAd);
    }

}
