/*
 * Shows template categories as a horizontal strip and the chosen category's templates as a
 * two-column grid, and opens the logo editor for a picked template. onCreate wires the views,
 * starts loading and shows a blocking dialog. The loaded Template2 arrives through
 * onCategoriesLoaded, which builds the strip and calls selectCategory to fill the grid. The
 * activity's list and lastSelectedPosition are shared state: TemplateAdapter reads list on every
 * bind, and card clicks write lastSelectedPosition, which the apply button, CloseSheetListener and
 * RewardCallback read or reset. For non-premium users, locked cards go through a bottom sheet that
 * offers a rewarded ad or the purchase screen.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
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
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TemplateAdapter2;
import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import model.CategoryItem;

import com.bumptech.glide.Glide;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.BuyPremium;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import y4.FavouriteDao;
import app.database.FavouriteLogo;
import app.image.ImageLoader;
import model.Template2;
import app.util.AppUtils;
import app.util.PrefsStore;
import app.util.ThrottledToast;

import java.util.ArrayList;
import java.util.Collections;

public class AllTemplateActivityNewest extends SplashActivity implements View.OnClickListener {
    /**
     * Replaced by a new instance on every selectCategory call, so callers go through this field
     * rather than keep an earlier adapter.
     */
    public TemplateAdapter templateAdapter;
    /**
     * Static, so it outlives the activity instance; onDestroy clears it only while it still refers
     * to this instance's view.
     */
    public static RecyclerView hrecyclerView;
    public RecyclerView recyclerView;
    /**
     * Not a copy: it is the selected category's own templates list inside the loaded Template2, so
     * reversing that category changes the order seen here.
     */
    public ArrayList<Template2.TemplateCategory.TemplateItem> list;
    public TextView tvNoDataFound, tvApplyLogo;
    public LinearLayout adContainer;
    public RelativeLayout adContainer2;
    public ProgressDialog progressDialog;
    public String tagName;
    /**
     * Index into list of the highlighted template, or -1 when none; the apply button opens the
     * editor only when it is not -1.
     */
    public int lastSelectedPosition = -1;
    /**
     * Keyed by category position in the strip; true means that category's templates have already
     * been reversed in place.
     */
    public SparseBooleanArray reverseStates;
    public BottomSheetDialog bottomSheetDialog;
    public int LastPositionItem = -2;
    public PrefsStore prefs;
    /**
     * Old_Premium_Screen.firstLaunch is set before either screen starts. When
     * isOldNewPremiumScreen() is true, New_Premium_screen opens.
     */
    private void openPremium(View view) {
        AnalyticsLogger.logEvent(context,"Premium_first_AdCancel_AllTemplate_Activity");

        Old_Premium_Screen.firstLaunch = true;
        if (prefs.isOldNewPremiumScreen()) {
            startActivity(new Intent(this, New_Premium_screen.class));
        } else {
            startActivity(new Intent(this, Old_Premium_Screen.class));
        }    }
    /**
     * Dismisses the loading dialog first so it closes for both outcomes; a null Template2 leaves
     * the grid empty and shows the no-data text.
     */
    private void onCategoriesLoaded(Template2 t) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (t != null) {
            tvNoDataFound.setVisibility(View.GONE);
            showCategories(t);
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public final void showCategories(Template2 t) {

        // Expects at least one category; get(0) throws IndexOutOfBoundsException on an empty list.
        String firstCategoryname = t.categories.get(0).name;
        // Strip entries carry only a name and an icon; the full Template2 is captured by the
        // listener below so that a tap can look up that category's templates.
        ArrayList<CategoryItem> categoryList = new ArrayList<>();
        for (int i = 0; i < t.categories.size(); i++) {
            categoryList.add(new CategoryItem(t.categories.get(i).name, t.categories.get(i).icon));
        }

        Log.d("TAG", "getCategorywithIcon_Open_cat 1: " + tagName);

        TemplateAdapter2 templateAdapter2 = new TemplateAdapter2(context, categoryList, tagName, new TemplateAdapter2.OnTemplateSelectedListener() {
            @Override
            public void onSelected(String categoryname, int position) {

                Log.d("TAG", "getCategorywithIcon_Open_cat 2 : " + categoryname);
                selectCategory(t, categoryname, position);
                // Switching category replaces list, so an old lastSelectedPosition would point at
                // a template of the new category; clearing it and hiding the apply button stops
                // that template from being applied.
                if (templateAdapter != null) {
                    if (lastSelectedPosition != -1) {
                        lastSelectedPosition = -1;
                        templateAdapter.notifyDataSetChanged();
                        tvApplyLogo.setVisibility(View.GONE);
                    }
                }
            }
        });
        hrecyclerView.setAdapter(templateAdapter2);
        // Opens the category whose name equals tagName, else the first. Example: tagName "Sports"
        // at index 2 opens index 2; a null or unmatched tagName leaves positionToOpen at 0.
        int positionToOpen = 0;
        for (int i = 0; i < t.categories.size(); i++) {
            if (t.categories.get(i).name.equals(tagName)) {
                positionToOpen = i;
                break;
            }
        }
        selectCategory(t, t.categories.get(positionToOpen).name, positionToOpen);
    }

    /**
     * Paths ending in ".json" send isFromTemplateNew false; any other path, including null, sends
     * true. The editor finds the template by unique_id.
     */
    public void openEditor(String unique_id, String svgURi) {
        Intent m = new Intent(context, EditingLogoActivity.class);
        m.putExtra("frameData", 1);
        if (svgURi != null && svgURi.endsWith(".json")) {
            m.putExtra("isFromTemplateNew", false);
        } else {
            m.putExtra("isFromTemplateNew", true);
        }
        m.putExtra("unique_id",unique_id);
        startActivity(m);
    }
    /**
     * Sets list to the chosen category's templates and gives the grid a new adapter. The loop
     * stops at the first category whose name matches, and list keeps its previous value if none
     * does.
     */
    public final void selectCategory(Template2 t, String categoryname, int position) {
        Log.d("TAG", "getLogoListOnly_position : " + position);

        Log.d("TAG", "getCategorywithIcon_Open_cat 3 : " + categoryname);
        // A category's templates are reversed only the first time it is shown
        for (int i = 0; i < t.categories.size(); i++) {
            // A category name of the literal string "null" selects the first category, whatever
            // position was passed.
            if (categoryname.equals("null")) {
                if (reverseStates.get(0, false)) {
                    list = (ArrayList<Template2.TemplateCategory.TemplateItem>) t.categories.get(0).templates;

                } else {
                    reverseStates.put(position, true);
                    Collections.reverse(t.categories.get(0).templates);
                    list = (ArrayList<Template2.TemplateCategory.TemplateItem>) t.categories.get(0).templates;
                }
                break;
            }
            // Example: the first showing of a category with templates t1, t2, t3 reverses them to
            // t3, t2, t1 and marks its position; selecting it again finds the flag and keeps t3,
            // t2, t1 instead of flipping them back.
            if (t.categories.get(i).name.equals(categoryname)) {
                if (reverseStates.get(position, false)) {
                    list = (ArrayList<Template2.TemplateCategory.TemplateItem>) t.categories.get(i).templates;
                } else {
                    reverseStates.put(position, true);
                    Collections.reverse(t.categories.get(i).templates);
                    list = (ArrayList<Template2.TemplateCategory.TemplateItem>) t.categories.get(i).templates;
                }
                break;
            }
        }
        // The new adapter reads list when it binds, so the grid shows the category just assigned.
        templateAdapter = new TemplateAdapter();
        recyclerView.setAdapter(templateAdapter);
    }

    /**
     * Handles the back icon and the apply button; with nothing selected, the apply button also
     * closes the screen. Premium users go straight to the editor. Others see an interstitial first
     * when the preference asks for one, and the editor opens afterwards whether or not the ad was
     * shown.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iconBack) {
            finish();
        } else if (i == R.id.tvApplyLogo) {
            if (lastSelectedPosition != -1) {
                if (FirstActivity.isPremium) {
                    openEditor(list.get(lastSelectedPosition).uniqueId, list.get(lastSelectedPosition).filePath);

                } else {
                    if (prefs.isOldInterstitialApplyBtnAd()) {
                        InterstitialAdManager.getInstance().showAd(context, adShown -> {
                            applyLogoAfterAd(adShown);
                        });
                    } else {
                        openEditor(list.get(lastSelectedPosition).uniqueId, list.get(lastSelectedPosition).filePath);
                    }

                }

            } else {
                finish();
            }
            return;
        }
    }

    /**
     * adShown is not consulted; the editor opens for the still-selected template once the ad flow
     * reports back.
     */
    private void applyLogoAfterAd(boolean adShown) {
        openEditor(list.get(lastSelectedPosition).uniqueId, list.get(lastSelectedPosition).filePath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs and reverseStates are created before any view wiring because the banner checks and
        // later selectCategory calls read them.
        prefs = new PrefsStore(this);
        reverseStates = new SparseBooleanArray();
        setContentView(R.layout.activity_all_template_newest);
        InterstitialAdManager.setAdsEnabled(true);
        adContainer = findViewById(R.id.ad_container_layout_id);
        adContainer2 = findViewById(R.id.ad_container_layout_id2);
        try {
            // A missing "tag" extra leaves tagName null, which later opens the first category.
            tagName = getIntent().getStringExtra("tag");
            Log.d("tag123", "onCreate: " + tagName);
        } catch (NullPointerException e) {
            throw new RuntimeException(e);
        }
        // Banners show only for non-premium users when the see-all-template banner preference is
        // on; otherwise both ad containers are hidden.
        if (FirstActivity.isPremium) {
            adContainer.setVisibility(View.GONE);
            adContainer2.setVisibility(View.GONE);
        } else {
            if (prefs.isSeeAllTemplateBanner()) {
                adContainer.setVisibility(View.VISIBLE);
                adContainer2.setVisibility(View.VISIBLE);
                BannerAdManager bannerAdManager = new BannerAdManager(this);
                bannerAdManager.loadBanner(findViewById(R.id.ad_container_layout_id), adContainer2);
            } else {
                adContainer.setVisibility(View.GONE);
                adContainer2.setVisibility(View.GONE);
            }
        }

        try {
            AppCompatImageView backBtn = findViewById(R.id.iconBack);
            backBtn.setOnClickListener(this);
            tvNoDataFound = findViewById(R.id.tvNoDataFound);
            tvApplyLogo = findViewById(R.id.tvApplyLogo);
            tvApplyLogo.setOnClickListener(this);
            findViewById(R.id.adcancel)
                    .setOnClickListener(this::openPremium);
            // Results arrive only through the observer registered below, after showLoadingDialog,
            // so the dialog exists by the time onCategoriesLoaded runs.
            viewModel.loadTemplates(context);
            hrecyclerView = findViewById(R.id.hrecyclerLogos);
            hrecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView = findViewById(R.id.recyclerLogos);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            showLoadingDialog();
            viewModel.getTemplates().observe(context, this::onCategoriesLoaded);
        } catch (Exception e) {
            // Any failure while wiring views or starting the load is only logged, and the screen
            // stays as far as it got.
            Log.d("onCreate:c", " " + e.getMessage().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables interstitials one second after each resume; the posted runnable is never
        // cancelled, so it also runs if the screen is left within that second.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);
    }

    public final void showLoadingDialog() {
        // Indeterminate and not cancellable, so it stays until onCategoriesLoaded dismisses it.
        progressDialog = ProgressDialog.show(context, getString(R.string.loading_templates), "Please wait", true, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets go of this screen's strip, unless a newer copy of the screen has put its own there
        if (hrecyclerView == findViewById(R.id.hrecyclerLogos)) {
            hrecyclerView = null;
        }
    }

    /**
     * Grid adapter over the activity's list; it holds no template data of its own, so a changed
     * list or lastSelectedPosition shows only after notifyDataSetChanged or a new adapter.
     * Favourite state lives in the database and is queried on each bind.
     */
    public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Enclosing activity, reached by the listeners declared outside this class
        final AllTemplateActivityNewest activity = AllTemplateActivityNewest.this;
        public LogoDatabase logoDatabase;
        public FavouriteDao favouriteDao;

        public TemplateAdapter() {
            // The favourites DAO comes from favouriteDao().
            logoDatabase = LogoDatabase.getInstance(context);
            favouriteDao = logoDatabase.favouriteDao();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.templateimages, parent, false);
            return new TemplateViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            TemplateViewHolder holder = (TemplateViewHolder) viewHolder;
            try {

                // The favourite lookup runs off the main thread through AsyncTask's serial
                // executor, and the icon is set back on the UI thread; position is the value
                // captured at bind time.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        FavouriteLogo logo = favouriteDao.findByUniqueId(list.get(position).uniqueId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logo != null) {
                                    holder.favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav));
                                } else {
                                    holder.favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.un_fav));
                                }
                            }
                        });

                    }
                });
            } catch (Exception e) {

            }


            try {
                // Retrieve the holder's image view and progress bar
                AppCompatImageView backgroundImage = holder.backgroundImage;
                ProgressBar progressBar = holder.progressBar;

                // Construct the full image URL
                String fullImageUrl = "https://templates.cdn.example/" + list.get(position).thumbnail;

                // Load the image into the holder's view
                ImageLoader.loadImage(context, backgroundImage, fullImageUrl, progressBar);

                // Non-premium users see a lock on cards from position 0 up to and including
                // AppOpenManager.adExpiryHours; later cards, and all cards for premium users, are
                // unlocked. In every branch the selected mark shows only at lastSelectedPosition.
                if (position <= AppOpenManager.adExpiryHours) {

                    if (FirstActivity.isPremium) {

                        holder.lockIcon.setVisibility(View.GONE);
                        if (lastSelectedPosition == position) {
                            holder.selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.selectedIcon.setVisibility(View.GONE);
                        }
                    } else {

                        holder.lockIcon.setVisibility(View.VISIBLE);
                        if (lastSelectedPosition == position) {
                            holder.selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.selectedIcon.setVisibility(View.GONE);
                        }
                    }
                } else {

                    holder.lockIcon.setVisibility(View.GONE);
                    if (lastSelectedPosition == position) {

                        holder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {

                        holder.selectedIcon.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }
            // Toggles the favourite by uniqueId on a background thread: an existing row is
            // deleted, otherwise a new one is inserted. Both paths send the local broadcast named
            // "farouriteDelete" to any registered receiver and update the icon on the UI thread.
            holder.favIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            FavouriteLogo logo = favouriteDao.findByUniqueId(list.get(position).uniqueId);
                            if (logo != null) {
                                favouriteDao.delete(logo);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent refresh = new Intent("farouriteDelete");
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(refresh);
                                        holder.favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.un_fav));

                                    }
                                });

                            } else {
                                // The new row stores the thumbnail image address, a free flag that
                                // mirrors the lock rule above (false for positions up to
                                // adExpiryHours), and the same .json test that openEditor uses for
                                // the template format.
                                FavouriteLogo favouriteLogo = new FavouriteLogo();
                                favouriteLogo.setUniqueId(list.get(position).uniqueId);
                                favouriteLogo.setImageUrl("https://templates.cdn.example/" + list.get(position).thumbnail);

                                if (position <= AppOpenManager.adExpiryHours) {
                                    favouriteLogo.setFree(false);
                                } else {
                                    favouriteLogo.setFree(true);
                                }
                                String svgUrl = list.get(position).filePath;
                                if (svgUrl != null && svgUrl.endsWith(".json")) {
                                    favouriteLogo.setTemplateNew(false);
                                } else {
                                    favouriteLogo.setTemplateNew(true);
                                }

                                favouriteDao.insert(favouriteLogo);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The toast appears only when a favourite is added, not
                                        // when one is removed.
                                        ThrottledToast.getInstance().showToastOnce(context, "Add to favourite");
                                        Intent refresh = new Intent("farouriteDelete");
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(refresh);
                                        holder.favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav));

                                    }
                                });
                            }
                        }
                    });
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 when list is null or empty, so the grid shows nothing before a category
            // has been selected.
            return (list != null && list.size() > 0 ? list.size() : 0);
        }

        /**
         * Card views are looked up once per holder; taps go to onItemClicked, which uses the
         * holder's current adapter position rather than the position it was bound at.
         */
        public class TemplateViewHolder extends RecyclerView.ViewHolder {
            // Owning adapter, reached by the listeners declared outside this class
            final TemplateAdapter adapter = TemplateAdapter.this;
            public final AppCompatImageView backgroundImage;
            public final ProgressBar progressBar;
            public final AppCompatImageView favIcon;
            public final AppCompatImageView selectedIcon;
            public AppCompatImageView lockIcon;

            @SuppressLint("NotifyDataSetChanged")
            public TemplateViewHolder(@NonNull View view) {
                super(view);
                backgroundImage = view.findViewById(R.id.llBackgroundlayout);
                progressBar = view.findViewById(R.id.progressBar);
                favIcon = view.findViewById(R.id.fav);
                selectedIcon = view.findViewById(R.id.imageSelected);
                lockIcon = view.findViewById(R.id.lockicon);
                view.setOnClickListener(this::onItemClicked);
            }

            /**
             * Cards without a visible lock, and every card for premium users, are selected directly
             * and show the apply button. The rest open the reward sheet.
             */
            private void onItemClicked(View v) {

                if (lockIcon.getVisibility() != View.VISIBLE || FirstActivity.isPremium) {

                    // A card can be selected only once its progress bar is gone and it still has
                    // an adapter position; otherwise the internet-connection toast is shown.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && progressBar.getVisibility() == View.GONE) {
                        lastSelectedPosition = getAdapterPosition();
                        TemplateAdapter.this.notifyDataSetChanged();
                        tvApplyLogo.setVisibility(View.VISIBLE);
                        AnalyticsLogger.logEvent(context,
                                "TemplatesActivity_" + list.get(lastSelectedPosition).thumbnail);
                    } else {
                        AppUtils.showToast(context, context.getString(R.string.please_check_your_internet_connection));

                    }
                    return;
                }

                // Locked card for a non-premium user: opens the reward sheet, again only once the
                // card's progress bar is gone.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (progressBar.getVisibility() == View.GONE) {
                        bottomSheetDialog = new BottomSheetDialog(context);
                        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
                        AppCompatImageView logoimage = bottomSheetDialog.findViewById(R.id.logo_icon);
                        AppCompatImageView crossBtn = bottomSheetDialog.findViewById(R.id.cross_btn);
                        RelativeLayout buy_pro_layout = bottomSheetDialog.findViewById(R.id.buypro);
                        RelativeLayout watchvideolayout = bottomSheetDialog.findViewById(R.id.watchvideo);
                        // The locked template's index is stored before the sheet opens, so
                        // RewardCallback opens this template when the ad is dismissed.
                        lastSelectedPosition = getAdapterPosition();
                        Glide.with(context)
                                .load("https://templates.cdn.example/" + list.get(getAdapterPosition()).thumbnail)
                                .into(logoimage);
                        Log.d("middsafd", "MyDataViewHolder: " + lastSelectedPosition);
                        crossBtn.setOnClickListener(new CloseSheetListener(this));

                        watchvideolayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!AppUtils.isNetworkAvailable(context)) {
                                    ThrottledToast.getInstance().showToastOnce(context,context.getResources().getString(R.string.please_check_your_internet_connection));
                                    return;
                                }
                                // The shared rewarded ad may not be loaded yet; in that case the
                                // sheet closes and a load starts, so a later tap can show it.
                                RewardedAd rewardedAd = InterstitialAdManager.rewardedAd;
                                if (rewardedAd == null) {
                                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                                    bottomSheetDialog.dismiss();
                                    InterstitialAdManager.loadRewardedAd(context);
                                    return;
                                }

                                // The callback is set before show, so display, dismissal and
                                // failure all reach RewardCallback; the earn listener only logs.
                                rewardedAd.setFullScreenContentCallback(new RewardCallback(TemplateViewHolder.this));
                                InterstitialAdManager.rewardedAd.show(FirstActivity.activity,TemplateViewHolder::onRewardEarned);
                            }
                        });
                        buy_pro_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsLogger.logEvent(context,"PremiumSecond_BuyPro_TemplateActivity_Item");

                                bottomSheetDialog.dismiss();
                                context.startActivity(new Intent(context, BuyPremium.class));
                            }
                        });
                        bottomSheetDialog.show();
                        // While the sheet is open the apply button is hidden, so a locked template
                        // cannot be applied from the grid.
                        selectedIcon.setVisibility(View.GONE);
                        TemplateAdapter.this.notifyDataSetChanged();
                        if (tvApplyLogo.getVisibility() == View.VISIBLE) {
                            tvApplyLogo.setVisibility(View.GONE);
                        }
                    }
                }

            }

            /**
             * Only logs; the editor is opened on dismissal, in RewardCallback.
             */
            public static void onRewardEarned(RewardItem rewardItem) {
                Log.d("TAG", "The user earned the reward.");
            }
        }
    }

}
