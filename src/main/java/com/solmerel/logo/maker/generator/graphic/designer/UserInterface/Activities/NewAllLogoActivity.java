/*
 * Lists logo categories and their logos, lets the user pick one and opens the logo editor with
 * that logo's image URL, sending locked logos through a purchase or rewarded-ad sheet. onCreate
 * sets up the ad containers and both recyclers, shows a blocking progress dialog and asks
 * DataManager for the logo data. onLogosLoaded hides the dialog, and setupLogos fills the category
 * strip and selects the first category. selectLogo points the shared logoItems list at a category
 * and rebuilds LogoAdapter, whose holders read logoItems and write selectedIndex. The apply button
 * and the reward-ad dismissal both build the editor intent from logoItems and selectedIndex, so
 * those two fields must agree.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.adapters.TemplateAdapter2;
import app.util.AppUtils;
import app.util.DataManager;
import app.util.PrefsStore;
import app.util.ThrottledToast;

import app.analytics.AnalyticsLogger;

import model.LogoCategoryData;

import model.CategoryItem;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.BuyPremium;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows logo categories in a horizontal strip and the chosen category's logos in a two-column
 * grid, then opens EditingLogoActivity with the selected logo's image URL. Purchase state comes
 * from FirstActivity.isPremium.
 */
public class NewAllLogoActivity extends SplashActivity implements View.OnClickListener {
    public RecyclerView gridRecycler;
    /**
     * Logos of the category currently shown; LogoAdapter and every editor intent index into it
     * with selectedIndex. It is assigned the list object held inside the fetched data, so the
     * in-place reversal in selectLogo shows up here.
     */
    public ArrayList<LogoCategoryData.LogoCategory.LogoItem> logoItems;
    public TextView noDataText, applyButton;
    public RecyclerView horizontalRecycler;
    public LogoAdapter adapter;
    public ProgressDialog progressDialog;
    public BroadcastReceiver purchaseReceiver;
    /**
     * Grid position of the chosen logo, or -1 for none. It is reset to -1 when another category is
     * tapped while apply shows, and the apply button checks it against -1 before launching the
     * editor.
     */
    public int selectedIndex = -1;
    public int initialIndex = -2;
    public LinearLayout adContainer;
    public RelativeLayout adContainer2;
    /**
     * Keyed by category-strip position, true once the list selected at that position has been
     * reversed; see selectLogo.
     */
    public SparseBooleanArray checkedStates;
    /**
     * Stored flags read here decide banner visibility, which premium screen opens and whether
     * apply shows an interstitial first.
     */
    public PrefsStore premiumManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_logo);
        checkedStates = new SparseBooleanArray();
        premiumManager = new PrefsStore(this);
        InterstitialAdManager.setAdsEnabled(true);
        adContainer = findViewById(R.id.ad_container_layout_id);
        adContainer2 = findViewById(R.id.ad_container_layout_id2);
        applyButton = findViewById(R.id.tvApplyLogo);
        // The receiver is only created here; onResume registers it for the same action string and
        // onDestroy unregisters it.
        purchaseReceiver = new BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the action registered in onResume is handled, and the view changes are
                // posted to the UI thread.
                if ("purchase_Pro_editing".equals(intent.getAction())) {
                    runOnUiThread(() -> {
                        findViewById(R.id.ad_container_layout_id2).setVisibility(View.GONE);
                        // Rebinding reapplies lock and selection visibility from
                        // FirstActivity.isPremium. The apply button is shown even when nothing
                        // is selected. In that case tapping it does nothing for a purchaser.
                        adapter.notifyDataSetChanged();
                        applyButton.setVisibility(View.VISIBLE);
                    });
                }
            }
        };

        try {
            // Buyers never see either banner; for others the stored flag decides whether both
            // containers show and receive a banner.
            if (FirstActivity.isPremium) {
                adContainer.setVisibility(View.GONE);
                adContainer2.setVisibility(View.GONE);
            } else {
                if (premiumManager.isBannerLogoScreen()) {
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer2.setVisibility(View.VISIBLE);
                    new BannerAdManager(this).loadBanner(adContainer, adContainer2);
                } else {
                    adContainer.setVisibility(View.GONE);
                    adContainer2.setVisibility(View.GONE);
                }
            }
            findViewById(R.id.adcancel).setOnClickListener(v -> onAdCancelClick(v));
            (findViewById(R.id.iconBack)).setOnClickListener(this);
            noDataText = findViewById(R.id.tvNoDataFound);
            applyButton.setOnClickListener(this);
            horizontalRecycler = findViewById(R.id.hrecyclerLogos);
            horizontalRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
            gridRecycler = findViewById(R.id.recyclerLogos);
            // Two-column grid for the logos of the selected category.
            gridRecycler.setLayoutManager(new GridLayoutManager(hostActivity, 2));
            // The dialog cannot be cancelled, so it stays until onLogosLoaded dismisses it from
            // the fetch callback.
            showProgress();
            // fetchLogos reports through the callback; a null result is treated as no data.
            DataManager.getInstance().fetchLogos(hostActivity, logoData -> onLogosLoaded(logoData));
        } catch (Exception e) {
            Log.d("onCreate:s", e.getMessage().toString() + "");

        }
    }

    /**
     * The ad close button leads to a purchase screen rather than just hiding the ad; the stored
     * flag picks which one.
     */
    private void onAdCancelClick(View v) {
        // firstLaunch is set before either premium screen opens. onBuyProClick sets it only on the
        // New_Premium_screen branch.
        Old_Premium_Screen.firstLaunch = true;
        AnalyticsLogger.logEvent(hostActivity, "Premium_first_AdCancel_AllLogo_Activity");
        if (premiumManager.isOldNewPremiumScreen()) {
            startActivity(new Intent(NewAllLogoActivity.this, New_Premium_screen.class));
        } else {
            startActivity(new Intent(NewAllLogoActivity.this, Old_Premium_Screen.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        if (purchaseReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
        }
    }

    /**
     * The progress dialog is dismissed first in both outcomes, so a failed fetch does not leave
     * the screen blocked. With data the empty text hides and both lists are built; with null it
     * shows and neither recycler gets an adapter.
     */
    private void onLogosLoaded(LogoCategoryData logoData) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (logoData != null) {
            noDataText.setVisibility(View.GONE);
            setupLogos(logoData);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setupLogos(LogoCategoryData logoData) {
        // Assumes at least one category: an empty list throws here, before any adapter is set. The
        // first name is kept so that category can be selected once the strip exists.
        String selectedName = logoData.categories.get(0).name;

        // The strip gets its own name-and-icon items built from the categories.
        ArrayList<CategoryItem> logoCategoryList = new ArrayList<>();

        for (int i = 0; i < logoData.categories.size(); i++) {
            logoCategoryList.add(new CategoryItem(logoData.categories.get(i).name, logoData.categories.get(i).icon));
        }
        // The strip listener passes the tapped category's name and its position, which becomes the
        // checkedStates key. If a logo was chosen (apply visible), the choice is dropped and the
        // button hidden; selectLogo has already replaced adapter, so the refresh applies to the
        // new grid.
        horizontalRecycler.setAdapter(new TemplateAdapter2(hostActivity, logoCategoryList, (name, selected) -> {
            selectLogo(logoData, name, selected);
            if (adapter != null && applyButton.getVisibility() == View.VISIBLE) {
                selectedIndex = -1;
                adapter.notifyDataSetChanged();
                applyButton.setVisibility(View.GONE);
            }
        }));
        // Shows the first category at strip position 0 without a tap, which also marks position 0
        // as reversed.
        selectLogo(logoData, selectedName, 0);
    }

    /**
     * Finds the first category whose name equals name and points logoItems at its logos; if none
     * matches, logoItems keeps the previous list. The grid gets a fresh LogoAdapter in every case.
     * The cast requires the logos list to be an ArrayList at runtime.
     */
    public final void selectLogo(LogoCategoryData logodata, String name, int adapterPosition) {
        for (int i = 0; i < logodata.categories.size(); i++) {
            if (logodata.categories.get(i).name.equals(name)) {
                // A category's list is reversed only the first time its position is selected
                if (checkedStates.get(adapterPosition, false)) {
                    Log.d("TAG", "reversList is =>: " + initialIndex + "  selected " + adapterPosition);
                    logoItems = (ArrayList<LogoCategoryData.LogoCategory.LogoItem>) logodata.categories.get(i).logos;
                } else {
                    checkedStates.put(adapterPosition, true);
                    // Reverses the data's own list in place, so the order sticks for later visits.
                    // Example: logos [a, b, c] at position 0 become [c, b, a] on first selection;
                    // selecting position 0 again takes the other branch and keeps [c, b, a].
                    Collections.reverse(logodata.categories.get(i).logos);
                    logoItems = (ArrayList<LogoCategoryData.LogoCategory.LogoItem>) logodata.categories.get(i).logos;
                }

                break;
            }
        }
        adapter = new LogoAdapter();
        gridRecycler.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Apply opens the editor only with a selection: buyers go straight
        // in, others may first see an interstitial depending on a stored flag, and non-buyers with
        // no selection get a toast.
        int id = v.getId();
        if (id == R.id.iconBack) {
            finish();
        } else if (id == R.id.tvApplyLogo) {
            if (FirstActivity.isPremium) {
                if (selectedIndex != -1) {
                    Intent intent = new Intent(hostActivity, EditingLogoActivity.class);
                    intent.putExtra("frameData", 2);
                    // The editor receives a full URL made from a fixed base plus the item's
                    // imagePath, frameData 2 and the isFromLogo marker; the same three extras are
                    // built in startEditingLogo and in the reward-ad callback.
                    intent.putExtra("logoImagePath", "https://logo-assets.example/" + logoItems.get(selectedIndex).imagePath);
                    intent.putExtra("isFromLogo", true);
                    startActivity(intent);
                }
            } else {
                if (selectedIndex != -1) {
                    if (premiumManager.isOldInterstitialApplyBtnAd()) {
                        // The editor opens from the ad manager's callback rather than right here.
                        InterstitialAdManager.getInstance().showAd(hostActivity, show -> startEditingLogo(show));
                    } else {
                        Intent intent = new Intent(hostActivity, EditingLogoActivity.class);
                        intent.putExtra("frameData", 2);
                        intent.putExtra("logoImagePath", "https://logo-assets.example/" + logoItems.get(selectedIndex).imagePath);
                        intent.putExtra("isFromLogo", true);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(hostActivity, "No Item Selected", Toast.LENGTH_SHORT).show();
                }


            }

        }

    }

    /**
     * Does not look at show and reads selectedIndex when called, so the selection must still index
     * logoItems when the interstitial callback fires.
     */
    private void startEditingLogo(boolean show) {
        Intent intent = new Intent(hostActivity, EditingLogoActivity.class);
        intent.putExtra("frameData", 2);
        intent.putExtra("logoImagePath", "https://logo-assets.example/" + logoItems.get(selectedIndex).imagePath);
        intent.putExtra("isFromLogo", true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on each resume rather than in onCreate; onDestroy is the only place
        // it is removed.
        LocalBroadcastManager.getInstance(this).registerReceiver(purchaseReceiver, new IntentFilter("purchase_Pro_editing"));
        // Handler() with no looper binds to the current thread's looper, here the main thread, so
        // ads are re-enabled there one second after each resume.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);

    }

    public final void showProgress() {
        // The last two arguments make the dialog indeterminate and not cancellable.
        progressDialog = ProgressDialog.show(hostActivity, getString(R.string.fetching_logos), "Please wait", true, false);

    }

    /**
     * Grid adapter that reads the activity's logoItems and selectedIndex directly instead of
     * holding its own data, so a change to either shows only after a notify or a new adapter.
     */
    public class LogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class LogoViewHolder extends RecyclerView.ViewHolder {
            public AppCompatImageView logoImage;
            public AppCompatImageView lockIcon;
            public ProgressBar progressBar;
            public AppCompatImageView selectedIcon;

            @SuppressLint("NotifyDataSetChanged")
            public LogoViewHolder(@NonNull View itemView) {
                super(itemView);
                logoImage = itemView.findViewById(R.id.llBackgroundlayout);
                progressBar = itemView.findViewById(R.id.progressBar);
                selectedIcon = itemView.findViewById(R.id.imageSelected);
                lockIcon = itemView.findViewById(R.id.lockicon);
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                // Items whose lock icon is not showing, and every item once purchased, are selected
                // directly. The others open the bottom sheet. Both paths act only while the item's
                // progress bar is hidden and the holder has a position, since getAdapterPosition()
                // returns -1 when it has none.
                if (lockIcon.getVisibility() != View.VISIBLE || FirstActivity.isPremium) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && progressBar.getVisibility() == View.GONE) {
                        // An unlocked tap records the position, rebinds the whole grid so the
                        // check icon moves to that item, and reveals apply.
                        selectedIndex = getAdapterPosition();
                        AnalyticsLogger.logEvent(hostActivity, "LogosActivity_" + logoItems.get(selectedIndex).imagePath);
                        LogoAdapter.this.notifyDataSetChanged();
                        if (applyButton.getVisibility() == View.GONE) {
                            applyButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The same toast shows while the item's image is still loading (progress
                        // bar visible), not only when offline.
                        AppUtils.showToast(hostActivity, hostActivity.getString(R.string.please_check_your_internet_connection));
                    }

                } else {
                    // Locked items open a sheet showing the logo, with close, watch-video and buy
                    // options.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && progressBar.getVisibility() == View.GONE) {
                        Log.d("item_debug", "MyDataViewHolders: " + getAdapterPosition());
                        Log.d("item_debug", "MyDataViewHolders: " + logoItems.get(getAdapterPosition()).imagePath);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(NewAllLogoActivity.this);
                        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);

                        AppCompatImageView logoImage = bottomSheetDialog.findViewById(R.id.logo_icon);
                        AppCompatImageView crossBtn = bottomSheetDialog.findViewById(R.id.cross_btn);
                        RelativeLayout buypro = bottomSheetDialog.findViewById(R.id.buypro);
                        RelativeLayout watch_video = bottomSheetDialog.findViewById(R.id.watchvideo);

                        // Set before the sheet shows because onAdDismissedFullScreenContent reads
                        // selectedIndex later to open the editor.
                        selectedIndex = getAdapterPosition();

                        Glide.with(NewAllLogoActivity.this.hostActivity)
                                .load("https://logo-assets.example/" + logoItems.get(getAdapterPosition()).imagePath)
                                .into(logoImage);

                        crossBtn.setOnClickListener(v -> dismissSheet(bottomSheetDialog, v));
                        watch_video.setOnClickListener(v -> onWatchVideoClick(bottomSheetDialog, v));
                        buypro.setOnClickListener(v -> onBuyProClick(bottomSheetDialog, v));

                        bottomSheetDialog.show();

                        Log.d("sheet_debug", "onAnimationEnd: ");
                        selectedIcon.setVisibility(View.GONE);
                        LogoAdapter.this.notifyDataSetChanged();
                        // With apply hidden, a locked logo reaches the editor only through the
                        // sheet's options.
                        if (applyButton.getVisibility() == View.VISIBLE) {
                            applyButton.setVisibility(View.GONE);
                        }


                    }
                }


            }

            private void onBuyProClick(BottomSheetDialog bottomSheetDialog, View v) {
                // The sheet closes first, then the tap is logged and one of two purchase screens
                // opens, chosen by a stored flag.
                bottomSheetDialog.dismiss();
                AnalyticsLogger.logEvent(NewAllLogoActivity.this.hostActivity, "PremiumSecond" + "_" + "BuyPro_LogoActivity_Item");
                if (premiumManager.isOldNewPremiumScreen()) {
                    // Only this branch sets firstLaunch. The BuyPremium branch leaves it
                    // unchanged.
                    Old_Premium_Screen.firstLaunch = true;
                    NewAllLogoActivity.this.hostActivity.startActivity(new Intent(NewAllLogoActivity.this, New_Premium_screen.class));
                } else {
                    NewAllLogoActivity.this.hostActivity.startActivity(new Intent(NewAllLogoActivity.this, BuyPremium.class));
                }
            }

            private void onWatchVideoClick(BottomSheetDialog bottomSheetDialog, View v) {
                // Offline taps leave the sheet open and show the connection message through
                // ThrottledToast.
                if (!AppUtils.isNetworkAvailable(hostActivity)) {
                    ThrottledToast.getInstance().showToastOnce(NewAllLogoActivity.this.hostActivity, NewAllLogoActivity.this.hostActivity.getResources().getString(R.string.please_check_your_internet_connection));
                    return;
                }
                // rewardedAd is a shared static slot; when it is null the sheet closes and a load
                // starts so a later tap may find an ad.
                if (InterstitialAdManager.rewardedAd != null) {
                    // Shown clears the slot and loads the next ad; dismissed closes the sheet,
                    // sets rewardAdDismissed and opens the editor for selectedIndex; failed clears
                    // the slot and closes the sheet without loading another.
                    InterstitialAdManager.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            bottomSheetDialog.dismiss();
                            FirstActivity.rewardAdDismissed = Boolean.TRUE;


                            Intent intent = new Intent(NewAllLogoActivity.this.hostActivity, EditingLogoActivity.class);
                            intent.putExtra("frameData", 2);
                            intent.putExtra("logoImagePath", "https://logo-assets.example/" + logoItems.get(selectedIndex).imagePath);
                            intent.putExtra("isFromLogo", true);
                            NewAllLogoActivity.this.startActivity(intent);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            InterstitialAdManager.rewardedAd = null;
                            bottomSheetDialog.dismiss();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the slot as soon as the ad shows means a later tap never
                            // reuses this ad, and loading starts right away.
                            FirstActivity.rewardAdDismissed = false;
                            InterstitialAdManager.firstLaunch = false;
                            InterstitialAdManager.rewardedAd = null;
                            InterstitialAdManager.loadRewardedAd(NewAllLogoActivity.this.hostActivity);
                        }
                    });

                    // This listener only logs. The editor is opened from onAdDismissedFullScreenContent() above.
                    InterstitialAdManager.rewardedAd.show(FirstActivity.activity, NewAllLogoActivity.LogoAdapter.LogoViewHolder::onRewardEarned);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    bottomSheetDialog.dismiss();
                    InterstitialAdManager.loadRewardedAd(NewAllLogoActivity.this.hostActivity);


                }
            }

            /**
             * Static so it can serve as the method reference passed to show.
             */
            public static void onRewardEarned(RewardItem rewardItem) {
                Log.d("TAG", "The user earned the reward.");
            }

            public static void dismissSheet(BottomSheetDialog bottomSheetDialog, View view) {
                bottomSheetDialog.dismiss();
            }
        }


        @Override
        public int getItemCount() {
            // Zero for a null or empty list, so the grid draws nothing before a category is
            // chosen.
            if (logoItems != null && logoItems.size() > 0) {
                return logoItems.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int h) {
            try {
                LogoViewHolder holder1 = (LogoViewHolder) holder;

                // Each bind starts an image load tied to the holder's progress bar; onItemClick
                // treats a visible progress bar as not ready.
                ImageLoader.loadImage(hostActivity, holder1.logoImage, "https://logo-assets.example/" + logoItems.get(h).imagePath, holder1.progressBar);
                // Only positions from 0 up to and including AppOpenManager.adExpiryHours get the
                // lock treatment: hidden for buyers, shown otherwise; later positions never show
                // the lock. In each branch the check icon shows only at selectedIndex. Any
                // exception while binding is swallowed and leaves the holder as it was.
                if (h <= AppOpenManager.adExpiryHours) {
                    if (FirstActivity.isPremium) {
                        ((LogoViewHolder) holder).lockIcon.setVisibility(View.GONE);
                        Log.d("TAG", "onBindViewHolder: https://logo-assets.example/" + logoItems.get(h).imagePath);
                        if (selectedIndex == h) {
                            ((LogoViewHolder) holder).selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            ((LogoViewHolder) holder).selectedIcon.setVisibility(View.GONE);
                        }
                    } else {
                        ((LogoViewHolder) holder).lockIcon.setVisibility(View.VISIBLE);
                        ((LogoViewHolder) holder).selectedIcon.setVisibility(View.GONE);
                        if (selectedIndex == h) {
                            ((LogoViewHolder) holder).selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            ((LogoViewHolder) holder).selectedIcon.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ((LogoViewHolder) holder).lockIcon.setVisibility(View.GONE);
                    Log.d("TAG", "onBindViewHolder: https://logo-assets.example/" + logoItems.get(h).imagePath);
                    if (selectedIndex == h) {
                        ((LogoViewHolder) holder).selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        ((LogoViewHolder) holder).selectedIcon.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflates against the parent for layout params with attachToRoot false, since
            // RecyclerView attaches the view itself.
            return new LogoViewHolder(LayoutInflater.from(hostActivity).inflate(R.layout.recycleritemlogoimages, parent, false));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
