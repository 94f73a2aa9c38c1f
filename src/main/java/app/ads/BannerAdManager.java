/*
 * Builds AdMob banner views sized to a host layout's width and puts each one into that layout once
 * it has loaded, hiding the layout when loading fails. Each of the three size helpers converts the
 * layout's pixel width, or the screen width when the layout reports zero, into density-independent
 * pixels and asks the SDK for an adaptive size. loadBanner uses the anchored adaptive size, while
 * the draft and favourite loaders choose between the two inline helpers by API level. Every load
 * method builds a new AdView and stores it in bannerAd, and the listeners keep a reference to the
 * view their own call created.
 */
package app.ads;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import androidx.appcompat.app.AppCompatActivity;

public class BannerAdManager {

    public final AppCompatActivity activity;
    /**
     * Holds the AdView from the most recent load call on this manager, since every load method
     * overwrites it before configuring the new view.
     */
    public AdView bannerAd;

    public BannerAdManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns an anchored adaptive size for the current orientation. The width comes from the
     * layout, or from the default display when the layout is not yet measured, divided by the
     * screen density.
     */
    public final AdSize computeAdSize(LinearLayout layout) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = layout.getWidth();
        // A width of zero, as before the layout has been laid out, falls back to the full display
        // width in pixels.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates, for example 1080 px at density 2.75 gives 392.7,
        // cast to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Uses the same width logic as computeAdSize but returns an inline adaptive size whose height
     * may grow up to 250 dp. It is the pre-R choice in the draft and favourite loaders.
     */
    public final AdSize computeLegacyAdSize(LinearLayout layout) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = layout.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250);
    }

    /**
     * Does the same work as computeLegacyAdSize on API level R and higher, using the current
     * window bounds for the fallback width instead of the deprecated display metrics.
     */
    public final AdSize computeCurrentAdSize(LinearLayout layout) {

        WindowMetrics windowMetrics = null;
        Rect bounds = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        float widthPixels = layout.getWidth();
        if (widthPixels == 0) {
            // bounds is set only on API level R or higher, so this fallback relies on the callers,
            // which invoke this method only at that level.
            widthPixels = bounds.width();
        }

        // Density is read from the activity's resources here rather than from the display metrics
        // used by the other two helpers.
        float density = activity.getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);

        // Return the size of the ad based on the ad width.
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250);
    }

    /**
     * Loads a banner from the main banner unit. It reveals the banner in layout on success and
     * hides both layout and relativeLayout on failure.
     */
    public void loadBanner(LinearLayout layout, RelativeLayout relativeLayout) {
        try {
            bannerAd = new AdView(activity);
            // A local copy, so that the listener adds the view this call created rather than
            // whatever bannerAd holds later.
            AdView adView = bannerAd;
            bannerAd.setAdUnitId(activity.getString(R.string.admob_banner_id));
            try {
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            } catch (Exception e) {
                //Ignored
            }

            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, 0);

            bannerAd.setAdSize(computeAdSize(layout));

            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
            bannerAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure both the banner host and its surrounding container are
                        // collapsed, so no empty space stays on screen.
                        layout.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                        // The AdView is attached only once an ad has arrived, and it replaces
                        // whatever the layout held. It is this load's own view, even after a
                        // later load on this manager has replaced bannerAd.
                        layout.removeAllViews();
                        layout.addView(adView);
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Loads a banner from the draft unit, sized with the inline helper that matches the running
     * API level. A failed load hides only layout.
     */
    public void loadDraftBanner(LinearLayout layout) {
        bannerAd = new AdView(activity);
        AdView adView = bannerAd;
        bannerAd.setAdUnitId(activity.getString(R.string.banner_id_draft));
        AdSize adSize = null;
        // If computing the size throws, adSize stays null, setAdSize is skipped, and the load
        // request still goes out.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adSize = computeCurrentAdSize(layout);
            } else {
                adSize = computeLegacyAdSize(layout);
            }
        } catch (Exception e) {
        }
        if (adSize != null) {
            bannerAd.setAdSize(adSize);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                layout.removeAllViews();
                layout.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads a banner the same way as loadDraftBanner but from the favourite banner unit.
     */
    public void loadFavouriteBanner(LinearLayout layout) {
        bannerAd = new AdView(activity);
        AdView adView = bannerAd;
        bannerAd.setAdUnitId(activity.getString(R.string.banner_id_favourite));
        AdSize adSize = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adSize = computeCurrentAdSize(layout);
            } else {
                adSize = computeLegacyAdSize(layout);
            }
        } catch (Exception e) {
        }
        if (adSize != null) {
            bannerAd.setAdSize(adSize);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                layout.removeAllViews();
                layout.addView(adView);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                layout.setVisibility(View.GONE);
            }
        });
    }

}
