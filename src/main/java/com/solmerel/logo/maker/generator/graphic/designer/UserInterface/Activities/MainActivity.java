/*
 * Runs the app's home screen, which shows template categories, search, a navigation drawer,
 * premium and ad state, font downloads and in-app updates. Templates arrive from two LiveData
 * sources. Emissions from the ViewModel pass through ResponseCountdown and ResponseTask.
 * AppUtils.templatesSignal emissions are bound at once by templatesObserver. Both paths rebuild
 * templateAdapter, the tab row and the search grid. Premium state is read from preferences into
 * FirstActivity's static flags in onCreate and onResume, and setupBilling refreshes those
 * preferences asynchronously. onCreate sets appContext and preferences before initViews and the
 * setup calls, because those steps read the fields.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingResult;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.AutoScrollView.AutoScrollRecyclerView;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.BuyPremium;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.FreeTrialInApp;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.adapters.CategoryTrayAdapter;
import app.adapters.SearchAdapter;
import app.adapters.TabAdapter;
import app.ads.AdCallback;
import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.repository.LogoViewModel;
import app.repository.TemplateRepository;
import app.util.AppUtils;
import app.util.PrefsStore;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;

import app.analytics.AnalyticsLogger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import model.Template2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import model.CategoryItem;

import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.BackActions;
import listeners.ItemListener;
import app.listeners.SelectionActions;
import app.listeners.ShareActions;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Extends SplashActivity, whose static remoteConfig is reused by fetchRemoteConfig. The activity
 * itself is the click, checkbox, search-result and template-item listener for the views it wires.
 */
public class MainActivity extends SplashActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        SearchAdapter.ResultsListener, ItemListener  {

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires. onCreate launches it for the notification permission on
     * Android 13 and later, and the granted flag is handed to onPermissionGranted.
     */
    public ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
                        onPermissionGranted(result);
                    }
            );

    /**
     * Replaced with a new client on every setupBilling call, which runs in onCreate and again in
     * each onResume.
     */
    public BillingClient billingClient;
    /**
     * Created in onCreate inside a try block. onResume uses it to reopen an immediate update that
     * is already in progress.
     */
    public AppUpdateManager updateManager;

    public CountDownTimer countDownTimer;
    public Context appContext;
    public DrawerLayout drawerLayout;
    public RecyclerView mainRecycler;
    public SearchAdapter searchAdapter;
    public EditText searchBar;
    public AppCompatImageView searchIcon;
    public AppCompatImageView closeSearchIcon, drawerIcon;
    public TextView toolbarTitle, noDataText;
    public RelativeLayout autoScrollLayout, noRecordLayout;
    /**
     * Shown or hidden together with the auto-scroll banner, according to premium state. Tapping it
     * goes through onBuyProClick.
     */
    public Button buyProButton;

    public AppCompatImageView deleteIcon, shareIcon;
    public CheckBox selectAllCheckBox;
    /**
     * True while the delete, share and select-all controls are shown. setSelectionMode keeps it in
     * step with their visibility, and onBackPressed checks it to leave selection mode before
     * closing the drawer or offering exit.
     */
    public Boolean selectionMode = false;
    /**
     * When true, the next onCheckedChanged call is swallowed and the flag is reset, so a
     * programmatic check change skips selectAll or clearSelection exactly once.
     */
    public Boolean suppressCheckChange = false;
    public LinearLayout adContainerLayout, checkboxLayout;
    public RelativeLayout adContainerLayout2;
    public Boolean flagTrue = true;
    public LogoViewModel viewModel;
    /**
     * Shown by showLoadingDialog during setupViewModel and dismissed by whichever template path
     * delivers first, templatesObserver or ResponseCountdown.
     */
    public ProgressDialog loadingDialog;
    /**
     * Rebuilt each time templates are delivered. The purchase and favourite receivers call
     * notifyDataSetChanged on it, so it must already be set when such a broadcast arrives.
     */
    public CategoryTrayAdapter templateAdapter;

    public RecyclerView tabRecycler;

    public PrefsStore preferences;
    public LottieAnimationView premiumIcon;
    /**
     * Null-checked before each use. While it is unassigned, the select-all checkbox and back-press
     * paths only change this activity's own views.
     */
    public BackActions selectionHelper;

    /**
     * Set by openSearch and cleared by closeSearch. onBackPressed gives the open search panel
     * priority over every other back action.
     */
    public boolean searchOpen = false;
    public ShareActions shareHelper;
    public SelectionActions deleteHelper;
    /**
     * Shared by the rating dialog and the exit dialog, so showing one replaces the reference to
     * the other. onStop dismisses whichever one is held.
     */
    public AlertDialog dialog;
    /**
     * Both are found in setupDrawer. onCreate's drawer setup and each onResume tick them for
     * premium users and clear them otherwise.
     */
    public RadioButton removeWatermarkRadio, resolutionRadio;
    /**
     * Created in onCreate, registered with LocalBroadcastManager in onResume and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver purchaseReceiver;
    public BroadcastReceiver favouriteReceiver;

    /**
     * Results of editor launches from the drawer go to onEditLogoResult.
     */
    public final ActivityResultLauncher<Intent> editLogoLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        onEditLogoResult(result);
                    }
            );


    /**
     * Starts the full-screen update flow only when an update is available and the immediate type
     * is allowed. 1122 is the request code. A failure to send the flow's intent is only printed,
     * so the app keeps running on the installed version.
     */
    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1122);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //---------------------------------Search Filteration-------------------------------------------------
    private void openSearch(View v) {

        // The panel swap happens only while the search bar is hidden. A second tap on the search
        // icon skips the view changes and only asks again for the keyboard and focus.
        if (searchBar.getVisibility() != View.VISIBLE) {

            searchBar.setVisibility(View.VISIBLE);
            toolbarTitle.setVisibility(View.INVISIBLE);
            // Resetting the no-result text here clears what the last filter run left behind
            // through onEmptyStateChanged.
            this.findViewById(R.id.no_data_found_txt).setVisibility(View.GONE);
            this.findViewById(R.id.search_recyclerview).setVisibility(View.VISIBLE);
            ((View) premiumIcon.getParent()).setVisibility(View.GONE);
            this.findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
            ((View) closeSearchIcon.getParent()).setVisibility(View.VISIBLE);
            ((View) drawerIcon.getParent()).setVisibility(View.INVISIBLE);
            searchOpen = true;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchBar, 0);

        searchBar.setFocusableInTouchMode(true);
        searchBar.setFocusable(true);
        searchBar.requestFocus();
    }

    //---------------------------------Search Filteration-------------------------------------------------

    private void closeSearch(View v) {

        // Clearing the text fires the TextWatcher added in setupSearchAdapter with an empty query,
        // which resets the adapter's filter before the panel is hidden.
        searchBar.setText("");

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
        searchBar.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        ((View) premiumIcon.getParent()).setVisibility(View.VISIBLE);
        this.findViewById(R.id.search_layout).setVisibility(View.GONE);
        ((View) closeSearchIcon.getParent()).setVisibility(View.GONE);
        ((View) drawerIcon.getParent()).setVisibility(View.VISIBLE);
        searchOpen = false;

    }


    /**
     * firstLaunch is set before either screen starts. A stored preference chooses FreeTrialInApp
     * or Old_Premium_Screen.
     */
    private void onBuyProClick(View v) {
        Old_Premium_Screen.firstLaunch=true;

        AnalyticsLogger.logEvent(appContext, "Premium_first_FreeTrial_Click");

        if (preferences.isOldFreeTrialInAppScreen()) {
            startActivity(new Intent(MainActivity.this, FreeTrialInApp.class));
        } else {
            startActivity(new Intent(MainActivity.this, Old_Premium_Screen.class));
        }
    }

    /**
     * Does nothing when deleteHelper has not been assigned.
     */
    private void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
        if (deleteHelper != null) {
            deleteHelper.deleteSelected();
        }
    }


    @SuppressLint("VisibleForTests")
    public final void loadExitNativeAd(FrameLayout frameLayout,
                                       ShimmerFrameLayout shimmerFrameLayout,
                                       AppCompatImageView exitIcon) {
        // Inflated without a parent. It only enters the view hierarchy when an ad loads and the
        // listener adds it to frameLayout.
        NativeAdView adView = (NativeAdView) this.getLayoutInflater().inflate(R.layout.exit_native_ad_layout_md, null);

        NativeAd.OnNativeAdLoadedListener onLoadedListener =
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // On success the ad replaces whatever the container held, and the
                        // placeholder and exit icon are hidden.
                        populateNativeAd(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        exitIcon.setVisibility(View.GONE);
                        frameLayout.addView(adView);
                    }
                };


        // The ad unit id comes from a string resource. One loader receives both the native-ad
        // callback and the failure listener, and the request starts only with the final loadAd
        // call.
        AdLoader.Builder builder = new AdLoader.Builder(this.appContext, this.appContext.getString(R.string.exit_nativeAd_Id));
        builder.forNativeAd(onLoadedListener);
        AdListener adListener =
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);

                        // On failure the placeholder shimmer and exit icon come back and the
                        // container is hidden. Exceptions from these view calls are printed and
                        // swallowed, so a failed ad does not break the exit dialog.
                        try {
                            frameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            exitIcon.setVisibility(View.VISIBLE);
                            adView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };


        AdLoader adLoader = builder.withAdListener(adListener).build();
        adLoader.loadAd((new AdRequest.Builder()).build());

    }


    public final void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {

        // Every asset view is registered with the NativeAdView before setNativeAd is called,
        // because the ad SDK tracks clicks and impressions through these registered views.
        adView.setMediaView(adView.findViewById(R.id.media_ad));
        adView.setHeadlineView(adView.findViewById(R.id.headline_ad));
        adView.setBodyView(adView.findViewById(R.id.body_ad));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action_ad));
        adView.setIconView(adView.findViewById(R.id.app_icon_ad));
        adView.setPriceView(adView.findViewById(R.id.price_ad));
        adView.setStoreView(adView.findViewById(R.id.store_ad));
        adView.setAdvertiserView(adView.findViewById(R.id.advertiser_ad));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        // Each optional asset below follows the same rule. Its view is filled and shown only when
        // the layout has that view and the ad supplies that asset; otherwise the view is hidden.
        // For example, an ad with no price hides price_ad.
        if ((adView.getMediaView() != null) && (nativeAd.getMediaContent() != null)) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            adView.getMediaView().setVisibility(View.VISIBLE);
        } else {
            try {
                adView.getMediaView().setVisibility(View.GONE);
            } catch (NullPointerException e) {
                // No media view in this layout
            }
        }


        if ((adView.getBodyView() != null) && nativeAd.getBody() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        } else adView.getBodyView().setVisibility(View.GONE);

        if ((adView.getCallToActionView() != null) && nativeAd.getCallToAction() != null) {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        } else adView.getCallToActionView().setVisibility(View.GONE);


        if ((adView.getIconView() != null) && (nativeAd.getIcon() != null)) {
            ((AppCompatImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else adView.getIconView().setVisibility(View.GONE);

        if ((adView.getPriceView() != null) && (nativeAd.getPrice() != null)) {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        } else adView.getPriceView().setVisibility(View.GONE);


        if ((adView.getStoreView() != null) && (nativeAd.getStore() != null)) {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        } else adView.getStoreView().setVisibility(View.GONE);


        if ((adView.getStarRatingView() != null) && (nativeAd.getStarRating() != null)) {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        } else adView.getStarRatingView().setVisibility(View.GONE);


        if ((adView.getAdvertiserView() != null) && (nativeAd.getAdvertiser() != null)) {
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        } else adView.getAdvertiserView().setVisibility(View.GONE);


        // Called after all assets are bound, so the SDK sees the filled views.
        adView.setNativeAd(nativeAd);
        // The video callback is attached only when there is media content and it reports video.
        VideoController vc = nativeAd.getMediaContent() == null ? null : nativeAd.getMediaContent().getVideoController();
        if (vc != null && vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }


    }


    private void onPermissionGranted(Boolean isGranted) {


    }

    /**
     * Only RESULT_OK is looked at; other result codes are ignored.
     */
    public static void onEditLogoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
        }
    }


    //---------------------------------Rating dialoug-------------------------------------------------


    public final void showRatingDialog() {

        // Builds a new dialog on each call. The layout is inflated against the content view only
        // for layout parameters, since attach is false, and the dialog is stored in the shared
        // dialog field.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        ViewGroup viewGroup = findViewById(R.id.content);
        View dialogview = LayoutInflater.from(MainActivity.this).inflate(R.layout.rating_dialoug, viewGroup, false);
        builder.setView(dialogview);
        dialog = builder.create();

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog panel.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        dialogview.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RatingBar ratingBar = dialogview.findViewById(R.id.rating_bar);
        ratingBar.setNumStars(5);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated to whole stars. A change to 3.5 counts as 3 and goes to
                // the feedback mail, while 4 or 5 goes to the store page.
                int stars = (int) rating;
                switch (stars) {
                    // Zero is reached when the bar is cleared. The dialog stays open so the user
                    // can pick again.
                    case 0:
                        Toast.makeText(MainActivity.this, "Please Rate First", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // Ratings of one to three build a send intent prefilled with the support
                        // address from resources and a subject made of the app name.
                        // createChooserIntent narrows the chooser to mail apps when any are
                        // installed.
                        Intent myintent = new Intent(Intent.ACTION_SEND);
                        myintent.setType("*/*");
                        String mail = MainActivity.this.appContext.getString(R.string.account_email);
                        myintent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
                        myintent.putExtra(Intent.EXTRA_SUBJECT, MainActivity.this.getResources().getString(R.string.app_name) + " FeedBack");
                        try {
                            MainActivity.this.startActivity(MainActivity.this.createChooserIntent(myintent, "Send via email"));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(MainActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                        break;
                        default:
                            // The market scheme opens the store app. When no activity handles it,
                            // the same package is opened as a web page instead. In both cases the
                            // dialog is dismissed afterwards.
                            String package_name = MainActivity.this.getPackageName();

                            try {
                                MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                            } catch (ActivityNotFoundException e) {
                                MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
                            }

                            dialog.dismiss();

                }
            }
        });

        // The drawer is closed before showing, since this dialog is opened from a drawer row.
        drawerLayout.closeDrawer(GravityCompat.START);
        dialog.show();

    }

//--------------------------------Search adapter-------------------------------------------------

    public final void setupSearchListeners() {
        // Opening and closing the search panel are both wired here. onBackPressed reuses the close
        // listener through callOnClick.
        searchIcon.setOnClickListener(this::openSearch);
        closeSearchIcon.setOnClickListener(this::closeSearch);
    }

    public void setupSearchAdapter(List<Template2.TemplateCategory> allItems) {

        // Each category becomes a CategoryItem holding only its name and icon for the grid cells.
        // The full category list is also handed to the adapter.
        ArrayList<CategoryItem> searchItems = new ArrayList<>();
        for (Template2.TemplateCategory item : allItems) {

            CategoryItem item1 = new CategoryItem(item.name, item.icon);
            searchItems.add(item1);

        }
        // Called on every template delivery, so the search adapter and its two-column grid are
        // rebuilt each time.
        searchAdapter = new SearchAdapter(MainActivity.this, searchItems, allItems);
        RecyclerView searchRecycler = findViewById(R.id.search_recyclerview);
        searchRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
        searchRecycler.setAdapter(searchAdapter);

        // Each call adds another watcher to the same search bar. All of them read the
        // searchAdapter field, so they filter whichever adapter was built last.
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every keystroke with the whole current text. For example,
                // typing "ca" filters on "c" and then on "ca".
                searchAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    //-------------------------------------Selecton Mode-------------------------------------------------

    public void setSelectionMode(boolean enabled) {

        // The four selection controls are shown or hidden together, so the toolbar and the
        // checkbox row always match selectionMode.
        if (enabled) {
            deleteIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
            checkboxLayout.setVisibility(View.VISIBLE);
            selectAllCheckBox.setVisibility(View.VISIBLE);

        } else {
            deleteIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
            checkboxLayout.setVisibility(View.GONE);
            selectAllCheckBox.setVisibility(View.GONE);

        }
        selectionMode = enabled;
        // Any pending suppression is dropped, so the first checkbox change after a mode switch is
        // acted on.
        suppressCheckChange = false;
    }


    //------------------------------Auto Scroll Banner----------------------------------------------------

    public final void setupAutoScrollBanner() {
        // The banner lines are fixed text in code, not string resources.
        ArrayList<String> batches = new ArrayList<>();
        batches.add("10000+ Editable Logos & Templates");
        batches.add("Text Editing Tools");
        batches.add("Unlock Pro Logos");
        batches.add("Unlock 300+ Fonts");
        batches.add("Unlock 5000+ Shapes");
        batches.add("Unlock 1000+ Backgrounds");
        batches.add("New logos and fonts (Every Week)");
        batches.add("Remove watermark");
        batches.add("Get ads-free and high quality content");

        AutoScrollRecyclerView autoScrollRecyclerView = findViewById(R.id.autoscroll_recycle);

        // Premium users see neither the banner nor the buy button. The banner's auto-scroll is
        // started below in both cases.
        if (FirstActivity.isPremium) {

            autoScrollLayout.setVisibility(View.GONE);
            buyProButton.setVisibility(View.GONE);

        } else {

            autoScrollLayout.setVisibility(View.VISIBLE);
            buyProButton.setVisibility(View.VISIBLE);
        }

        // Auto-scroll restarts whenever scrolling settles to idle, so a manual fling does not
        // leave the banner stopped. This method runs on every onResume, and each run adds one more
        // such listener.
        autoScrollRecyclerView.startAutoScroll(batches);
        autoScrollRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScrollRecyclerView.startAutoScroll(batches);
                    Log.d("devlog123", "onCreate: The RecyclerView is not scrolling");
                }

            }
        });
        buyProButton.setOnClickListener(this::onBuyProClick);
    }


    //-------------------------------ShowDialog-------------------------------------------------

    public void showExitDialog() {

        // All setup runs inside one try whose catch is empty. Any failure while building or
        // showing the dialog means no dialog appears.
        AlertDialog.Builder alertDialogBuilder =null;
        View dialogView=null;
        TextView noButton=null,yesButton=null;
        LinearLayout adLayout =null;
        ShimmerFrameLayout shimmerFrameLayout=null;
        FrameLayout adContainer=null;
        AppCompatImageView exitIcon=null;
        LinearLayout adLayout2;
        try {
            alertDialogBuilder = new AlertDialog.Builder(this);
            dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_exit, null);
            noButton = dialogView.findViewById(R.id.buttonNo);
            yesButton = dialogView.findViewById(R.id.buttonYes);
            exitIcon = dialogView.findViewById(R.id.exit_icon);
           // adLayout2 and adLayout are looked up by the same id, so both refer to the same view.
           adLayout2 = dialogView.findViewById(R.id.adz_layout);
             adLayout = dialogView.findViewById(R.id.adz_layout);
             shimmerFrameLayout = dialogView.findViewById(R.id.ad_loader_shimmer);
             adContainer = dialogView.findViewById(R.id.ad_container_native);
            noButton.setOnClickListener(this::onExitNoClick);
            yesButton.setOnClickListener(this::onExitYesClick);
            alertDialogBuilder.setView(dialogView);
            // Create the dialog
            dialog = alertDialogBuilder.create();


            // Back can cancel the dialog, but a touch outside it cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // Set transparent background to remove default white background
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }


            // An ad is requested only for non-premium users, with the exit-native-ad preference on
            // and a connected network. In every other case the ad area is hidden.
            if (FirstActivity.isPremium) {
                adLayout.setVisibility(View.GONE);
            } else {

        if (preferences.isNativeAdExitDialog()) {
                    if (this.isNetworkAvailable(this)) {
                        try {
                            loadExitNativeAd(adContainer, shimmerFrameLayout, exitIcon);
                        } catch (Exception e) {

                        }

                        // The shimmer starts right after the request is made and keeps running
                        // until the loaded callback hides it. Exceptions thrown by the request
                        // call are swallowed above.
                        adLayout2.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.startShimmer();

                    } else {
                        adLayout2.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        adLayout.setVisibility(View.GONE);

                    }
                } else {
                    adLayout.setVisibility(View.GONE);
                }
            }
            // Show the dialog
            dialog.show();
        } catch (Exception e) {

        }
    }




    //------------------------------View Model Observer Map Data And Pass In MainTemplate adapter and Tab adapter----------------------------------------------------

    public final void setupViewModel() {

        // The list views are looked up here rather than in initViews, so this must run before
        // either template path can deliver.
        mainRecycler = findViewById(R.id.mainparent_recyclerview);
        tabRecycler = findViewById(R.id.tab_recycler_id);
        noDataText = findViewById(R.id.tvNoDataFound);
        noRecordLayout = findViewById(R.id.llNoRecordFound);
        // Needs appContext, which onCreate sets before calling this method.
        showLoadingDialog();

        findViewById(R.id.btnCreateLogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The no-record screen's button reloads the ad configuration and asks the
                    // repository to load templates again.
                    loadAdConfig(MainActivity.this);
                    TemplateRepository.getInstance().loadTemplates(MainActivity.this);
            }
        });


        // The ViewModel is scoped to this activity, so it survives configuration changes for as
        // long as the activity record lives.
        viewModel = new ViewModelProvider(this).get(LogoViewModel.class);

        // observeForever has no lifecycle owner, so onDestroy removes templatesObserver explicitly.
        AppUtils.templatesSignal.observeForever(templatesObserver);
            // Templates arriving through templatesSignal are bound at once by templatesObserver.
            // Templates from the ViewModel go through startCountdown and ResponseCountdown first.
            viewModel.loadTemplates(appContext);
        viewModel.getTemplates().observe(this, this::startCountdown);

    }

    private void startCountdown(Template2 response) {
        // Each emission starts a new timer of 500 ms with 300 ms ticks and replaces the field. The
        // lists are bound in onFinish, so a response shows about half a second after it arrives,
        // plus the 100 ms post inside ResponseCountdown.
        countDownTimer = new ResponseCountdown(this, 500L, 300L, response);
        countDownTimer.start();
    }

    @Override
    public void onTemplateSelected(int itemId, int itemType) {

        // frameData is always 1 here. Only isFromTemplateNew and unique_id depend on the tapped
        // item.
        Intent intent = new Intent(appContext, EditingLogoActivity.class);
        intent.putExtra("frameData", 1);
        // Only type 0 is sent as isFromTemplateNew false. Any other value, for example 1 or 2, is
        // sent as true.
        if (itemType == 0) {
            Log.d("TAG", "onLogoClick: hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh" + itemType);
            intent.putExtra("isFromTemplateNew", false);
        } else {
            Log.d("TAG", "onLogoClick: ggggggggggggggggggggggg" + itemType);
            intent.putExtra("isFromTemplateNew", true);
        }
        // unique_id is sent as decimal text, e.g. itemId 42 becomes "42". appContext is this
        // activity (set in onCreate).
        String uniqueId = String.valueOf(itemId);
        intent.putExtra("unique_id", uniqueId);
        appContext.startActivity(intent);
    }


    //------------------------------Initializes View Using Its Id----------------------------------------------------

    public final void initViews() {

        // Must run before setupDrawer, setupSearchListeners and anything else in onCreate that
        // reads these fields, because they stay null until they are found here.
        searchBar = findViewById(R.id.searchBar);
        adContainerLayout = findViewById(R.id.ad_container_layout_id);
        adContainerLayout2 = findViewById(R.id.ad_container_layout_id2);
        searchIcon = findViewById(R.id.icon_search);

        premiumIcon = findViewById(R.id.premium_screen_icon);
        closeSearchIcon = findViewById(R.id.close_searchbar);
        toolbarTitle = findViewById(R.id.tvToolbar);

        deleteIcon = findViewById(R.id.icon_delete);
        shareIcon = findViewById(R.id.icon_share);
        selectAllCheckBox = findViewById(R.id.icon_select_all);
        checkboxLayout = findViewById(R.id.checkbox_layout);

        // Delete, share, the checkbox row and the drawer icon all go through the shared onClick,
        // which switches on the view id. The checkbox itself reports to onCheckedChanged.
        deleteIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        selectAllCheckBox.setOnCheckedChangeListener(this);
        checkboxLayout.setOnClickListener(this);

        drawerIcon = findViewById(R.id.iconDrawer);
        drawerIcon.setOnClickListener(this);
        buyProButton = findViewById(R.id.buypro);
        autoScrollLayout = findViewById(R.id.autoscroll);

        drawerLayout = findViewById(R.id.drawer_layout);

    }


    public void setupBilling() {

        // The purchase-update listener does nothing, so this client is used only to read purchases
        // that already exist.
        BillingClient manager = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {

                })
                .build();
        billingClient = manager;


        manager.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Response code 0 is OK. Any other setup result skips both queries and leaves the
                // stored flags unchanged.
                if (billingResult.getResponseCode() == 0) {


                    // The subscription and one-time queries may finish in either order. Both write
                    // FirstActivity flags, so the last one to report decides isLifetimePremium.
                    manager.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                    .setProductType("subs")
                                    .build(),
                            (billingResult1, list) -> {
                                if (billingResult1.getResponseCode() == 0) {

                                    Log.d("testOffer", list.size() + " size");


                                    // Only the first subscription's token and first product id are
                                    // kept. With two active subscriptions, the first one's values
                                    // are stored.
                                    if (list.size() > 0) {
                                        preferences.setStringPref("purchasedToken", list.get(0).getPurchaseToken());
                                        preferences.setStringPref("purchasedProductId", list.get(0).getProducts().get(0));
                                        preferences.setPremiumSubscription(true);
                                        FirstActivity.isPremium = true;
                                        FirstActivity.isLifetimePremium=false;

                                        Log.d("TAG_MD","Subs purchased");


                                    } else {
                                        // With no subscription, the token and product id are reset
                                        // to empty strings. FirstActivity.isPremium is not cleared
                                        // here, because onCreate and onResume rebuild it from
                                        // preferences.
                                        preferences.setStringPref("subType", "No Subscription");
                                        preferences.setStringPref("purchasedToken", "");
                                        preferences.setStringPref("purchasedProductId", "");
                                        preferences.setPremiumSubscription(false);

                                        Log.d("TAG_MD","Subs Not purchased");
                                    }

                                }
                            });

                    manager.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                    .setProductType("inapp")
                                    .build(),
                            (billingResult12, list) -> {
                                if (billingResult12.getResponseCode() == 0) {
                                    Log.d("testOffer", list.size() + " size");


                                    // Any one-time purchase at all counts as lifetime premium,
                                    // whichever product it is for.
                                    if (list.size() > 0) {

                                        preferences.setPremiumLifeTime(true);
                                        FirstActivity.isPremium = true;
                                        FirstActivity.isLifetimePremium = true;

                                        Log.d("TAG_MD","InApp purchased");

                                    } else {


                                        preferences.setPremiumLifeTime(false);
                                        FirstActivity.isLifetimePremium = false;

                                        Log.d("TAG_MD","InApp Not purchased");
                                    }

                                }
                            });


                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivitynewlayout);

        // appContext must be set before setupViewModel, which uses it to show the loading dialog.
        FirstActivity.isForeground=true;
        appContext = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission result is routed through permissionLauncher.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        InterstitialAdManager.setAdsEnabled(true);

        // On a purchase broadcast, this hides the second ad container and redraws the current
        // template list.
        purchaseReceiver = new BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("purchase_Pro_editing".equals(intent.getAction())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.ad_container_layout_id2).setVisibility(View.GONE);
                            templateAdapter.notifyDataSetChanged();

                        }
                    });
                }
            }
        };
        // The action string must match exactly, spelling included, what the sender broadcasts.
        favouriteReceiver = new BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("farouriteDelete".equals(intent.getAction())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            templateAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        // Preferences must exist before setupBilling and the premium checks below, which read and
        // write them.
        preferences = new PrefsStore(this);

        initViews();
        setupDrawer();

        setupSearchListeners();
        // setupBilling only starts asynchronous queries, so the premium checks just below read
        // what earlier runs stored.
        setupBilling();
        setupViewModel();

        // Lifetime takes precedence over subscription: with both stored, isLifetimePremium is
        // true. With neither stored, both static flags are cleared.
        if (preferences.isPremiumLifeTime()) {
            FirstActivity.isPremium = true;
            FirstActivity.isLifetimePremium = true;
        } else if (preferences.isPremiumSubscription()) {
            FirstActivity.isPremium = true;
            FirstActivity.isLifetimePremium = false;
        } else {
            FirstActivity.isPremium = false;
            FirstActivity.isLifetimePremium = false;
        }
        // Only lifetime premium hides the premium icon. Subscribers still see it.
        if (FirstActivity.isLifetimePremium ) {

            ((View) premiumIcon.getParent()).setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);

        } else
            ((View) premiumIcon.getParent()).setVisibility(View.VISIBLE);

        premiumIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsLogger.logEvent(appContext, "PremiumSecond_BuyPro_PremiumIconClick_MainAtivity");
                Old_Premium_Screen.firstLaunch=true;


                // A stored preference chooses which premium screen the icon opens, with BuyPremium
                // as the alternative.
                if (preferences.isOldNewPremiumScreen()) {
                    startActivity(new Intent(MainActivity.this, New_Premium_screen.class));
                } else {
                    startActivity(new Intent(MainActivity.this, BuyPremium.class));
                }


            }
        });

        loadFonts();



        try {
            // The whole update check is wrapped in a try, so a failure here does not block
            // start-up. On success, startImmediateUpdate decides whether the flow is shown.
            updateManager = AppUpdateManagerFactory.create(getApplicationContext());
            updateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                startImmediateUpdate(appUpdateInfo);
            });
        } catch (Exception e) {

        }

    }


    @Override
    public void onStop() {
        super.onStop();
        // A dialog that is showing is dismissed here so it does not outlive the visible activity.
        // The drawer is closed as well, so the screen comes back without it.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        drawerLayout.closeDrawer(GravityCompat.START);


    }

    @Override
    public void onDestroy() {
        // The forever observer is removed first because nothing else detaches it, and it holds a
        // reference to this activity.
        AppUtils.templatesSignal.removeObserver(templatesObserver);
        super.onDestroy();
        if (purchaseReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
        }
        if (favouriteReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(favouriteReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers are registered on each resume using the same instances; the earlier
        // registration is dropped first, so each broadcast is handled once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(favouriteReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(
                purchaseReceiver, new IntentFilter("purchase_Pro_editing")
        );
        LocalBroadcastManager.getInstance(this).registerReceiver(
                favouriteReceiver, new IntentFilter("farouriteDelete")
        );
        Log.d("fjdjf", "onResume: ");
        FirstActivity.isForeground=true;

        // Interstitials are switched on again one second after resuming. The Handler is created on
        // the main thread here, so the runnable runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);

        setupBilling();
        if (preferences.isPremiumLifeTime()) {
            FirstActivity.isPremium = true;
            FirstActivity.isLifetimePremium = true;
        } else if (preferences.isPremiumSubscription()) {
            FirstActivity.isPremium = true;
            FirstActivity.isLifetimePremium = false;
        } else {
            FirstActivity.isPremium = false;
            FirstActivity.isLifetimePremium = false;
        }
        // Remote config and the auto-scroll banner are refreshed on every resume, not just at
        // creation.
        fetchRemoteConfig();
        setupAutoScrollBanner();

        if (FirstActivity.isPremium) {
            // The radio buttons only mirror premium state. Tapping their rows opens the premium
            // screen through onClick.
            resolutionRadio.setChecked(true);
            removeWatermarkRadio.setChecked(true);
        } else {
            resolutionRadio.setChecked(false);
            removeWatermarkRadio.setChecked(false);
        }

        if (FirstActivity.isPremium) {
            adContainerLayout.setVisibility(View.GONE);
            adContainerLayout2.setVisibility(View.GONE);
            autoScrollLayout.setVisibility(View.GONE);
            buyProButton.setVisibility(View.GONE);

        } else {
            // For non-premium users, the banner preference controls both ad containers. When it is
            // on, a new BannerAdManager loads a banner into them on each resume.
            if (preferences.isOldBannerAdMainScreen()) {
                adContainerLayout.setVisibility(View.VISIBLE);
                adContainerLayout2.setVisibility(View.VISIBLE);
                autoScrollLayout.setVisibility(View.VISIBLE);
                buyProButton.setVisibility(View.VISIBLE);
                new BannerAdManager(MainActivity.this).loadBanner(findViewById(R.id.ad_container_layout_id), adContainerLayout2);
            } else {
                adContainerLayout.setVisibility(View.GONE);
                adContainerLayout2.setVisibility(View.GONE);
            }
        }
        // This check reopens an immediate update that the user left while it was still running.
        updateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            resumeUpdate(appUpdateInfo);
        });

    }

    private void resumeUpdate(AppUpdateInfo appUpdateInfo) {
        // This availability value means an immediate flow started earlier is still running, so the
        // flow is reopened with the same request code, 1122.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1122);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Observes AppUtils.templatesSignal for the life of the activity. It binds the lists at once,
     * without the countdown delay used for viewModel emissions.
     */
    public Observer<Template2> templatesObserver = new Observer<Template2>() {
        @Override
        public void onChanged(Template2 response) {

            Log.d("TAG454", "onResponse:  Live Data");

            // The loading dialog is dismissed by whichever template path arrives first. The later
            // one finds it already gone.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (response != null) {
                if (noDataText != null) {
                    noDataText.setVisibility(View.GONE);
                }
                if (noRecordLayout != null) {
                    noRecordLayout.setVisibility(View.GONE);
                }
                // appContext is this activity, so the check passes and the search grid is rebuilt
                // from the same categories.
                if (appContext instanceof MainActivity) {

                    ((MainActivity) appContext).setupSearchAdapter(response.categories);
                }

                // The new adapter replaces the old one and is the instance the receivers refresh
                // afterwards.
                templateAdapter = new CategoryTrayAdapter(MainActivity.this, mainRecycler, response.categories, MainActivity.this);
                if (mainRecycler != null) {
                    mainRecycler.setHasFixedSize(true);
                    mainRecycler.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
                    mainRecycler.setAdapter(templateAdapter);
                }
                List<Template2.TemplateCategory> tabList = response.categories;

                // The tab row gets a horizontal list over the same category list as the main
                // vertical list.
                if (tabRecycler != null) {
                    tabRecycler.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
                    tabRecycler.setAdapter(new TabAdapter(appContext, tabList));
                }

            } else {

                // A null response shows the no-data views and leaves any lists bound earlier in
                // place.
                if (noDataText != null) {
                    noDataText.setVisibility(View.VISIBLE);
                }
                if (noRecordLayout != null) {
                    noRecordLayout.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (suppressCheckChange) {
            suppressCheckChange = false;
            return;
        }

        // Ticking the box selects everything and unticking clears the selection, both through
        // selectionHelper. With no helper assigned, the tick only changes the box itself.
        if (isChecked) {
            if (selectionHelper != null) {
                selectionHelper.selectAll();
            }
        } else {
            if (selectionHelper != null) {
                selectionHelper.clearSelection();
            }
        }

    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        // runOnUiThread lets this be called from any thread. When called on the UI thread, it runs
        // at once.
        runOnUiThread(() -> setNoDataVisible(isEmpty));
    }

    private void setNoDataVisible(boolean visible) {
        // True shows the no-result text in place of the search grid. False restores the grid.
        if (visible) {
            findViewById(R.id.no_data_found_txt).setVisibility(View.VISIBLE);
            findViewById(R.id.search_recyclerview).setVisibility(View.GONE);
        } else {
            findViewById(R.id.no_data_found_txt).setVisibility(View.GONE);
            findViewById(R.id.search_recyclerview).setVisibility(View.VISIBLE);
        }
    }

    public final Intent createChooserIntent(Intent mailIntent, CharSequence title) {
        // A Stack is used here as a plain list. remove(0) takes the oldest entry, not the top one.
        Stack<Intent> targetedShareIntents = new Stack<>();
        // A bare mailto SENDTO intent resolves only to apps that handle that scheme, which is how
        // mail apps are found.
        Intent targetIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(targetIntent, 0);
        if (!resInfos.isEmpty()) {
            // Each mail app gets its own copy of the original intent, pinned to its package. With
            // three apps A, B and C, A's copy becomes the chooser's main target and B and C are
            // passed as initial intents, so the chooser lists A, B and C.
            for (ResolveInfo resInfo : resInfos) {
                Intent intent = new Intent(mailIntent);
                intent.setPackage(resInfo.activityInfo.packageName);
                targetedShareIntents.add(intent);
            }
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), title);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
            return chooserIntent;
        }
        return Intent.createChooser(mailIntent, title);
    }


    /**
     * Each font downloads on its own new single-thread executor, so downloads run in parallel off
     * the main thread. Each executor is shut down, so its thread ends with its download.
     */
    public final void downloadFonts(ArrayList<FontModel> fontModels) {
        for (FontModel fontModel : fontModels) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                // The file name is the last path segment of the download URL. A font_url of
                // fonts/a/Bold.ttf saves as logomakerfonts/Bold.ttf, so two URLs ending in the
                // same name share one file.
                String downloadPath = "https://cdn.fontstore.example/" + fontModel.getFont_url();

                String fontPth = getFilesDir() + File.separator +
                        "logomakerfonts" + File.separator +
                        new File(downloadPath).getName();

                File file = new File(fontPth);
                // An existing file counts as already downloaded. Its size and content are not
                // checked.
                if (file.exists()) {
                    Log.d("TAG", "runFont exit:=> " + fontPth);
                } else {
                    try {
                        OkHttpClient okHttpClient = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url(downloadPath)
                                .build();
                        // The response is closed by try-with-resources. A non-success status only
                        // logs and writes no file.
                        try (Response response = okHttpClient.newCall(request).execute()) {
                            if (response.isSuccessful()) {
                                // The fonts folder is created just before the first write, if it
                                // does not exist yet.
                                File dir = new File(this.getFilesDir() + File.separator + "logomakerfonts");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                try (InputStream inputStream = response.body().byteStream();
                                     BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                                     FileOutputStream fileOutputStream = new FileOutputStream(fontPth);
                                     BufferedOutputStream output = new BufferedOutputStream(fileOutputStream)) {

                                    // The body is copied in 8 KB chunks until read returns -1.
                                    // Closing the buffered output flushes the last partial chunk.
                                    byte[] dataBuffer = new byte[8192];
                                    int bytesRead;
                                    while ((bytesRead = bufferedInputStream.read(dataBuffer)) != -1) {
                                        output.write(dataBuffer, 0, bytesRead);
                                    }
                                }
                            } else {
                                Log.d("TAG", "runFont response:=> " + downloadPath);
                                Log.d("TAG", "runFont response:=> " + response.message());
                            }
                        }
                    } catch (IOException e) {
                        // Failures are logged and sent as analytics events. Nothing is rethrown
                        // from the executor. A part-written font is deleted, so a later start
                        // downloads it again.
                        file.delete();
                        e.printStackTrace();
                        AnalyticsLogger.logEvent(this, "font_Creash => " + downloadPath);
                        Log.d("TAG", "runFont else:=> " + e.getMessage());
                    } catch (Exception e) {
                        // Other exceptions are only reported, and the file is left as it was
                        // written.
                        AnalyticsLogger.logEvent(this, "font_Creash => " + downloadPath);
                    }
                }
            });
            executor.shutdown();
        }
    }

    /////////////// Drawer

    public final void setupDrawer() {
        // All drawer rows and the create-logo icon report to the shared onClick. The see-all,
        // ad-cancel and back buttons get their own method references below.
        findViewById(R.id.llLogos).setOnClickListener(this);
        findViewById(R.id.llMyWork).setOnClickListener(this);
        findViewById(R.id.iconCreateLogo).setOnClickListener(this);
        drawerLayout.findViewById(R.id.llShareApp).setOnClickListener(this);
        drawerLayout.findViewById(R.id.favrateLayout).setOnClickListener(this);
        drawerLayout.findViewById(R.id.llRateUs).setOnClickListener(this);
        drawerLayout.findViewById(R.id.llMoreApps).setOnClickListener(this);
        drawerLayout.findViewById(R.id.llAboutUs).setOnClickListener(this);
        drawerLayout.findViewById(R.id.llPrivacyPolicy).setOnClickListener(this);
        drawerLayout.findViewById(R.id.llExitApp).setOnClickListener(this);
        drawerLayout.findViewById(R.id.drwPremuimBtn).setOnClickListener(this);
        drawerLayout.findViewById(R.id.saveReslutionLayout).setOnClickListener(this);
        drawerLayout.findViewById(R.id.watermarkLayout).setOnClickListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState runs after the listener is added, so the toggle's indicator matches the
        // drawer's current open or closed state.
        toggle.syncState();


        removeWatermarkRadio = findViewById(R.id.removeWaterRdo);
        resolutionRadio = findViewById(R.id.reslutionRdo);

        // The two radio buttons only display premium state, here and again in onResume.
        if (FirstActivity.isPremium) {
            resolutionRadio.setChecked(true);
            removeWatermarkRadio.setChecked(true);
        } else {
            resolutionRadio.setChecked(false);
            removeWatermarkRadio.setChecked(false);
        }


        findViewById(R.id.text_seeAll).setOnClickListener(this::onSeeAllClick);
        findViewById(R.id.adcancel).setOnClickListener(this::onAdCancelClick);
        findViewById(R.id.drwBackBtn).setOnClickListener(this::closeDrawer);
    }

    private void onSeeAllClick(View v) {
        // The tag extra is the literal text "null", not a null value.
        AnalyticsLogger.logEvent(this, "ButtonMain_ViewAll");
        startActivity(new Intent(MainActivity.this, AllTemplateActivityNewest.class).putExtra("tag", "null"));
    }

    private void onAdCancelClick(View v) {
        // Uses the same screen choice as the premium icon, but the fallback here is
        // Old_Premium_Screen rather than BuyPremium.
        Old_Premium_Screen.firstLaunch=true;
        AnalyticsLogger.logEvent(appContext, "Premium_first_AdCancel_MainActivity");

        if (preferences.isOldNewPremiumScreen()) {
            startActivity(new Intent(MainActivity.this, New_Premium_screen.class));
        } else {
            startActivity(new Intent(MainActivity.this, Old_Premium_Screen.class));
        }
    }

    // Exit No click
    private void onExitNoClick(View v) {
        dialog.dismiss(); // Dismiss the dialog
    }

    // Exit Yes click
    private void onExitYesClick(View v) {
        // App-open ads are switched off first so none shows while the app closes. finishAffinity
        // then finishes every activity in this task.
        AppOpenManager.appOpenEnabled = false;
        finishAffinity();
        dialog.dismiss();
    }


    private void closeDrawer(View v) {
        // The drawer is closed only if it is open. Exceptions from closing are swallowed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            try {
                drawerLayout.closeDrawer(GravityCompat.START);
            } catch (Exception e) {

            }
        }
    }



    public final void fetchRemoteConfig() {
        // Both branches run the same completion logic. The second branch first creates the Remote
        // Config instance with a zero minimum fetch interval, so each call fetches fresh values.
        if (SplashActivity.remoteConfig != null) {
            SplashActivity.remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {

                    if (task.isSuccessful()) {

                        Log.d("getvalue123", "onComplete: " + SplashActivity.remoteConfig.getLong("lock_logo"));
                        // lock_logo is stored one lower than the remote value. A remote value of 4
                        // stores 3 and sets adExpiryHours to 3. A remote value of 0, which is also
                        // what getLong returns for a missing key, stores -1 and falls back to 5
                        // hours.
                        preferences.setLockLogo(SplashActivity.remoteConfig.getLong("lock_logo") - 1);

                        if (preferences.getLockLogo() != -1) {
                            AppOpenManager.adExpiryHours = preferences.getLockLogo();
                        } else {
                            AppOpenManager.adExpiryHours = 5;
                        }
                    } else {

                        // On a failed fetch, the last stored value is reused with the same -1
                        // check and the same 5-hour default.
                        if (preferences.getLockLogo() != -1) {
                            AppOpenManager.adExpiryHours = preferences.getLockLogo();
                        } else {
                            AppOpenManager.adExpiryHours = 5;
                        }

                    }
                }
            });
        } else {
            SplashActivity.remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
            SplashActivity.remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
            SplashActivity.remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {

                    if (task.isSuccessful()) {
                        Log.d("getvalue123", "onComplete: " + SplashActivity.remoteConfig.getLong("lock_logo"));
                        preferences.setLockLogo(SplashActivity.remoteConfig.getLong("lock_logo") - 1);

                        if (preferences.getLockLogo() != -1) {
                            AppOpenManager.adExpiryHours = preferences.getLockLogo();
                        } else {
                            AppOpenManager.adExpiryHours = 5;
                        }
                    } else {

                        if (preferences.getLockLogo() != -1) {
                            AppOpenManager.adExpiryHours = preferences.getLockLogo();
                        } else {
                            AppOpenManager.adExpiryHours = 5;
                        }

                    }
                }
            });
        }

    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onClick(View v) {
        // Dispatches on the view id for every view registered with this listener in initViews and
        // setupDrawer.
        int id = v.getId();
        if (id == R.id.llLogos) {

            // Premium users go straight to the screen. Other users may first see an interstitial
            // when the remote preference allows it.
            if (FirstActivity.isPremium) {

                searchIcon.setVisibility(View.VISIBLE);
                deleteIcon.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                shareIcon.setVisibility(View.GONE);
                selectAllCheckBox.setVisibility(View.GONE);
                startActivity(new Intent(MainActivity.this, NewAllLogoActivity.class));
            } else {
                AnalyticsLogger.logEvent(this, "ButtonMain_Logos");
                if (preferences.isOldInterstitialMainScreenBtnAd()) {
                    // The callback continues the navigation whatever isCompleted reports, so a
                    // skipped or failed ad still opens the screen.
                    InterstitialAdManager.getInstance().showAd(this, new AdCallback() {
                        @Override
                        public void onResult(boolean isCompleted) {
                            searchIcon.setVisibility(View.VISIBLE);
                            deleteIcon.setVisibility(View.GONE);
                            checkboxLayout.setVisibility(View.GONE);
                            shareIcon.setVisibility(View.GONE);
                            selectAllCheckBox.setVisibility(View.GONE);
                            startActivity(new Intent(MainActivity.this, NewAllLogoActivity.class));
                        }
                    });
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                    deleteIcon.setVisibility(View.GONE);
                    checkboxLayout.setVisibility(View.GONE);
                    shareIcon.setVisibility(View.GONE);
                    selectAllCheckBox.setVisibility(View.GONE);
                    startActivity(new Intent(this, NewAllLogoActivity.class));
                }
            }

        } else if (id == R.id.llMyWork) {
            if (FirstActivity.isPremium) {

                deleteIcon.setVisibility(View.GONE);
                shareIcon.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                selectAllCheckBox.setVisibility(View.GONE);
                startActivity(new Intent(MainActivity.this, MyLogos.class));
            } else {
                AnalyticsLogger.logEvent(this, "ButtonMain_MyWork");
                if (preferences.isOldInterstitialMainScreenBtnAd()) {
                    InterstitialAdManager.getInstance().showAd(this, new AdCallback() {
                        @Override
                        public void onResult(boolean isCompleted) {
                            deleteIcon.setVisibility(View.GONE);
                            shareIcon.setVisibility(View.GONE);
                            checkboxLayout.setVisibility(View.GONE);
                            selectAllCheckBox.setVisibility(View.GONE);
                            startActivity(new Intent(MainActivity.this, MyLogos.class));
                        }
                    });
                } else {
                    deleteIcon.setVisibility(View.GONE);
                    shareIcon.setVisibility(View.GONE);
                    checkboxLayout.setVisibility(View.GONE);
                    selectAllCheckBox.setVisibility(View.GONE);
                    startActivity(new Intent(MainActivity.this, MyLogos.class));
                }
            }

        } else if (id == R.id.iconDrawer) {
            AnalyticsLogger.logEvent(this, "ButtonMain_Open_Drawer");
            drawerLayout.openDrawer(GravityCompat.START);
        } else if (id == R.id.iconCreateLogo) {

            if (FirstActivity.isPremium) {
                // Editor launches from this icon go through editLogoLauncher, so their results
                // reach onEditLogoResult.
                editLogoLauncher.launch(new Intent(appContext, EditingLogoActivity.class));
            } else {
                AnalyticsLogger.logEvent(this, "ButtonMain_CreateNew");
                if (preferences.isOldInterstitialMainScreenBtnAd()) {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new AdCallback() {
                        @Override
                        public void onResult(boolean isCompleted) {
                            editLogoLauncher.launch(new Intent(appContext, EditingLogoActivity.class));
                        }
                    });
                } else {
                    editLogoLauncher.launch(new Intent(appContext, EditingLogoActivity.class));
                }
            }

        } else if (id == R.id.llShareApp) {
            // Sharing and the developer page are both delegated to AppUtils with this activity as
            // the context.
            AppUtils.shareApp(appContext);
        } else if (id == R.id.favrateLayout) {
            // The drawer is closed first, so it is already shut when the user comes back from
            // favourites.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                try {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } catch (Exception e) {

                }
            }
            startActivity(new Intent(MainActivity.this, FavertScreen.class));
        } else if (id == R.id.llRateUs) {
            showRatingDialog();
        } else if (id == R.id.llMoreApps) {
            AppUtils.openDeveloperPage(appContext);
        } else if (id == R.id.llAboutUs) {
            // Opens the store listing the same way as the rating dialog: market scheme first, with
            // the web page as fallback.
            final String package_name = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
            }
        } else if (id == R.id.llPrivacyPolicy) {
            Uri webpage = Uri.parse("https://policy.studio.example/privacy-policy.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // resolveActivity checks for a handler first, so a device with no browser gets a toast
            // instead of an exception.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "Privacy Policy is not found!", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.llExitApp) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                try {
                    // Exceptions from closing the drawer are swallowed, so the exit dialog below
                    // is still shown.
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } catch (Exception e) {

                }

            }
            showExitDialog();
        } else if (id == R.id.icon_delete) {

            // Confirmation dialog for deleting. onDeleteConfirmed does the deletion through
            // deleteHelper.
            new AlertDialog.Builder(appContext)
                    .setMessage(getString(R.string.areyouwanttodeleteall))
                    .setPositiveButton(android.R.string.yes, this::onDeleteConfirmed)
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else if (id == R.id.icon_share) {
            if (shareHelper != null) {
                shareHelper.share(); // Delegate sharing logic
            }
        } else if (id == R.id.checkbox_layout) {
            // The row flips the checkbox with suppression off, so the change reaches
            // onCheckedChanged and selects or clears everything.
            suppressCheckChange = false;
            selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
        } else if (id == R.id.drwPremuimBtn) {
            // The drawer premium, watermark and resolution rows all set the first-launch flag and
            // open New_Premium_screen. Only the logged event name differs.
            Old_Premium_Screen.firstLaunch=true;
            AnalyticsLogger.logEvent(appContext, "new Premiumdrawre drwPremuimBtn  btn");
            startActivity(new Intent(MainActivity.this, New_Premium_screen.class));
        } else if (id == R.id.watermarkLayout) {
            Old_Premium_Screen.firstLaunch=true;
            AnalyticsLogger.logEvent(appContext, "new Premiumdrawre watermark  btn");
            startActivity(new Intent(MainActivity.this, New_Premium_screen.class));
        } else if (id == R.id.saveReslutionLayout) {
            Old_Premium_Screen.firstLaunch=true;

            AnalyticsLogger.logEvent(appContext, "new Premiumdrawre reslution btn");

            startActivity(new Intent(MainActivity.this, New_Premium_screen.class));
        }
    }



    public final void loadFonts() {

        // The stored list is a JSON array of font objects. The literal text "null" or an empty
        // string means there are no fonts, so nothing is downloaded.
        String mdList = preferences.getMdFontsList();

        Log.d("TAG", "onCreatearrar : " + mdList);
        ArrayList<FontModel> fontModels = new ArrayList<FontModel>();
        if (!(mdList.equals("null")) && !mdList.equals("")) {

            // A stored string that is not a JSON array makes parsing throw, and nothing here
            // catches it. Each element is mapped to a FontModel by its own Gson instance.
            JsonArray jsonArray = JsonParser.parseString(mdList).getAsJsonArray();
            for (JsonElement je : jsonArray) {
                fontModels.add(new Gson().fromJson(je.toString(), FontModel.class));
            }
        }
        // Existing files are only listed and logged. downloadFonts makes its own existence check
        // for each file.
        String folderPath = getFilesDir() + File.separator + "logomakerfonts"; // Path to your folder
        ArrayList<String> filePaths = new ArrayList<>();

        File folder = new File(folderPath);
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Add the file's absolute path to the list
                    filePaths.add(file.getAbsolutePath());
                    Log.d("TAG", "onCreatefont list : " + file.getAbsolutePath());
                }
            } else {
                System.out.println("Directory is empty or cannot be listed.");
            }
        } else {
            System.out.println("Directory does not exist or is not a directory.");
        }
        downloadFonts(fontModels);

    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onBackPressed() {
        // Back works through a fixed order: close search, then leave selection mode, then close
        // the drawer, and only after that offer the exit dialog.
        Log.d("fjdjf", "onBackPressed: ");

        if (searchOpen) {
            // callOnClick runs closeSearch, which already clears the text and hides the keyboard.
            // The toast tells the user that a further back press continues down the order.
            closeSearchIcon.callOnClick();
            searchBar.setText("");

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
            Toast.makeText(appContext, "Press back again to exit", Toast.LENGTH_SHORT).show();

            return;

        }

        if (selectionMode) {
            setSelectionMode(false);

            if (selectionHelper != null) {
                selectionHelper.clearSelection();

                // The uncheck is posted to run after this handler returns. Since setSelectionMode
                // cleared suppression, a ticked box reaches onCheckedChanged and calls
                // clearSelection once more.
                new Handler().post(() -> selectAllCheckBox.setChecked(false));
            }
            return;
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            try {
                drawerLayout.closeDrawer(GravityCompat.START);
            } catch (Exception e) {

            }
        } else {
            showExitDialog();
        }
    }

    public final void showLoadingDialog() {

        // Indeterminate and not cancelable, so the user cannot dismiss it. Only templatesObserver
        // and ResponseCountdown close it.
        loadingDialog = ProgressDialog.show(appContext, appContext.getString(R.string.loading_templates), "Please wait", true, false);

    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From Android 6 on, a network counts when it has a Wi-Fi, cellular or Ethernet transport;
        // this does not test whether it actually reaches the internet. Older versions fall back to
        // NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) return false;
            NetworkCapabilities capabilities = connectivityManager
                    .getNetworkCapabilities(activeNetwork);

            // A network with no capability data counts as unavailable.
            if (capabilities == null) return false;
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }
}
