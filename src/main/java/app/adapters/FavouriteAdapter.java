/*
 * Displays saved favourite logos and sends taps into unlocking, editing or deleting them. Each
 * bind loads the row's image, shows a lock when the item is not free and FirstActivity.isPremium
 * is false, and attaches new click listeners. A tap on a locked row opens a bottom sheet that
 * offers a rewarded video or the premium screen. A tap on an unlocked row plays the shared
 * scale-down animation; when it ends, an interstitial may be shown before the template id goes to
 * the ItemListener. The favourite icon deletes the entry through the FavouriteDao on a background
 * thread and then updates the list on the main thread.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.BuyPremium;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.ads.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import app.binding.FavoriteScreenBinding;
import y4.FavouriteDao;
import app.database.FavouriteLogo;
import app.image.ImageLoader;
import listeners.ItemListener;
import app.util.AppUtils;
import app.util.PrefsStore;
import app.util.ThrottledToast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {

    public Context context;
    /**
     * The caller's list. DeleteFinishedCallback removes entries from it directly.
     */
    public List<FavouriteLogo> items;
    public FavouriteDao favouriteStore;
    /**
     * One Animation instance is used for all rows, and each tap on an unlocked row replaces its
     * listener before starting it.
     */
    public Animation scaleDownAnimation;
    /**
     * Used here only to show the empty-state layout after the last favourite is deleted.
     */
    public FavoriteScreenBinding binding;
    public ItemListener editListener;
    /**
     * Read when the animation ends to decide whether an interstitial is shown before the hand-off.
     */
    public PrefsStore prefs;

    public FavouriteAdapter(Context context, List<FavouriteLogo> items, FavouriteDao favouriteStore, FavoriteScreenBinding binding, ItemListener editListener) {
        this.context = context;
        this.items = items;
        this.favouriteStore = favouriteStore;
        this.binding = binding;
        this.editListener = editListener;
        this.scaleDownAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
        prefs = new PrefsStore(context);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {



       // Example: a non-free item with isPremium false shows the lock, and the same item shows
       // none at its next bind after isPremium becomes true.
       if (!items.get(position).isFree()&&!FirstActivity.isPremium)
        {
            holder.lockIcon.setVisibility(View.VISIBLE);
        }else {
           holder.lockIcon.setVisibility(View.GONE);
       }




        Log.d("TAG", "onBindViewHolder_fav: "+items.get(position).getImageUrl());
        // The progress bar passed here also acts as the loading flag in ItemClickListener, which
        // acts on a tap only when the bar is GONE.
        ImageLoader.loadImage(this.context, holder.sampleLogo, items.get(position).getImageUrl(), holder.progressBar);
        // The item listener captures the position at bind time, not the holder's current adapter
        // position; the delete listener captures the row's favourite itself.
        holder.favIcon.setOnClickListener(new DeleteClickListener(this, items.get(position)));
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
    }

    @NonNull
    @Override
    public FavouriteAdapter.FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getRootView on a view with no parent returns that view itself, so the holder gets the
        // inflated row.
        return new FavouriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favourte_layout,parent,false).getRootView());
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so items must be non-null for as long as the adapter is in
        // use.
        return this.items.size();
    }

    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView sampleLogo;
        public AppCompatImageView favIcon;
        public CardView cardView;
        public AppCompatImageView emptyIcon;
        public AppCompatImageView lockIcon;
        public ProgressBar progressBar;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            this.favIcon = itemView.findViewById(R.id.fav);
            this.cardView = itemView.findViewById(R.id.item_card_view);
            this.emptyIcon = itemView.findViewById(R.id.empty);
            this.lockIcon = itemView.findViewById(R.id.lock);
            this.sampleLogo = itemView.findViewById(R.id.sample_logo);
            this.progressBar = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * A new instance is created on every bind for one row. It keeps the holder and the bind-time
     * position and drives the lock sheet, rewarded ad and editor flows for that row.
     */
    private static class ItemClickListener  implements View.OnClickListener {
        private final FavouriteAdapter adapter;
        private final FavouriteViewHolder holder;
        private final int position;

        public ItemClickListener(FavouriteAdapter adapter, FavouriteViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }
        private void watchVideoAd(BottomSheetDialog sheet, int position, View view) {
            // Without a network connection the sheet stays open and only a toast is shown.
            if(!AppUtils.isNetworkAvailable(adapter.context))
                ThrottledToast.getInstance().showToastOnce(adapter.context,adapter.context.getResources().getString(R.string.please_check_your_internet_connection));
            else {
                RewardedAd rewardedAd = InterstitialAdManager.rewardedAd;
                // When no ad is loaded yet, the sheet closes and a load is started, so the user
                // has to tap the row again to try once more.
                if (rewardedAd == null) {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    sheet.dismiss();
                    InterstitialAdManager.loadRewardedAd(adapter.context);
                }
                else {
                    // The callback is set before show so that dismissal and failure reach this
                    // sheet and this position.
                    rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(ItemClickListener.this, sheet, position));
                    // The ad is shown on FirstActivity.activity rather than the adapter
                    // context. The reward listener only logs.
                    InterstitialAdManager.rewardedAd.show(FirstActivity.activity, rewardItem -> onRewardEarned(rewardItem));
                }
            }
        }
        private static void onRewardEarned(@NonNull RewardItem rewardItem) {
            Log.d("TAG", "The user earned the reward.");
        }
        private void openPremium(BottomSheetDialog sheet, View view) {
            sheet.dismiss();
            AnalyticsLogger.logEvent(adapter.context, "PremiumSecond_BuyPro_MainActivity_Item");
            adapter.context.startActivity(new Intent(adapter.context, BuyPremium.class));
        }

        @Override
        public void onClick(View view) {
            // The row acts on a tap only after its progress bar is GONE; before that the tap just
            // shows the wait toast.
            if (this.holder.progressBar.getVisibility() == View.GONE){
                // The same lock rule as in onBindViewHolder, checked again at tap time, so a
                // purchase made after binding unlocks the row.
                if (!this.adapter.items.get(this.position).isFree()&&!FirstActivity.isPremium) {
                BottomSheetDialog sheet = new BottomSheetDialog(this.adapter.context);
                sheet.setContentView(R.layout.bottom_sheet_layout);
                AppCompatImageView logoIcon = sheet.findViewById(R.id.logo_icon);
                AppCompatImageView crossButton = sheet.findViewById(R.id.cross_btn);
                RelativeLayout buyProButton = sheet.findViewById(R.id.buypro);
                RelativeLayout watchVideoButton = sheet.findViewById(R.id.watchvideo);
                // The sheet previews the locked logo from the same URL the row loaded.
                Glide.with(this.adapter.context).load(this.adapter.items.get(this.position).getImageUrl()).into(logoIcon);
                crossButton.setOnClickListener(view1 -> dismissSheet(sheet, view1));
                // The bind-time position is passed on, so the reward callback later reads the same
                // list entry.
                watchVideoButton.setOnClickListener(view1 -> watchVideoAd(sheet, position, view1));
                buyProButton.setOnClickListener(view1 -> openPremium(sheet, view1));
                sheet.show();
            } else {
                    // Because the Animation is shared, this replaces any listener set by an
                    // earlier tap; onAnimationEnd goes to the listener of the row tapped last.
                    this.adapter.scaleDownAnimation.setAnimationListener(new EditAnimationListener(this));
                    this.holder.itemView.startAnimation(this.adapter.scaleDownAnimation);
                }
             }else{
                ThrottledToast.getInstance().showToastOnce(this.adapter.context, this.adapter.context.getResources().getString(R.string.please_wait));
            }
        }

        private static void dismissSheet(BottomSheetDialog sheet, View view) {
            sheet.dismiss();

        }

        /**
         * Handles the start and end of the scale-down animation on an unlocked row. Clicks on the
         * row are disabled while the animation runs, and the template hand-off happens when it
         * ends.
         */
        private static class EditAnimationListener  implements Animation.AnimationListener {

            /**
             * Runs as the interstitial callback. It builds an EditingLogoActivity intent with the
             * template extras and reports the item's unique id to the edit listener, with 0 for an
             * older template and 1 for a new one. getUniqueId must parse as an int, or parseInt
             * throws NumberFormatException.
             */
            private void openEditor(int position,boolean adShown) {
                Intent favouriteIntent = new Intent(this.clickListener.adapter.context, EditingLogoActivity.class);
                favouriteIntent.putExtra("frameData", 1);
                favouriteIntent.putExtra("isTemplate", true);
                if (!this.clickListener.adapter.items.get(position).isTemplateNew()) {
                    favouriteIntent.putExtra("isFromTemplateNew", false);
                    ItemListener itemListener = this.clickListener.adapter.editListener;
                    if (itemListener != null) {
                        itemListener.onTemplateSelected(Integer.parseInt(this.clickListener.adapter.items.get(position).getUniqueId()), 0);
                    }
                } else {
                    favouriteIntent.putExtra("isFromTemplateNew", true);
                    ItemListener itemListener = this.clickListener.adapter.editListener;
                    if (itemListener != null) {
                        itemListener.onTemplateSelected(Integer.parseInt(this.clickListener.adapter.items.get(position).getUniqueId()), 1);
                    }
                }
            }

            private final ItemClickListener clickListener;

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                // Blocks further taps on this row until onAnimationEnd enables them again.
                this.clickListener.holder.itemView.setClickable(false);
            }

            public void onAnimationEnd(Animation animation) {
                // There are three routes. Premium users get the hand-off at once; for others, the
                // stored preference decides whether an interstitial comes first through openEditor
                // or the hand-off happens directly under a different analytics event.
                if (FirstActivity.isPremium) {
                    Intent favouriteIntent = new Intent(this.clickListener.adapter.context, EditingLogoActivity.class);
                    favouriteIntent.putExtra("isTemplate", true);
                    favouriteIntent.putExtra("frameData", 1);
                    if (!this.clickListener.adapter.items.get(this.clickListener.position).isTemplateNew()) {
                        favouriteIntent.putExtra("isFromTemplateNew", false);
                        ItemListener itemListener = this.clickListener.adapter.editListener;
                        if (itemListener != null) {
                            itemListener.onTemplateSelected(Integer.parseInt(this.clickListener.adapter.items.get(this.clickListener.position).getUniqueId()), 0);
                        }
                    } else {
                        favouriteIntent.putExtra("isFromTemplateNew", true);
                        ItemListener itemListener = this.clickListener.adapter.editListener;
                        if (itemListener != null) {
                            itemListener.onTemplateSelected(Integer.parseInt(this.clickListener.adapter.items.get(this.clickListener.position).getUniqueId()), 1);
                        }
                    }
                } else if (this.clickListener.adapter.prefs.isOldInterstitialFavouriteTemplateAd()) {
                    AnalyticsLogger.logEvent(this.clickListener.adapter.context, "Main_Items_   " + this.clickListener.adapter.items.get(this.clickListener.position).getUniqueId());
                    // The adapter context must be an AppCompatActivity here, or the cast throws
                    // ClassCastException. openEditor runs whatever adShown reports.
                    InterstitialAdManager.getInstance().showAd((AppCompatActivity) this.clickListener.adapter.context, adShown -> openEditor(clickListener.position, adShown));
                } else {
                    AnalyticsLogger.logEvent(this.clickListener.adapter.context, "favourte   " + this.clickListener.adapter.items.get(this.clickListener.position).getUniqueId());
                    Intent favouriteIntent = new Intent(this.clickListener.adapter.context, EditingLogoActivity.class);
                    favouriteIntent.putExtra("frameData", 1);
                    favouriteIntent.putExtra("isTemplate", true);
                    if (!this.clickListener.adapter.items.get(this.clickListener.position).isTemplateNew()) {
                        favouriteIntent.putExtra("isFromTemplateNew", false);
                        ItemListener itemListener = this.clickListener.adapter.editListener;
                        if (itemListener != null) {
                            itemListener.onTemplateSelected(Integer.parseInt(this.clickListener.adapter.items.get(this.clickListener.position).getUniqueId()), 0);
                        }
                    } else {
                        favouriteIntent.putExtra("isFromTemplateNew", true);
                        ItemListener itemListener = this.clickListener.adapter.editListener;
                        if (itemListener != null) {
                            itemListener.onTemplateSelected(Integer.parseInt(this.clickListener.adapter.items.get(this.clickListener.position).getUniqueId()), 1);
                        }
                    }
                }
                // Runs on every route, including the ad route where openEditor may run later, so
                // the row is tappable again as soon as the animation ends.
                this.clickListener.holder.itemView.setClickable(true);
            }

            public EditAnimationListener(ItemClickListener itemClickListener) {
                this.clickListener = itemClickListener;
            }
        }

        /**
         * Full-screen callbacks for one rewarded ad shown from a lock sheet. They keep that sheet
         * and the bind-time position of the row that opened it.
         */
        private static class RewardedAdCallback extends FullScreenContentCallback {
            /**
             * Closes the sheet, sets rewardAdDismissed, and performs the same template hand-off as
             * the editor path. It uses the position captured when the sheet was opened.
             */
            public void onAdDismissedFullScreenContent() {
                this.sheet.dismiss();
                // In this adapter the flag is set TRUE only here and FALSE only in
                // onAdShowedFullScreenContent.
                FirstActivity.rewardAdDismissed = Boolean.TRUE;
                AnalyticsLogger.logEvent(this.clickListener.adapter.context, "Main_Items_" + this.clickListener.adapter.items.get(this.position).getUniqueId());
                Intent personalizationIntent = new Intent(this.clickListener.adapter.context, EditingLogoActivity.class);
                personalizationIntent.putExtra("isTemplate", true);
                personalizationIntent.putExtra("frameData", 1);
                if (!this.clickListener.adapter.items.get(this.position).isTemplateNew()) {
                    personalizationIntent.putExtra("isFromTemplateNew", false);
                    ItemListener itemListener = this.clickListener.adapter.editListener;
                    if (itemListener != null) {
                        itemListener.onTemplateSelected(Integer.parseInt(this.clickListener.adapter.items.get(this.position).getUniqueId()), 0);
                    }
                } else {
                    personalizationIntent.putExtra("isFromTemplateNew", true);
                    ItemListener itemListener = this.clickListener.adapter.editListener;
                    if (itemListener != null) {
                        itemListener.onTemplateSelected(Integer.parseInt(this.clickListener.adapter.items.get(this.position).getUniqueId()), 1);
                    }
                }
            }

            private final ItemClickListener clickListener;
            private final BottomSheetDialog sheet;
            private final int position;
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Clearing the static ad sends the next Watch video tap into the null branch of
                // watchVideoAd, which starts a new load.
                InterstitialAdManager.rewardedAd = null;
                this.sheet.dismiss();
            }

            /**
             * Resets rewardAdDismissed and firstLaunch together. It then discards the used ad and
             * preloads the next one, so each ad instance is shown at most once.
             */
            public void onAdShowedFullScreenContent() {
                FirstActivity.rewardAdDismissed = (InterstitialAdManager.firstLaunch = Boolean.FALSE);
                InterstitialAdManager.rewardedAd = null;
                InterstitialAdManager.loadRewardedAd(this.clickListener.adapter.context);
            }

            public RewardedAdCallback(ItemClickListener itemClickListener, BottomSheetDialog sheet, int position) {
                this.clickListener = itemClickListener;
                this.sheet = sheet;
                this.position = position;
            }
        }


    }

    /**
     * Bound to the row's FavouriteLogo object rather than its position, so it targets the right
     * item even if other rows were removed before the next rebind.
     */
    private static class DeleteClickListener  implements View.OnClickListener {
        private final FavouriteAdapter adapter;
        private final FavouriteLogo item;

        public DeleteClickListener(FavouriteAdapter adapter, FavouriteLogo item) {
            this.adapter = adapter;
            this.item = item;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void onClick(View view) {
            // Database work runs on AsyncTask's shared background executor, off the main thread.
            AsyncTask.execute(new DeleteTask(this));
        }

        private static class DeleteTask implements Runnable {
            private final DeleteClickListener clickListener;

            public DeleteTask(DeleteClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void run() {
                // The stored entry is looked up again by unique id. If it is already gone, nothing
                // is deleted and the screen is not updated.
                FavouriteLogo itemToDelete = this.clickListener.adapter.favouriteStore.findByUniqueId(this.clickListener.item.getUniqueId());
                if (itemToDelete != null) {
                    this.clickListener.adapter.favouriteStore.delete(itemToDelete);
                    // The adapter's list, the toast, views and adapter notification must be touched
                    // on the main thread, so the rest of the work is posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new DeleteFinishedCallback(this));
                }
            }

            private static class DeleteFinishedCallback implements Runnable {
                private final DeleteTask task;

                public DeleteFinishedCallback(DeleteTask task) {
                    this.task = task;
                }

                @Override
                public void run() {
                    // remove(Object) drops the captured item by equality. If the item is not in
                    // the list, nothing is removed, but the toast and broadcast still happen.
                    this.task.clickListener.adapter.items.remove(this.task.clickListener.item);
                    ThrottledToast.getInstance().showToastOnce(this.task.clickListener.adapter.context, "Delete from favourite");
                    // Receivers registered with LocalBroadcastManager for this exact action string
                    // learn that a favourite was deleted.
                    Intent intent = new Intent("farouriteDelete");
                    LocalBroadcastManager.getInstance(this.task.clickListener.adapter.context).sendBroadcast(intent);
                    // This only shows the empty layout; nothing in this adapter hides it again.
                    if (this.task.clickListener.adapter.items.size() == 0) {
                        this.task.clickListener.adapter.binding.emptyLayout.setVisibility(View.VISIBLE);
                    }
                    // A full rebind is needed because each row's ItemClickListener stores its
                    // bind-time position, which is out of date after a removal.
                    this.task.clickListener.adapter.notifyDataSetChanged();
                }
            }
        }
    }



}
