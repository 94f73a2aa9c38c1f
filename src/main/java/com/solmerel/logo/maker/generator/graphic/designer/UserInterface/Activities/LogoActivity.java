/*
 * Shows a logo picker with a horizontal strip of category tabs above a two-column grid of the
 * chosen category's logos, and returns the picked logo's image URL to the caller as a RESULT_OK
 * extra named logoImagePath. onCreate sets up the ads and views, then asks DataManager for the
 * catalog. showLogos fills the tabs, and selectCategory swaps the grid's adapter; the grid, the
 * click handlers and the apply path all share currentLogos and selectedPosition. For non-premium
 * users, logos whose index is at or below a threshold are locked: tapping one opens a bottom sheet
 * offering a rewarded ad, which returns the logo once the ad is dismissed, or a premium screen. A
 * local purchase broadcast refreshes the grid and hides a banner.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.adapters.TemplateAdapter2;
import app.util.AppUtils;
import app.util.PrefsStore;
import app.util.ThrottledToast;

import com.bumptech.glide.Glide;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.BuyPremium;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.analytics.AnalyticsLogger;
import model.LogoCategoryData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import model.CategoryItem;
import app.image.ImageLoader;
import app.util.DataManager;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.Collections;

public class LogoActivity extends SplashActivity implements View.OnClickListener {

    private RecyclerView horizontalRecycler;
    private RecyclerView gridRecycler;
    private TextView noDataText;
    private TextView applyButton;
    private LogoAdapter adapter;
    /**
     * Index into currentLogos of the chosen logo, with -1 meaning nothing is chosen; every apply
     * path checks for -1 before building a result.
     */
    private int selectedPosition = -1;
    private int previousPosition = -2;
    private boolean isActive = true;
    private ProgressDialog progressDialog;
    /**
     * The logo list of the category shown in the grid. The adapter reads it for its count and
     * bindings, and the apply and reward paths read it to build the result URL.
     */
    private ArrayList<LogoCategoryData.LogoCategory.LogoItem> currentLogos;
    /**
     * Tab positions whose logo list has already been reversed, so that reopening a tab does not
     * reverse it back.
     */
    private SparseBooleanArray loadedCategories;
    private LinearLayout adContainer;
    private RelativeLayout adContainer2;

    private PrefsStore premiumManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        loadedCategories = new SparseBooleanArray();
        premiumManager = new PrefsStore(this);
        InterstitialAdManager.setAdsEnabled(Boolean.TRUE);
        adContainer = findViewById(R.id.ad_container_layout_id);
        adContainer2 = findViewById(R.id.ad_container_layout_id2);
        applyButton = findViewById(R.id.tvApplyLogo);
        // The receiver is created here because onResume, which always runs after onCreate,
        // registers it with LocalBroadcastManager. A null receiver at that point would break
        // registration.
        purchaseReceiver = new BroadcastReceiver() {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("purchase_Pro_editing".equals(intent.getAction())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a purchase, the second ad container is hidden and the grid is
                            // rebound so that each item re-evaluates its lock icon against
                            // FirstActivity.isPremium.
                            findViewById(R.id.ad_container_layout_id2).setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            applyButton.setVisibility(View.VISIBLE);

                        }
                    });
                }
            }
        };
        try {
            // Premium users see no banner; otherwise a preference decides whether both containers
            // show and a banner is loaded into them.
            if (FirstActivity.isPremium)
            {
                adContainer.setVisibility(View.GONE);
                adContainer2.setVisibility(View.GONE);
            }else {


                if (premiumManager.isEditingLogoActivityBannerAd()){
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer2.setVisibility(View.VISIBLE);

                    BannerAdManager bannerAdManager = new BannerAdManager(this);
                    LinearLayout fbAdLayout = findViewById(R.id.ad_container_layout_id);
                    bannerAdManager.loadBanner(fbAdLayout, adContainer2);
                }else {
                    adContainer.setVisibility(View.GONE);
                    adContainer2.setVisibility(View.GONE);
                }
            }
            findViewById(R.id.adcancel).setOnClickListener(v -> openPremium(v));

            ((AppCompatImageView) findViewById(R.id.iconBack)).setOnClickListener(this);
            noDataText = findViewById(R.id.tvNoDataFound);
            applyButton.setOnClickListener(this);
            horizontalRecycler = findViewById(R.id.hrecyclerLogos);
            RecyclerView.LayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            horizontalRecycler.setLayoutManager(horizontalLayoutManager);
            gridRecycler = findViewById(R.id.recyclerLogos);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridRecycler.setLayoutManager(gridLayoutManager);
            // The dialog is modal and not cancelable, and it stays up until showLogos dismisses it
            // when the fetch callback fires.
            showProgressDialog();
            // The fetched catalog arrives in showLogos; a null result there shows the no-data text
            // instead of tabs.
            DataManager.getInstance().fetchLogos(context, this::showLogos);
        } catch (Exception ex) {

        }

    }

    /**
     * Logs the ad-cancel event, sets Old_Premium_Screen.firstLaunch, then opens the new or the old
     * premium screen depending on a stored preference.
     */
    private void openPremium(View v) {

        AnalyticsLogger.logEvent(context,"Premium_first_AdCancel_logoActivity");
        Old_Premium_Screen.firstLaunch = true;
        if (premiumManager.isOldNewPremiumScreen()) {
            Intent inAppBuyIntent = new Intent(this, com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen.class);
            startActivity(inAppBuyIntent);
        } else {
            Intent inAppBuyIntent = new Intent(this, Old_Premium_Screen.class);
            startActivity(inAppBuyIntent);
        }


    }

    /**
     * Callback from DataManager.fetchLogos. The dialog is dismissed first, so it closes on both
     * the empty and the filled outcome.
     */
    private void showLogos(LogoCategoryData categoryData) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (categoryData != null) {
            noDataText.setVisibility(View.GONE);
            populateCategories(categoryData);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void populateCategories(LogoCategoryData categoryData) {
        // Assumes the catalog holds at least one category; the first one is opened automatically
        // once the tabs are built.
        String initialCategory = categoryData.categories.get(0).name;
        ArrayList<CategoryItem> categoryItemList = new ArrayList<>();
        for (int i = 0; i < categoryData.categories.size(); i++) {
            categoryItemList.add(new CategoryItem(categoryData.categories.get(i).name, categoryData.categories.get(i).icon));
        }
        // On a tab tap the new category is shown first, and then any existing selection is cleared
        // and the apply button hidden, because the old index would point into a different list.
        horizontalRecycler.setAdapter(new TemplateAdapter2(context, categoryItemList, (categoryName, position) -> {
            selectCategory(categoryData, categoryName, position);
            if (adapter != null && selectedPosition != -1) {
                selectedPosition = -1;
                adapter.notifyDataSetChanged();
                applyButton.setVisibility(View.GONE);
            }

        }));
        // Opens tab 0 at start. This goes straight to selectCategory, not through the tab
        // callback, so the selection-clearing step does not run.
        selectCategory(categoryData, initialCategory, 0);
    }

    /**
     * Finds the category whose name matches, points currentLogos at its logo list, and attaches a
     * new LogoAdapter. The position argument, not the name, is the key into loadedCategories.
     */
    private void selectCategory(LogoCategoryData categoryData, String categoryName, int position) {
        for (int i = 0; i < categoryData.categories.size(); i++) {
            if (categoryData.categories.get(i).name.equals(categoryName)) {
                if (loadedCategories.get(position, false)) {
                    previousPosition = selectedPosition;
                    currentLogos = (ArrayList<LogoCategoryData.LogoCategory.LogoItem>) categoryData.categories.get(i).logos;
                } else {
                    // The category's logos are reversed in place only the first time it is opened
                    loadedCategories.put(position, true);
                    currentLogos = (ArrayList<LogoCategoryData.LogoCategory.LogoItem>) categoryData.categories.get(i).logos;
                    // Reversal happens on the shared list itself. For logos [A, B, C], the first
                    // visit shows [C, B, A]; later visits see loadedCategories set and show the
                    // same [C, B, A] without reversing again.
                    Collections.reverse(currentLogos);
                }
                break;
            }
        }


        // A fresh adapter is attached on every category change. selectedPosition is not reset
        // here, so it clears only through the tab click handler while a logo is selected.
        adapter = new LogoAdapter();
        gridRecycler.setAdapter(adapter);
    }

    /**
     * The title comes from a string resource and the message is a fixed literal; indeterminate is
     * true and cancelable is false.
     */
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(context, getString(R.string.fetching_logos), "Please wait", true, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iconBack) {
            finish();
        } else if (id == R.id.tvApplyLogo) {

            if (FirstActivity.isPremium) {
                // With no selection the activity still finishes, but without calling setResult.
                if (selectedPosition != -1) {
                    Intent intent = new Intent();

                    intent.putExtra("logoImagePath", "https://logos.cdn.example/" + currentLogos.get(selectedPosition).imagePath);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }else {



                if (premiumManager.isOldInterstitialApplyBtnAd()) {
                    // applySelectedLogo is passed as the completion callback, so the result is set
                    // and the activity finished only after the ad manager calls back.
                    InterstitialAdManager.getInstance().showAd(context, this::applySelectedLogo);
                }else {
                    if (selectedPosition != -1) {
                        Intent intent = new Intent();
                        intent.putExtra("logoImagePath", "https://logos.cdn.example/" + currentLogos.get(selectedPosition).imagePath);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }

            }

        }
    }

    /**
     * Completion callback for the interstitial. The boolean it receives is ignored, so the same
     * result is returned whatever the ad outcome.
     */
    private void applySelectedLogo(boolean value) {
        if (selectedPosition != -1) {
            Intent intent = new Intent();
            intent.putExtra("logoImagePath", "https://logos.cdn.example/" + currentLogos.get(selectedPosition).imagePath);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private BroadcastReceiver purchaseReceiver;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (purchaseReceiver != null) {
            // Unregisters the purchase receiver that onResume registered.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume, while unregistering happens only in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(purchaseReceiver, new IntentFilter("purchase_Pro_editing"));
        Handler handler = new Handler();
        // Interstitial ads are switched back on one second after resuming, on a Handler bound to
        // the main looper.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(Boolean.TRUE);
            }
        }, 1000);
    }

    /**
     * Grid adapter over currentLogos. Each bind loads the image, then sets the lock and check-mark
     * icons from the premium flag, the item's index and selectedPosition.
     */
    public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.LogoViewHolder> {
        @NonNull
        @Override
        public LogoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LogoViewHolder(LayoutInflater.from(context).inflate(R.layout.recycleritemlogoimages, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LogoViewHolder holder, int position) {
            try {
                Log.d("TAG", "onBindViewHolderlogo: " + currentLogos.get(position).imagePath);
                // The holder's progress bar is passed to the loader; the click handler later
                // treats a visible progress bar as a not-yet-loaded item.
                ImageLoader.loadImage(context, holder.backgroundLayout, "https://logos.cdn.example/" + currentLogos.get(position).imagePath, holder.progressBar);



                // Items whose index is at or below AppOpenManager.adExpiryHours are the lockable
                // ones. For example, if that value were 3, indices 0 to 3 would show the lock for
                // a non-premium user and index 4 onward would not.
                if (position <= AppOpenManager.adExpiryHours) {

                    if (FirstActivity.isPremium) {
                        holder.lockIcon.setVisibility(View.GONE);
                        Log.d("TAG", "onBindViewHolder: " + "https://logos.cdn.example/" + currentLogos.get(position).imagePath);
                        if (selectedPosition == position) {
                            holder.selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.selectedIcon.setVisibility(View.GONE);
                        }

                    } else {
                        // Locked items still show the check mark when selected, since the
                        // bottom-sheet path sets selectedPosition too.
                        holder.lockIcon.setVisibility(View.VISIBLE);
                        if (selectedPosition == position) {
                            holder.selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.selectedIcon.setVisibility(View.GONE);
                        }
                    }
                }else {

                    // Items past the threshold are never locked, whatever the premium state.
                    holder.lockIcon.setVisibility(View.GONE);
                    Log.d("TAG", "onBindViewHolder: " + "https://logos.cdn.example/" + currentLogos.get(position).imagePath);
                    if (selectedPosition == position) {
                        holder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedIcon.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex2) {
            }

        }

        @Override
        public int getItemCount() {
            // Yields 0 both before any category is chosen (null list) and for an empty category.
            return (currentLogos != null && currentLogos.size() > 0) ? currentLogos.size() : 0;
        }

        /**
         * Holds one grid cell's views and routes a tap either to plain selection or to the unlock
         * bottom sheet, depending on the lock icon and the premium flag.
         */
        public class LogoViewHolder extends RecyclerView.ViewHolder {
            private final AppCompatImageView backgroundLayout;
            private final ProgressBar progressBar;
            private final AppCompatImageView selectedIcon;
            /**
             * Not final, unlike the other views, but it is assigned only once here in the
             * constructor.
             */
            private AppCompatImageView lockIcon;

            @SuppressLint("NotifyDataSetChanged")
            public LogoViewHolder(View view) {
                super(view);
                backgroundLayout = view.findViewById(R.id.llBackgroundlayout);
                progressBar = view.findViewById(R.id.progressBar);
                selectedIcon = view.findViewById(R.id.imageSelected);
                lockIcon         = view.findViewById(R.id.lockicon);
                view.setOnClickListener(view1 -> {
                    // Non-premium users get the unlock sheet when the lock icon is shown
                    if (lockIcon.getVisibility() != View.VISIBLE || FirstActivity.isPremium) {
                        // A tap counts only while the holder is bound (NO_POSITION is excluded)
                        // and its progress bar is gone; otherwise an internet-connection toast is
                        // shown instead.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION && progressBar.getVisibility() == View.GONE) {
                            selectedPosition = getAdapterPosition();
                            AnalyticsLogger.logEvent(context, "LogosActivity_" + currentLogos.get(selectedPosition).imagePath);

                            // A full refresh is used so that the previously selected cell also
                            // redraws without its check mark.
                            LogoAdapter.this.notifyDataSetChanged();
                            if (applyButton.getVisibility() == View.GONE) {
                                applyButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppUtils.showToast(context, context.getString(R.string.please_check_your_internet_connection));
                        }
                    } else {
                        if (getAdapterPosition() != RecyclerView.NO_POSITION && progressBar.getVisibility() == View.GONE) {
                            Log.d("logoholder", "MyDataViewHolders: " + getAdapterPosition());
                            Log.d("logoholder", "MyDataViewHolders: " + currentLogos.get(getAdapterPosition()).imagePath);
                            // For a locked item, a bottom sheet shows a preview of the logo with a
                            // close button, a watch-video option and a buy-pro option.
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LogoActivity.this);
                            bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
                            AppCompatImageView logoIcon = bottomSheetDialog.findViewById(R.id.logo_icon);
                            AppCompatImageView crossButton = bottomSheetDialog.findViewById(R.id.cross_btn);
                            RelativeLayout buyProLayout = bottomSheetDialog.findViewById(R.id.buypro);
                            RelativeLayout watchVideoLayout = bottomSheetDialog.findViewById(R.id.watchvideo);
                            // The locked logo becomes the selection here, which lets the reward
                            // callback read currentLogos at selectedPosition when it builds the
                            // result.
                            selectedPosition = getAdapterPosition();
                            Glide.with(context)
                                    .load("https://logos.cdn.example/" + currentLogos.get(getAdapterPosition()).imagePath)
                                    .into(logoIcon);

                            crossButton.setOnClickListener(v -> bottomSheetDialog.dismiss());

                            watchVideoLayout.setOnClickListener(v -> onWatchVideoClicked(bottomSheetDialog, v));

                            buyProLayout.setOnClickListener(v -> onBuyProClicked(bottomSheetDialog, v));

                            bottomSheetDialog.show();

                            Log.d("logosheet", "onAnimationEnd: ");
                            selectedIcon.setVisibility(View.GONE);
                            LogoAdapter.this.notifyDataSetChanged();
                            // The apply button is hidden so that a locked logo cannot be returned
                            // through it; it is shown again only by an unlocked selection or by
                            // the purchase broadcast.
                            if (applyButton.getVisibility() == View.VISIBLE)
                                applyButton.setVisibility(View.GONE);
                        }
                    }
                });
            }


            /**
             * Without network, only a throttled toast is shown. With network, the cached static
             * rewarded ad is shown if there is one; otherwise the sheet closes and a new ad load
             * starts.
             */
            private void onWatchVideoClicked(BottomSheetDialog bottomSheetDialog, View v) {
                if (AppUtils.isNetworkAvailable(context)) {
                    if (InterstitialAdManager.rewardedAd != null) {
                        RewardedAd rewardedAd = InterstitialAdManager.rewardedAd;
                        // The callback is attached before show so that it covers every full-screen
                        // event of this ad.
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                bottomSheetDialog.dismiss();
                                FirstActivity.rewardAdDismissed = true;
                                Intent intent = new Intent();
                                intent.putExtra("logoImagePath", "https://logos.cdn.example/" + currentLogos.get(selectedPosition).imagePath);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The static ad reference is cleared after a failed show, so the
                                // next tap takes the not-ready branch and starts a reload.
                                InterstitialAdManager.rewardedAd = null;
                                bottomSheetDialog.dismiss();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Boolean firstLaunch;
                                // One local Boolean sets both static firstLaunch-style flags to
                                // false.
                                FirstActivity.rewardAdDismissed = firstLaunch = false;
                                InterstitialAdManager.firstLaunch = firstLaunch;
                                // The consumed ad is dropped and a replacement load starts right
                                // away, so a later locked item can use a fresh ad.
                                InterstitialAdManager.rewardedAd = null;
                                InterstitialAdManager.loadRewardedAd(context);
                            }
                        });

                        // The ad is shown on FirstActivity.activity rather than on this
                        // activity.
                        InterstitialAdManager.rewardedAd.show(FirstActivity.activity, rewardItem -> {
                            Log.d("TAG", "The user earned the reward.");
                        });
                    } else {
                        Log.d("TAG", "The rewarded ad wasn't ready yet.");
                        bottomSheetDialog.dismiss();
                        InterstitialAdManager.loadRewardedAd(context);
                    }

                } else {
                    ThrottledToast.getInstance().showToastOnce(
                            context,
                            context.getResources().getString(R.string.please_check_your_internet_connection)
                    );
                }
            }

            /**
             * Old_Premium_Screen.firstLaunch is set only on the new-screen branch.
             */
            private void onBuyProClicked(BottomSheetDialog bottomSheetDialog, View v) {
                // The sheet is closed before the event is logged and the premium screen opened,
                // whichever screen the preference picks.
                bottomSheetDialog.dismiss();
                AnalyticsLogger.logEvent(context,"PremiumSecond_BuyPro_LogoActivity_Item");
                if (premiumManager.isOldNewPremiumScreen()) {
                    Intent inAppBuyIntent = new Intent(LogoActivity.this, New_Premium_screen.class);
                    Old_Premium_Screen.firstLaunch = true;
                    context.startActivity(inAppBuyIntent);
                } else {
                    // This branch opens BuyPremium, whereas openPremium's fallback opens
                    // Old_Premium_Screen.
                    Intent inAppBuyIntent = new Intent(LogoActivity.this, BuyPremium.class);
                    context.startActivity(inAppBuyIntent);
                }

            }

        }
    }
}
