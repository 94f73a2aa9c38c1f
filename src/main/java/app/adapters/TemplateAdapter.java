/*
 * Shows template thumbnails loaded from a remote base URL plus each item's thumbnail path, with a
 * favourite toggle stored through the Room FavouriteDao. Rows whose position is at or below
 * AppOpenManager.adExpiryHours show a lock for non-premium users. Favourite lookups and writes run
 * on AsyncTask's background executor and post icon changes back to the main looper. Tapping an
 * unlocked row plays a scale-down animation, optionally shows an interstitial, and then passes the
 * template's numeric id and a 1/0 kind flag to the ItemListener. Tapping a locked row opens a
 * bottom sheet with a rewarded video or a premium purchase. The shared state is static:
 * FirstActivity.isPremium, InterstitialAdManager.rewardedAd and firstLaunch, and
 * FirstActivity.rewardAdDismissed.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.InterstitialAdManager;
import app.util.AppUtils;
import app.util.PrefsStore;
import app.util.ThrottledToast;

import com.bumptech.glide.Glide;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.BuyPremium;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.analytics.AnalyticsLogger;
import model.Template2.TemplateCategory.TemplateItem;
import app.image.ImageLoader;
import listeners.ItemListener;
import y4.FavouriteDao;
import app.database.FavouriteLogo;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {

    public Context context;
    /**
     * The list that is displayed and indexed by position in every bind and click handler.
     */
    public final ArrayList<TemplateItem> items;
    public PrefsStore prefs;
    public ItemListener listener;
    /**
     * Appended to the analytics event names logged when a template is opened.
     */
    public String category;
    public ArrayList<TemplateItem> filteredItems;
    /**
     * Taken once from the LogoDatabase singleton and used only from background runnables below.
     */
    public FavouriteDao logoDao;
    public TemplateAdapter(Context context, ArrayList<TemplateItem> items, ItemListener listener, String category, ArrayList<TemplateItem> filteredItems) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.category = category;
        this.filteredItems = filteredItems;
        prefs = new PrefsStore(context);
        logoDao = LogoDatabase.getInstance(context).favouriteDao();

    }
    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so no bind reads from it.
        if (items != null && items.size() > 0) {
            Log.e("hekoio1324","return  "+items.size());
            return items.size();
        }
        Log.e("hekoio1324","return 0 ");
        return 0;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull TemplateAdapter.TemplateViewHolder holder, int position) {
        // The bounds check keeps items.get(position) from throwing if the list has shrunk since
        // the row count was reported.
        if (position < items.size()) {
            ImageLoader.loadImage(context, holder.logoImage, "https://templates-cdn.example/" + items.get(position).thumbnail, holder.progressBar);
            Log.e("hekoio", "ViewHolder: " + position + "$i" + "https://templates-cdn.example/" + items.get(position).thumbnail);

            // This cut-off decides the lock. For example, with a value of 5, positions 0 through 5
            // show the lock icon for a non-premium user, while position 6 and later never do.
            // Every branch sets all four views again because the holder may be recycled from a row
            // in the other state.
            if (position <= AppOpenManager.adExpiryHours) {
                Log.d("thumbnailList.size()", "onBindViewHolder: " + position);
                if (FirstActivity.isPremium){
                    holder.seeAllText.setVisibility(View.GONE);
                    holder.lockIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.logoImage.setVisibility(View.VISIBLE);
                }else {
                    holder.seeAllText.setVisibility(View.GONE);
                    holder.lockIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.logoImage.setVisibility(View.VISIBLE);
                }
            } else {
                Log.d("thumbnailList.size()", "onBindViewHolder: " + position);
                holder.seeAllText.setVisibility(View.GONE);
                holder.lockIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.logoImage.setVisibility(View.VISIBLE);
            }
            // Look up the favourite state off the main thread, then update the icon on it
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    FavouriteLogo favourite = logoDao.findByUniqueId(items.get(position).uniqueId);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // A holder recycled for another row meanwhile keeps that row's icon.
                            if (holder.getAdapterPosition() != position) return;
                            try {
                                if (favourite != null) {
                                    holder.favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav));
                                } else {
                                    holder.favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.un_fav));
                                }
                            } catch (Exception e) {
                            }
                        }
                    });

                }
            });
            // The listener is replaced on each bind and captures this bind's position. Each tap
            // looks up the record by uniqueId on a background thread: an existing record is
            // deleted and the icon becomes un_fav, otherwise a new record is inserted and the icon
            // becomes fav.
            holder.favIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            FavouriteLogo favourite = logoDao.findByUniqueId(items.get(position).uniqueId);
                            if (favourite != null) {
                                logoDao.delete(favourite);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            holder.favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.un_fav));
                                        } catch (Exception e) {
                                        }
                                    }
                                });

                            } else {
                                FavouriteLogo logo = new FavouriteLogo();
                                logo.setUniqueId(items.get(position).uniqueId);
                                logo.setImageUrl("https://templates-cdn.example/" + items.get(position).thumbnail);
                                // The free flag uses the same cut-off as the lock icon: rows at or
                                // below adExpiryHours are stored as not free.
                                if (position <= AppOpenManager.adExpiryHours) {
                                    logo.setFree(false);
                                } else {
                                    logo.setFree(true);
                                }

                                // templateNew is false only when filePath ends with ".json". For
                                // example, "a.json" stores false, while "a.png" or a null path
                                // stores true.
                                if (items.get(position).filePath == null) {
                                    logo.setTemplateNew(Boolean.TRUE);
                                } else {
                                    if (items.get(position).filePath.endsWith(".json")) {
                                        logo.setTemplateNew(Boolean.FALSE);
                                    } else {
                                        logo.setTemplateNew(Boolean.TRUE);
                                    }
                                }
                                // The insert runs on the background thread; only the toast and the
                                // icon change are posted to the main looper, because views must be
                                // touched on the UI thread.
                                logoDao.insert(logo);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            ThrottledToast.getInstance().showToastOnce(context, "Add to favourite");
                                            holder.favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav));
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            }

                        }
                    });


                }
            });
            Log.d("TAG", "onBindViewHolderf: " + "https://templates-cdn.example/" + items.get(position).thumbnail);
        }
        else {
            Log.e("hekoio1324","elseee  ");

        }

    }

    @NonNull
    @Override
    public TemplateAdapter.TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false so that RecyclerView can add the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.sample_template_thumbnail, parent, false);

        return new TemplateViewHolder(itemView);
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView logoImage;
        public ProgressBar progressBar;
        public AppCompatImageView emptyImage;
        public TextView seeAllText;
        public AppCompatImageView lockIcon;
        /**
         * Loaded once per holder and reused on each click; its listener is replaced on every
         * unlocked tap.
         */
        public Animation scaleDownAnimation;
        public AppCompatImageView favIcon;

        @SuppressLint("ClickableViewAccessibility")
        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);

            logoImage = itemView.findViewById(R.id.sample_logo);
            progressBar = itemView.findViewById(R.id.progress);
            emptyImage = itemView.findViewById(R.id.empty);
            seeAllText = itemView.findViewById(R.id.text_seeAll);
            lockIcon = itemView.findViewById(R.id.lock);
            favIcon = itemView.findViewById(R.id.fav);
            scaleDownAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // The branch depends on the visibility set during bind, so a lock shown for an earlier
            // premium state is checked against the current isPremium flag.
            if (lockIcon.getVisibility() == View.VISIBLE && !FirstActivity.isPremium){
                Log.d("clicktrace", "onAnimationEnd: ");
                // Inflate the custom layout
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
                AppCompatImageView logoIcon = bottomSheetDialog.findViewById(R.id.logo_icon);
                AppCompatImageView crossBtn = bottomSheetDialog.findViewById(R.id.cross_btn);
                RelativeLayout buyPro = bottomSheetDialog.findViewById(R.id.buypro);
                RelativeLayout watchVideo = bottomSheetDialog.findViewById(R.id.watchvideo);
                // Glide loads the same thumbnail URL used in the row into the sheet's icon.
                Glide.with(context)
                        .load("https://templates-cdn.example/" + items.get(getAdapterPosition()).thumbnail)
                        .into(logoIcon);
                Log.e("hekoio", "ViewHolder: " + getAdapterPosition() + "$i" + "https://templates-cdn.example/" + items.get(getAdapterPosition()).thumbnail);
                // Each button receives this sheet instance, so each handler can dismiss the sheet
                // it came from.
                crossBtn.setOnClickListener(view1 -> onCrossClicked(bottomSheetDialog, view1));
                watchVideo.setOnClickListener(view1 -> onWatchVideoClicked(bottomSheetDialog, view1));
                buyPro.setOnClickListener(view1 -> onBuyProClicked(bottomSheetDialog, view1));
                bottomSheetDialog.show();

            }else {
                Log.e("clicktrace", "onAnimationEnd: ");

                // Wait for the click animation to finish, then perform the click action
                scaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Disable click listener during the animation
                        itemView.setClickable(false);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // ArrayList.get(-1) would throw, so the list is read only when
                        // getAdapterPosition() is not NO_POSITION.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // A null filePath is allowed here and counts as the new template kind
                            // in the checks below.
                            String fileName = items.get(getAdapterPosition()).filePath;
                            Log.d("TAG", "onAnimationEnd: " + fileName);
                            // Premium users skip ads. The listener gets Integer.parseInt(uniqueId)
                            // and 0 for a ".json" file or 1 otherwise, so uniqueId must be a
                            // decimal int or NumberFormatException is thrown.
                            if (FirstActivity.isPremium){
                                Intent intent = new Intent(context, EditingLogoActivity.class);

                                intent.putExtra("isTemplate", true);
                                intent.putExtra("frameData", 1);
                                if (fileName == null) {
                                    intent.putExtra("isFromTemplateNew", true);
                                    if (listener != null) {
                                        listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 1);
                                    }
                                } else {
                                    if (fileName.endsWith(".json")) {
                                        intent.putExtra("isFromTemplateNew", false);
                                        if (listener != null) {
                                            listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 0);
                                        }
                                    } else {
                                        intent.putExtra("isFromTemplateNew", true);
                                        if (listener != null) {
                                            listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 1);
                                        }
                                    }
                                }
                            }else {
                                // A stored preference decides whether an interstitial is shown
                                // before the template opens. The event is logged before the ad in
                                // either case.
                                if (prefs.isOldInterstitialTemplateClickAd()) {
                                    Log.d("Eventchk", "onAnimationEnd: Main_Items_" + category);
                                    AnalyticsLogger.logEvent(context, "Main_Items_   " + category);
                                    // The cast requires the adapter's context to be an
                                    // AppCompatActivity; any other context throws
                                    // ClassCastException here.
                                    InterstitialAdManager.getInstance().showAd((AppCompatActivity) context, adShown -> {
                                        Intent intent = new Intent(context, EditingLogoActivity.class);
                                        intent.putExtra("frameData", 1);
                                        intent.putExtra("isTemplate", true);

                                        if (fileName == null || !fileName.endsWith(".json")) {
                                            intent.putExtra("isFromTemplateNew", true);
                                            if (listener != null) {
                                                listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 1);
                                            }
                                        } else {
                                            intent.putExtra("isFromTemplateNew", false);
                                            if (listener != null) {
                                                listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 0);
                                            }
                                        }
                                    });
                                } else {
                                    // Without the ad preference, the event is logged and the
                                    // listener is told at once, using the same 1/0 rule.
                                    Log.d("Eventchk", "onAnimationEnd: Main_Items_" + category);
                                    AnalyticsLogger.logEvent(context, "Main_Items_   " + category);
                                    Intent intent = new Intent(context, EditingLogoActivity.class);
                                    intent.putExtra("frameData", 1);
                                    intent.putExtra("isTemplate", true);

                                    if (fileName == null) {
                                        intent.putExtra("isFromTemplateNew", true);
                                        if (listener != null) {
                                            listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 1);
                                        }
                                    } else {
                                        if (fileName.endsWith(".json")) {
                                            intent.putExtra("isFromTemplateNew", false);
                                            if (listener != null) {
                                                listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 0);
                                            }
                                        } else {
                                            intent.putExtra("isFromTemplateNew", true);
                                            if (listener != null) {
                                                listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 1);
                                            }
                                        }
                                    }

                                }
                            }
                        } else {

                            AppUtils.showToast(context, context.getString(R.string.please_check_your_internet_connection));
                        }
                        // Enable click listener after the click action is performed
                        itemView.setClickable(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // Do nothing
                    }
                });

                // Start the click animation
                itemView.startAnimation(scaleDownAnimation);
            }
        }

        /**
         * Only closes the sheet; the row stays locked.
         */
        private static void onCrossClicked(BottomSheetDialog bottomSheetDialog, View view) {
            bottomSheetDialog.dismiss();
        }

        private void onWatchVideoClicked(BottomSheetDialog bottomSheetDialog, View view) {
            // With no network, a throttled toast is shown and the sheet stays open, so the user
            // can retry.
            if (!AppUtils.isNetworkAvailable(context)) {
                ThrottledToast.getInstance().showToastOnce(context, context.getResources().getString(R.string.please_check_your_internet_connection));
                return;
            }
            // Reads the shared static ad. The callback is attached before show() below so that
            // every lifecycle event reaches it.
            RewardedAd rewardedAd = InterstitialAdManager.rewardedAd;
            if (rewardedAd != null) {

                // onAdDismissedFullScreenContent() closes the sheet and opens the template
                // through the listener. onAdFailedToShowFullScreenContent() clears the stored
                // ad. onAdShowedFullScreenContent() resets both flags, clears the ad and loads
                // the next one, so one ad object is not reused.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal is the point where the locked template opens:
                        // rewardAdDismissed is set, the event "Main_Items_" plus category is
                        // logged, and the listener gets the parsed id with the same 1/0 kind rule.
                        bottomSheetDialog.dismiss();
                        FirstActivity.rewardAdDismissed=true;
                        String fileName = items.get(getAdapterPosition()).filePath;
                        Log.d("Eventchk", "onAnimationEnd: ad.. Main_Items_" + category);
                        AnalyticsLogger.logEvent(context, "Main_Items_" + category);
                        //set up a new intent
                        Intent intent = new Intent(context, EditingLogoActivity.class);
                        intent.putExtra("isTemplate", true);
                        intent.putExtra("frameData", 1);

                        if (fileName == null) {
                            intent.putExtra("isFromTemplateNew", true);
                            if (listener != null) {
                                listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 1);
                            }
                        } else {
                            if (fileName.endsWith(".json")) {
                                intent.putExtra("isFromTemplateNew", false);
                                if (listener != null) {
                                    listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 0);
                                }
                            } else {
                                intent.putExtra("isFromTemplateNew", true);
                                if (listener != null) {
                                    listener.onTemplateSelected(Integer.parseInt(items.get(getAdapterPosition()).uniqueId), 1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        InterstitialAdManager.rewardedAd = null;
                        bottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The chained assignment sets both static flags to false in one statement.
                        FirstActivity.rewardAdDismissed = InterstitialAdManager.firstLaunch = Boolean.FALSE;
                        InterstitialAdManager.rewardedAd = null;
                        InterstitialAdManager.loadRewardedAd(context);
                    }
                });
                // The ad is shown on FirstActivity.activity, not on the adapter's context.
                InterstitialAdManager.rewardedAd.show(FirstActivity.activity, reward -> {
                    onRewardEarned(reward);
                });

            } else {
                // If no ad is loaded yet, the sheet closes and a load is started, so a later tap
                // may find an ad ready.
                Log.d("TAG", "The rewarded ad wasn't ready yet.");
                bottomSheetDialog.dismiss();
                InterstitialAdManager.loadRewardedAd(context);
            }
        }

        /**
         * The reward callback only logs. Opening the template happens in
         * onAdDismissedFullScreenContent.
         */
        private static void onRewardEarned(RewardItem reward) {
            Log.d("TAG", "The user earned the reward.");
        }

        /**
         * Closes the sheet and logs the event, then a stored preference chooses which of the two
         * premium screens to start.
         */
        private void onBuyProClicked(BottomSheetDialog bottomSheetDialog, View view) {
            bottomSheetDialog.dismiss();
            AnalyticsLogger.logEvent(context, "PremiumSecond_BuyPro_MainActivity_Item");
            if (prefs.isOldNewPremiumScreen()) {
                context.startActivity(new Intent(context, New_Premium_screen.class));
            } else {
                context.startActivity(new Intent(context, BuyPremium.class));
            }
        }


    }



}
