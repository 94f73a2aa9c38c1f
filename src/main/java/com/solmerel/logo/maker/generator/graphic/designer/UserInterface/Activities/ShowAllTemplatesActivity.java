/*
 * Shows one category of logo templates, taken from the launching intent's extras, as a two-column
 * grid, and opens EditingLogoActivity for the template the user picks. selectedIndex is shared by
 * the adapter, its view holders, the apply button and the rewarded-ad callback. A tap on an
 * unlocked row sets it and shows the apply button. A tap on a locked row sets it and opens a
 * bottom sheet offering a rewarded video or a premium purchase. Rows at or beyond
 * AppOpenManager.adExpiryHours are locked unless FirstActivity.isPremium is set, and non-premium
 * users also get banners and possibly an interstitial before the editor opens.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.analytics.AnalyticsLogger;

import model.Template2;

import app.image.ImageLoader;

import java.util.ArrayList;

public class ShowAllTemplatesActivity extends SplashActivity implements View.OnClickListener {
    /**
     * Adapter position of the chosen template, where -1 means nothing is chosen. Row taps set it,
     * and binding, the apply button and the rewarded-ad dismissal read it.
     */
    public int selectedIndex = -1; // No selection initially
    /**
     * Filled once from the "see_all_templates" extra in onCreate. It stays null if the intent has
     * no extras, which leaves the grid with zero rows.
     */
    public ArrayList<Template2.TemplateCategory.TemplateItem> templates;
    public TextView applyButton;
    public LinearLayout adContainer;
    public PrefsStore premiumChecker;
    public RelativeLayout adContainer2;


    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity starts. openEditor launches through it.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResultReceived);

    private void onActivityResultReceived(ActivityResult result) {
        // Only an OK result that carries data counts. Its data is dropped, and an empty OK result
        // is set for this activity's own caller, which receives it when this screen finishes.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
        }
    }
    private void onAdCancelClick(View v) {
        // The flag is set before either premium screen opens. The PrefsStore preference then picks
        // which of the two screens to launch.
        Old_Premium_Screen.firstLaunch = true;
        AnalyticsLogger.logEvent( activity, "Premium_first_AdCancel__AllTemplate_");
        if (premiumChecker.isOldNewPremiumScreen()) {
            startActivity(new Intent(ShowAllTemplatesActivity.this, New_Premium_screen.class));
        } else {
            startActivity(new Intent(ShowAllTemplatesActivity.this, Old_Premium_Screen.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_logo);
        premiumChecker = new PrefsStore(this);

        // ✅ Make sure ads are enabled at start
        InterstitialAdManager.setAdsEnabled(true);
        adContainer = findViewById(R.id.ad_container_layout_id);
        adContainer2 = findViewById(R.id.ad_container_layout_id2);

        // Any exception during setup is caught and ignored, so the steps after the throwing one do
        // not run.
        try {
            // Premium users get both ad containers hidden. Everyone else gets them shown and
            // filled by the banner manager.
            if (FirstActivity.isPremium) {
                adContainer.setVisibility(View.GONE);
                adContainer2.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
                adContainer2.setVisibility(View.VISIBLE);
                new BannerAdManager(this).loadBanner(findViewById(R.id.ad_container_layout_id), adContainer2);

            }
            findViewById(R.id.adcancel).setOnClickListener(v -> {
                onAdCancelClick(v);
            });

            AppCompatImageView iconBack = findViewById(R.id.iconBack);
            iconBack.setOnClickListener(this);
            TextView titleText = findViewById(R.id.tvToolbar);
            applyButton = findViewById(R.id.tvApplyLogo);
            applyButton.setOnClickListener(this);
            RecyclerView recyclerView = findViewById(R.id.recyclerLogos);
            // Two columns, so a list of 5 templates lays out as three rows, with the last row
            // holding one cell.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                titleText.setText(extras.getString("category_name"));
                // The adapter is attached only when extras exist. Without extras the RecyclerView
                // has no adapter and shows nothing.
                templates = extras.getParcelableArrayList("see_all_templates");
                recyclerView.setAdapter(new TemplateGridAdapter());
            }
        } catch (Exception ignored) {

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Ads are enabled again one second after every resume, in addition to the enable call in
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);
    }


    public class TemplateGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return new TemplateViewHolder(inflater.inflate(R.layout.templateimages, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                TemplateViewHolder viewHolder = (TemplateViewHolder) holder;

                // The thumbnail field is a path appended to the fixed CDN base. The row's progress
                // bar is handed to the loader together with the target view.
                ImageLoader.loadImage(activity, viewHolder.backgroundLayout, "https://cdn.templates.example/" + templates.get(position).thumbnail,viewHolder.progressBar);

                // The first AppOpenManager.adExpiryHours positions are unlocked for everyone. With
                // a value of 4, positions 0 to 3 show no lock, and positions 4 and up depend on
                // FirstActivity.isPremium.
                if (position < AppOpenManager.adExpiryHours) {
                    viewHolder.lockIcon.setVisibility(View.GONE);

                    Log.d("TAG", "onBindViewHolder: " + "https://cdn.templates.example/" + templates.get(position).thumbnail);
                    // Only the row whose position equals selectedIndex shows the check mark, so
                    // every rebind after notifyDataSetChanged moves it to the new selection.
                    if (selectedIndex == position) {
                        viewHolder.selectedImage.setVisibility(View.VISIBLE);

                    } else {
                        viewHolder.selectedImage.setVisibility(View.GONE);

                    }
                } else {

                    if (FirstActivity.isPremium) {
                        viewHolder.lockIcon.setVisibility(View.GONE);
                        Log.d("TAG", "onBindViewHolder: " + "https://cdn.templates.example/" + templates.get(position).thumbnail);
                        if (selectedIndex == position) {

                            viewHolder.selectedImage.setVisibility(View.VISIBLE);

                        } else {
                            viewHolder.selectedImage.setVisibility(View.GONE);

                        }
                    } else {
                        // Locked rows never show the check mark, even when selectedIndex points at
                        // them after their bottom sheet was opened.
                        viewHolder.lockIcon.setVisibility(View.VISIBLE);
                        viewHolder.selectedImage.setVisibility(View.GONE);
                    }

                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty template list yields zero rows.
            if (templates != null && templates.size() > 0) {
                return templates.size();
            } else {
                return 0;
            }
        }

        public class TemplateViewHolder extends RecyclerView.ViewHolder {
            public final AppCompatImageView backgroundLayout, selectedImage, lockIcon;
            public final ProgressBar progressBar;

            @SuppressLint("NotifyDataSetChanged")
            public TemplateViewHolder(View itemView) {
                super(itemView);
                backgroundLayout = itemView.findViewById(R.id.llBackgroundlayout);
                progressBar = itemView.findViewById(R.id.progressBar);

                selectedImage = itemView.findViewById(R.id.imageSelected);
                lockIcon = itemView.findViewById(R.id.lockicon);

                // The listener is set once per holder. The position is read from
                // getAdapterPosition at click time, so a recycled holder acts on the row it
                // currently shows.
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View v) {
                // The lock icon's visibility, decided during binding, chooses which path a tap
                // takes.
                if (lockIcon.getVisibility() == View.VISIBLE) {
                    // A tap on a locked row does nothing while its progress bar is visible or the
                    // holder has no position.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && progressBar.getVisibility() == View.GONE) {
                        Log.d("holderDebug", "MyDataViewHolders: " + getAdapterPosition());
                        Log.d("holderDebug", "MyDataViewHolders: " + templates.get(getAdapterPosition()).thumbnail);
                        selectedImage.setVisibility(View.GONE);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ShowAllTemplatesActivity.this);
                        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
                        AppCompatImageView logoIcon = bottomSheetDialog.findViewById(R.id.logo_icon);
                        AppCompatImageView crossBtn = bottomSheetDialog.findViewById(R.id.cross_btn);
                        RelativeLayout buyProLayout = bottomSheetDialog.findViewById(R.id.buypro);
                        RelativeLayout watchVideoLayout = bottomSheetDialog.findViewById(R.id.watchvideo);
                        // selectedIndex is stored before the sheet shows, so the rewarded-ad
                        // dismissal later opens this same template.
                        selectedIndex = getAdapterPosition();
                        Glide.with(activity).load("https://cdn.templates.example/" + templates.get(getAdapterPosition()).thumbnail).into(logoIcon);
                        crossBtn.setOnClickListener(view -> onCloseClick(bottomSheetDialog, view));
                        watchVideoLayout.setOnClickListener(view -> onWatchVideoClick(bottomSheetDialog, view));
                        buyProLayout.setOnClickListener(view -> onBuyProClick(bottomSheetDialog, view));
                        bottomSheetDialog.show();
                        Log.d("sheetDebug", "onAnimationEnd: ");
                        selectedImage.setVisibility(View.GONE);
                        // Rebinding every row clears the check mark from any previously selected
                        // unlocked row. The apply button is then hidden, because a locked template
                        // cannot be applied from it.
                        notifyDataSetChanged();
                        if (applyButton.getVisibility() == View.VISIBLE) {
                            applyButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && progressBar.getVisibility() == View.GONE) {
                        // Selecting an unlocked row rebinds the grid so the check mark moves, then
                        // makes sure the apply button is visible.
                        selectedIndex = getAdapterPosition();
                        notifyDataSetChanged();
                        if (applyButton.getVisibility() == View.GONE) {
                            applyButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // This branch is reached when the row's progress bar is still visible or
                        // the holder has no position, and both cases show the connection message.
                        AppUtils.showToast(activity, activity.getString(R.string.please_check_your_internet_connection));
                    }
                }
            }

            private void onCloseClick(BottomSheetDialog bottomSheetDialog, View view) {
                bottomSheetDialog.dismiss();
            }

            /**
             * Callbacks are attached before the ad is shown. onAdDismissedFullScreenContent() opens
             * the editor for selectedIndex, and onAdFailedToShowFullScreenContent() and
             * onAdShowedFullScreenContent() clear the ad. With no ad ready, the sheet closes and
             * a load is requested, so the user must tap again.
             */
            private void onWatchVideoClick(BottomSheetDialog bottomSheetDialog, View view) {
                // Without a network the sheet stays open and a throttled toast is shown instead.
                if (AppUtils.isNetworkAvailable(activity)) {
                    // The ad comes from the shared static slot. The callbacks below set that slot
                    // to null once the ad has shown or failed, so the same ad is not shown twice.
                    final RewardedAd rewardedAd = InterstitialAdManager.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                bottomSheetDialog.dismiss();
                                FirstActivity.rewardAdDismissed = true;
                                // Uses the selectedIndex stored when the sheet opened, so the
                                // editor opens for the row that was tapped.
                                openEditor(templates.get(selectedIndex).uniqueId, templates.get(selectedIndex).filePath);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                InterstitialAdManager.rewardedAd = null;
                                bottomSheetDialog.dismiss();
                                FirstActivity.rewardAdDismissed = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The chained assignment sets both FirstActivity.rewardAdDismissed
                                // and InterstitialAdManager.firstLaunch to false.
                                FirstActivity.rewardAdDismissed =
                                InterstitialAdManager.firstLaunch = false;
                                InterstitialAdManager.rewardedAd = null;
                                // A new rewarded ad is requested at once, so a later locked tap
                                // can find one ready.
                                InterstitialAdManager.loadRewardedAd(activity);
                            }
                        });
                        // The ad is shown on FirstActivity.activity rather than this activity. The
                        // reward callback only logs, because the editor opens on dismissal
                        // instead.
                        InterstitialAdManager.rewardedAd.show(FirstActivity.activity, rewardItem -> onRewardEarned(rewardItem));
                    } else {
                        Log.d("TAG", "The rewarded ad wasn't ready yet.");
                        bottomSheetDialog.dismiss();
                        InterstitialAdManager.loadRewardedAd(activity);
                    }
                } else {
                    ThrottledToast.getInstance().showToastOnce(activity,activity.getResources().getString(R.string.please_check_your_internet_connection));
                }
            }

            private void onRewardEarned(RewardItem rewardItem) {
                Log.d("TAG", "The user earned the reward.");
            }

            private void onBuyProClick(BottomSheetDialog bottomSheetDialog, View view) {
                // The sheet closes before BuyPremium opens. selectedIndex keeps the locked row's
                // position, but no editor is opened on this path.
                bottomSheetDialog.dismiss();
                AnalyticsLogger.logEvent( activity, "PremiumSecond_BuyPro_LogoActivity_Item");
                Intent intent = new Intent(ShowAllTemplatesActivity.this, BuyPremium.class);
                activity.startActivity(intent);
            }


        }

    }

    /**
     * Builds the editor intent: frameData is always 1, unique_id carries the template id, and
     * isFromTemplateNew depends on the file path.
     */
    public void openEditor(String uniqueId, String filePath) {
        Log.d("TAG", "getJsonData  logo: " + uniqueId);
        Log.d("TAG", "getJsonData  logo: " + filePath);
        Intent intent = new Intent(activity, EditingLogoActivity.class);
        intent.putExtra("frameData", 1);
        // A path such as "logos/a.json" gives false, while null or any other ending, such as
        // "logos/a.zip", gives true.
        if (filePath!=null && filePath.endsWith(".json")){
            intent.putExtra("isFromTemplateNew", false);
        }else {
            intent.putExtra("isFromTemplateNew", true);
        }
        intent.putExtra("unique_id", uniqueId);
        // Launched for a result so that the editor's OK reaches onActivityResultReceived.
        resultLauncher.launch(intent);
    }

    /**
     * For a non-premium user with the preference set, an interstitial comes first. The editor then
     * opens from the callback's onResult whatever the success flag is.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iconBack) {
            finish();
        } else if (id == R.id.tvApplyLogo) {
            Log.d("TAG", "onClick logggd : " + templates.get(selectedIndex).filePath);
            Log.d("TAG", "onClick logggd : " + templates.get(selectedIndex).uniqueId);
            // With selectedIndex at -1, the apply tap opens nothing.
            if (selectedIndex != -1) {
                if (FirstActivity.isPremium) {
                    openEditor(templates.get(selectedIndex).uniqueId, templates.get(selectedIndex).filePath);
                } else {
                    // This PrefsStore preference decides whether a non-premium user sees an
                    // interstitial first. Otherwise the editor opens directly.
                    if (premiumChecker.isOldInterstitialApplyBtnAd()) {
                        InterstitialAdManager.getInstance().showAd(this , new app.ads.AdCallback() {
                            @Override
                            public void onResult(boolean success) {
                                openEditor(templates.get(selectedIndex).uniqueId, templates.get(selectedIndex).filePath);
                            }
                        });
                    } else {
                        openEditor(templates.get(selectedIndex).uniqueId, templates.get(selectedIndex).filePath);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
