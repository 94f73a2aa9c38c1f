/*
 * Shows the user's favourite logos and opens them for editing. onCreate picks the ad layout, then
 * reads every favourite through the DAO inside AsyncTask.execute. loadFavourites posts that list
 * to the main looper, where updateAdapter sets the empty state and attaches a new
 * FavouriteAdapter. purchaseReceiver is registered in onResume and unregistered in onDestroy, and
 * it hides the ad views when a "purchase_Pro_editing" broadcast arrives. Taps on a favourite come
 * back through onTemplateSelected and open EditingLogoActivity.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.ads.NativeFavouriteAdLoader;

import app.adapters.FavouriteAdapter;

import app.binding.FavoriteScreenBinding;

import app.database.FavouriteLogo;

import app.util.AppUtils;
import app.util.PrefsStore;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;

import app.analytics.AnalyticsLogger;

import listeners.ItemListener;

import y4.FavouriteDao;

import java.util.List;

public final class FavertScreen extends AppCompatActivity implements ItemListener {
    public FavoriteScreenBinding binding;
    public LogoDatabase logoDatabase;
    public FavouriteDao favouriteDao;
    public FavouriteAdapter favouriteAdapter;
    public BroadcastReceiver purchaseReceiver;
    public PrefsStore prefs;


    /**
     * Called from AsyncTask.execute, so getAll runs off the main thread. The list is posted to the
     * main looper before any view is touched.
     */
    public static final void loadFavourites(final FavertScreen screen) {
        FavouriteDao dao = screen.favouriteDao;
        final List<FavouriteLogo> list = dao.getAll();
        (new Handler(Looper.getMainLooper())).post(() -> updateAdapter(screen, list));
    }

    public static final void updateAdapter(final FavertScreen screen, List<FavouriteLogo> list) {
        Runnable emptyStateUpdate = () -> updateEmptyState(list, screen);
        // This already runs on the main thread, where runOnUiThread executes at once, so the empty
        // layout is updated before the adapter is swapped in. Each call builds a new adapter that
        // takes the DAO, the binding and this screen as its item listener.
        screen.runOnUiThread(emptyStateUpdate);
        screen.favouriteAdapter = new FavouriteAdapter(screen, list, screen.favouriteDao, screen.binding, screen);
        FavoriteScreenBinding screenBinding = screen.binding;
        screenBinding.faveListRv.setAdapter(screen.favouriteAdapter);
    }

    public static final void updateEmptyState(List<FavouriteLogo> list, final FavertScreen screen) {
        // An empty list shows emptyLayout. One or more entries hide it.
        if (list.size() > 0) {
            FavoriteScreenBinding screenBinding = screen.binding;
            screenBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            FavoriteScreenBinding screenBinding = screen.binding;
            screenBinding.emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    public static final void onBackClicked(final FavertScreen screen, View view) {
        screen.finish();
    }

    public static final void onEditClicked(final FavertScreen screen, View view) {
        Intent intent = new Intent((android.content.Context) screen, EditingLogoActivity.class);
        intent.putExtra("activity", "mywork");
        screen.startActivity(intent);
    }

    public static final void onPremiumClicked(final FavertScreen screen, View view) {
        // Sets the static firstLaunch flag and logs the event before a screen is chosen.
        // isOldNewPremiumScreen true opens New_Premium_screen and false opens Old_Premium_Screen.
        Old_Premium_Screen.firstLaunch = true;
        AnalyticsLogger.logEvent((Context) screen, "Premium_first_AdCancel_Favourite_Activity");
        PrefsStore prefsStore = screen.prefs;
        if (prefsStore.isOldNewPremiumScreen()) {
            screen.startActivity(new Intent(screen, New_Premium_screen.class));
        } else {
            screen.startActivity(new Intent(screen, Old_Premium_Screen.class));
        }

    }

    public static final void showAds() {
        InterstitialAdManager.setAdsEnabled(true);
    }

    @Override
    public void onTemplateSelected(int pos, int isFromMyWork) {
        final Intent intent = new Intent(this, EditingLogoActivity.class);
        intent.putExtra("frameData", 1);
        // isFromMyWork 0 sends isFromTemplateNew=false, and any other value sends true. pos goes
        // out as the string extra "unique_id", so 4 becomes "4", and frameData is fixed at 1.
        if (isFromMyWork == 0) {
            Log.d("TAG", "onLogoClick: hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh" + isFromMyWork);
            intent.putExtra("isFromTemplateNew", false);

        } else {
            Log.d("TAG", "onLogoClick: ggggggggggggggggggggggg" + isFromMyWork);
            intent.putExtra("isFromTemplateNew", true);
        }
        intent.putExtra("unique_id", String.valueOf(pos));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_favert_screen);
        FavoriteScreenBinding inflatedBinding = FavoriteScreenBinding.inflate(this.getLayoutInflater());
        this.binding = inflatedBinding;
        // This replaces the layout set just above with the binding's root view, so the views the
        // rest of onCreate reaches through the binding are the ones on screen.
        this.setContentView((View) inflatedBinding.getRootView());
        this.prefs = new PrefsStore((Context) this);
        boolean networkAvailable = AppUtils.isNetworkAvailable(this);
        LinearLayout includeLayout = null;
        View closeView = null;
        // Without a network, or for premium users, the ad area and its close button are hidden and
        // no ad is requested. Otherwise the prefs flag chooses between a native ad, loaded into
        // nativeAd with includeLayout, and a banner in includeLayout.
        if (!networkAvailable || FirstActivity.isPremium) {
            FavoriteScreenBinding screenBinding = this.binding;
            View adLayout;
            if (screenBinding != null) {
                adLayout = screenBinding.adLayout;
            } else {
                adLayout = null;
            }

            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }

            FavoriteScreenBinding currentBinding = this.binding;
            if (currentBinding != null) {
                closeView = currentBinding.adClose;
            }

            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
        } else {
            PrefsStore prefsStore = this.prefs;
            Boolean useNativeAd;
            if (prefsStore != null) {
                useNativeAd = prefsStore.isFavouriteNativeOrBannerAd();
            } else {
                useNativeAd = null;
            }

            if (useNativeAd) {
                NativeFavouriteAdLoader nativeAdLoader = new NativeFavouriteAdLoader(this);
                FavoriteScreenBinding screenBinding = this.binding;
                FrameLayout nativeContainer;
                if (screenBinding != null) {
                    nativeContainer = screenBinding.nativeAd;
                } else {
                    nativeContainer = null;
                }

                if (screenBinding != null) {
                    includeLayout = screenBinding.includeLayout;
                }

                nativeAdLoader.loadNativeAd(nativeContainer, includeLayout, false);
            } else {
                BannerAdManager bannerAdManager = new BannerAdManager(this);
                FavoriteScreenBinding screenBinding = this.binding;
                bannerAdManager.loadFavouriteBanner((LinearLayout) screenBinding.includeLayout);
            }
        }

        // Hides the ad views once a purchase is broadcast.
        this.purchaseReceiver = (BroadcastReceiver) (new BroadcastReceiver() {
            public static final void hideAds(final FavertScreen screen) {
                screen.findViewById(R.id.adLayout).setVisibility(View.GONE);
                screen.findViewById(R.id.adClose).setVisibility(View.GONE);
            }

            @Override
            @SuppressLint({"NotifyDataSetChanged"})
            public void onReceive(Context context, Intent intent) {
                // The action is checked again, so any other intent delivered here is ignored. The
                // views are hidden on the UI thread through runOnUiThread.
                if ("purchase_Pro_editing".equals(intent.getAction())) {
                    Runnable hideAdsTask = () -> hideAds(FavertScreen.this);
                    FavertScreen.this.runOnUiThread(hideAdsTask);
                }
            }
        });
        this.logoDatabase = LogoDatabase.getInstance((Context) this);
        LogoDatabase database = this.logoDatabase;
        this.favouriteDao = database.favouriteDao();
        // Started only after favouriteDao is set, because loadFavourites reads the DAO from the
        // screen.
        AsyncTask.execute(() -> loadFavourites(FavertScreen.this));
        FavoriteScreenBinding screenBinding = this.binding;
        screenBinding.iconDrawer.setOnClickListener(view -> onBackClicked(FavertScreen.this, view));
        screenBinding = this.binding;
        screenBinding.editBtn.setOnClickListener(view -> onEditClicked(FavertScreen.this, view));
        screenBinding = this.binding;
        // The ad close button opens a premium screen rather than only dismissing the ad.
        screenBinding.adClose.setOnClickListener(view -> onPremiumClicked(FavertScreen.this, view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when the receiver exists. It was registered in onResume.
        if (this.purchaseReceiver != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance((Context) this);
            BroadcastReceiver receiver = this.purchaseReceiver;
            broadcastManager.unregisterReceiver(receiver);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance((Context) this);
        BroadcastReceiver receiver = this.purchaseReceiver;
        // The receiver is registered on every resume with the same action that onReceive checks.
        // Ads are enabled again one second later through showAds.
        broadcastManager.registerReceiver(receiver, new IntentFilter("purchase_Pro_editing"));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                showAds();
            }
        }, 1000L);
    }
}
