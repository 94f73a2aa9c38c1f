/*
 * Shows sticker categories as ViewPager tabs and returns the URL of the tapped sticker to the
 * calling activity. onCreate reads the stored JSON sticker list and passes it to fetchStickers.
 * That method parses the list on a worker thread and posts onStickersLoaded back to the main
 * thread. onStickersLoaded hides the progress view, publishes the list to
 * EditingLogoActivity.stickerParentList and builds the pager. For users who are online and not
 * premium, it also loads either a native ad or a banner. A local purchase broadcast hides the ad
 * area; the receiver is registered in onResume and unregistered in onDestroy.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.ads.NativeDraftAdLoader;
import app.binding.StickerScreenBinding;
import app.sticker.StickerListener;
import app.sticker.StickerPagerAdapter;
import app.util.AppUtils;
import app.util.PrefsStore;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model.StickerParentModel;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.BuyPremium;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsLogger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

public final class StickerScreen extends AppCompatActivity implements StickerListener{

    public StickerScreenBinding binding;


    public PrefsStore prefs;
    /**
     * Starts at 1, and onPageSelected raises it by one per selection until it reaches 9. Each
     * value is also used as the next offscreen page limit.
     */
    public int currentPage = 1;
    public BroadcastReceiver purchaseReceiver;


    public String stickerList;
    /**
     * Recomputed by populateStickers as the number of categories it was given.
     */
    public Integer pageCount;
    public ArrayList<StickerParentModel> stickerParents;



    public final StickerScreenBinding getBinding() {
        return this.binding;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(int page) {
        this.currentPage = page;
    }

    /**
     * Runs on the worker thread started by fetchStickers and builds a fresh list on each call. The
     * literal text "null" counts as no data, so the list stays empty and the no-record view is
     * shown.
     */
    private void parseStickerList(String stickerStringList) {
        stickerParents = new ArrayList<>();
        if (!stickerStringList.equals("null")) {
            try {
                // Parse the JSON array
                for (Object item : JsonParser.parseString(stickerStringList).getAsJsonArray()) {
                    // A non-JsonElement element or a malformed entry throws into the catch. That ends the
                    // loop but keeps the items parsed so far.
                    JsonElement json = (JsonElement) item;
                    // Parse each JSON object using Gson
                    StickerParentModel stickerParentModel = new Gson().fromJson(json.toString(), StickerParentModel.class);
                    stickerParents.add(stickerParentModel);
                    Log.d("TAG", "gettingDataFromServerLink:  " + stickerStringList);
                }
            } catch (Exception e) {
                Log.d("TAG", "gettingDataFromServerLink e:  " + e);
            }
        }
        // Update UI on the main thread after parsing
        new Handler(Looper.getMainLooper()).post(this::onStickersLoaded);
    }

    /**
     * Runs on the main thread through the post at the end of parseStickerList. stickerParents is
     * never null here, though it may be empty.
     */
    private void onStickersLoaded() {
        binding.progress.setVisibility(View.GONE);
        // The tab pages read their category lists from here.
        EditingLogoActivity.stickerParentList = stickerParents;
        populateStickers(stickerParents);
        // The ad area is hidden if the device is offline or the user is premium. Otherwise the
        // stored flag picks a native ad (true) or a banner (false).
        if (AppUtils.isNetworkAvailable(this) && !FirstActivity.isPremium){
            Log.d("TAG", "onCreate: "+prefs.isOldNativeInlineAdStickerScreen());
            if (prefs.isOldNativeInlineAdStickerScreen()){
                NativeDraftAdLoader adLoader = new NativeDraftAdLoader(this);
                adLoader.loadNativeAd(findViewById(R.id.nativeAd), findViewById(R.id.include), false);
            }else{
                BannerAdManager bannerAdManager = new BannerAdManager(this);
                bannerAdManager.loadBanner(findViewById(R.id.include), findViewById(R.id.adLayout));
            }
        }else{
            findViewById(R.id.adLayout).setVisibility(View.GONE);
        }
    }


    /**
     * Each call starts a new thread. Results reach the UI only through the main-looper post at the
     * end of parseStickerList.
     */
    public final void fetchStickers(String stickerStringList) {
        new Thread(() -> parseStickerList(stickerStringList)).start();
    }


    /**
     * Tab titles are added in list order, so tab i matches listItems entry i in the adapter.
     */
    public final void populateStickers(ArrayList<StickerParentModel> listItems) {
        ArrayList<String> tabs = new ArrayList<>();
        pageCount = 0;
        if (listItems != null) {
            for (StickerParentModel item : listItems) {
                tabs.add(item.getMd_sticker_cat());
                pageCount = pageCount + 1;
            }
        }


        ViewPager viewPager = binding != null ? binding.viewPager : null;
        if (viewPager != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            viewPager.setAdapter(new StickerPagerAdapter(fragmentManager, tabs, listItems, this));

        }

        View tabLayout = binding != null ? binding.tabLayout : null;
        if (tabLayout != null) {
            tabLayout.setSelected(true);
        }

        // An empty list shows the no-record view, which covers a failed parse or the "null" value.
        if (listItems.size() == 0) {
            binding.llNoRecordFound.setVisibility(View.VISIBLE);
        } else {
            binding.llNoRecordFound.setVisibility(View.GONE);
        }
        // Each call to populateStickers adds another listener to the same pager.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Raise the offscreen page limit step by step as pages get selected
                if (getCurrentPage() < 9) {
                    if (binding != null && binding.viewPager != null) {
                        binding.viewPager.setOffscreenPageLimit(getCurrentPage());
                    }
                    setCurrentPage(getCurrentPage() + 1);
                }
            }
        });

    }

    @Override
    public void onStickerClick(String url, int position) {
        // -1 is Activity.RESULT_OK. The caller reads the sticker URL from the "shapesImagePath"
        // extra.
        Intent intent = new Intent();
        intent.putExtra("shapesImagePath", url);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_screen);
        // The second setContentView replaces the first layout, so findViewById looks inside the
        // binding's root.
        binding = StickerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefs = new PrefsStore(this);

        // Here adLayout is hidden only when the device is both offline and premium.
        // onStickersLoaded later hides it when either holds.
        if (!AppUtils.isNetworkAvailable(this)) {
            if (FirstActivity.isPremium) {

                findViewById(R.id.adLayout).setVisibility(View.GONE);

            }
        }
         // Only created here; it starts receiving broadcasts once onResume registers it.
         purchaseReceiver = new BroadcastReceiver() {
             @Override
             @SuppressLint("NotifyDataSetChanged")
             public void onReceive(Context context, Intent intent) {
                 if ("purchase_Pro_editing".equals(intent.getAction())) {
                     // The view change is posted to the UI thread, so the receiver can touch views
                     // whichever thread delivers the broadcast.
                     runOnUiThread(() -> findViewById(R.id.adLayout).setVisibility(View.GONE));
                 }
             }

         };



        stickerList = prefs.getStickerListForLogoMaker();


        // With assertions off, as is usual on Android, this line has no effect.
        assert stickerList != null;
        fetchStickers(stickerList);


        binding.backBtn.setOnClickListener(v -> onBackClick(StickerScreen.this, v));

        binding.premiumScreenIcon.setOnClickListener(v -> onPremiumClick(StickerScreen.this, v));
    }

    private static void onPremiumClick(StickerScreen stickerScreen, View v) {
        // The event is logged and the static firstLaunch flag set before BuyPremium starts, so
        // that screen can read the flag when it opens.
        AnalyticsLogger.logEvent(stickerScreen, "PremiumSecond_BuyPro_PremiumIconClick_StickerScreen");
        Old_Premium_Screen.firstLaunch = true;
        stickerScreen.startActivity(new Intent(stickerScreen, BuyPremium.class));
    }

    private static void onBackClick(StickerScreen stickerScreen, View v) {
        stickerScreen.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (purchaseReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered again on each resume, with a filter for the same action the
        // receiver checks.
        LocalBroadcastManager.getInstance(this).registerReceiver(purchaseReceiver, new IntentFilter("purchase_Pro_editing"));

        // One second after each resume, interstitial ads are switched back on through
        // InterstitialAdManager's static setter. new Handler() binds to the main thread's looper,
        // because onResume runs there.
        new Handler().postDelayed(StickerScreen::enableAdsAfterDelay, 1000);
    }


    private static void enableAdsAfterDelay() {
        InterstitialAdManager.setAdsEnabled(true);
    }
}
