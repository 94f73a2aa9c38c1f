/*
 * Hosts a two-page ViewPager, drafts at index 0 and saved logos at index 1, with two buttons that
 * act as tabs and show the current page through their background and text colour. onCreate first
 * shows or hides the ad area, then wires the pager, buttons and back arrow, and last picks the
 * starting page. The value "draft" selects page 0; any other value, including an empty one,
 * selects page 1. The static pendingValue lets other code ask for a page, and onResume switches
 * page only when it is non-empty. The back arrow and the system back both finish the activity.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import app.ads.BannerAdManager;
import app.ads.NativeDraftAdLoader;
import app.drafts.DraftFragment;
import app.drafts.SavedLogosFragment;
import app.drafts.TabPagerAdapter;
import app.util.AppUtils;
import app.util.PrefsStore;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class MyLogos extends AppCompatActivity {
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public AppCompatButton draftButton, saveLogoButton;
    public ImageView logoBackView;
    /**
     * Read on each resume, and in onCreate when the launch intent has no "value" extra, then
     * reset to "" so a value set elsewhere steers the tab choice just once.
     */
    public static String pendingValue = "";

    /**
     * Moves to page 0 and styles the buttons itself, because the pager's page listener, which also
     * styles them, fires only when the page actually changes; the view argument is not read.
     */
    private void selectDraftTab(View view) {
        viewPager.setCurrentItem(0);
        draftButton.setBackground(getResources().getDrawable(R.drawable.logo_seleted));
        draftButton.setTextColor(getResources().getColor(R.color.white));
        saveLogoButton.setBackground(getResources().getDrawable(R.drawable.logo_unselected));
        saveLogoButton.setTextColor(getResources().getColor(R.color.savelogo_unselected));
    }

    /**
     * Mirror of selectDraftTab for page 1, swapping which button gets the selected drawable and
     * the white text.
     */
    private void selectSaveLogoTab(View view) {
        viewPager.setCurrentItem(1);
        draftButton.setBackground(getResources().getDrawable(R.drawable.logo_unselected));
        draftButton.setTextColor(getResources().getColor(R.color.savelogo_unselected));
        saveLogoButton.setBackground(getResources().getDrawable(R.drawable.logo_seleted));
        saveLogoButton.setTextColor(getResources().getColor(R.color.white));
    }

    public PrefsStore prefsStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logos);
        prefsStore = new PrefsStore(this);

        // Show a native or a banner ad, or hide the ad area
        if (!AppUtils.isNetworkAvailable(this) || FirstActivity.isPremium) {
            findViewById(R.id.adLayout).setVisibility(View.GONE);
        } else if (prefsStore.isDraftScreenNativeOrBannerAd()) {
            new NativeDraftAdLoader(this).loadNativeAd(
                    (FrameLayout) findViewById(R.id.nativeAd),
                    (LinearLayout) findViewById(R.id.include),
                    false);
        } else {
            new BannerAdManager(this).loadDraftBanner(
                    (LinearLayout) findViewById(R.id.include));
        }

        viewPager = findViewById(R.id.viewpager);
        draftButton = findViewById(R.id.draft);
        saveLogoButton = findViewById(R.id.savelogo);
        logoBackView = findViewById(R.id.logoback);

        // Null when the launching intent carries no "value" extra, which is what sends the code to
        // the pending value.
        String getData = getIntent().getStringExtra("value");
        // Without an extra, use the pending value once
        if (getData == null) {
            getData = pendingValue;
            pendingValue = "";
        }
        Log.d("vall", "onCreate: " + getData);

        // The order of addFragment fixes the page indices, 0 for drafts and 1 for saved logos,
        // that every setCurrentItem and switch in this class relies on.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new DraftFragment(), "Page 1");
        pagerAdapter.addFragment(new SavedLogosFragment(), "Page 2");

        // With only two pages, a limit of 2 keeps both fragments alive while the other one is
        // shown, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // The pager does not save its own state, so after recreation the page comes from the
        // selection at the end of onCreate, not from a restored position.
        viewPager.setSaveEnabled(false);
        // Keeps the buttons in step when the user swipes between pages rather than tapping a
        // button.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("misb193", "onPageScrolled: " + i);
                // Only indices 0 and 1 exist, so no other case is handled.
                switch (i) {
                    case 0:
                        draftButton.setBackground(getResources().getDrawable(R.drawable.logo_seleted));
                        draftButton.setTextColor(getResources().getColor(R.color.white));
                        saveLogoButton.setBackground(getResources().getDrawable(R.drawable.logo_unselected));
                        saveLogoButton.setTextColor(getResources().getColor(R.color.savelogo_unselected));
                        break;
                    case 1:
                        draftButton.setBackground(getResources().getDrawable(R.drawable.logo_unselected));
                        draftButton.setTextColor(getResources().getColor(R.color.savelogo_unselected));
                        saveLogoButton.setBackground(getResources().getDrawable(R.drawable.logo_seleted));
                        saveLogoButton.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        viewPager.setAdapter(pagerAdapter);
        draftButton.setOnClickListener(view -> selectDraftTab(view));
        saveLogoButton.setOnClickListener(view -> selectSaveLogoTab(view));
        logoBackView.setOnClickListener(view -> onBackButtonClick(view));

        // Example: "value" set to "draft" opens the drafts page; no extra and an empty
        // pendingValue give "", which opens the saved-logos page.
        if (Objects.equals(getData, "draft")) {
            viewPager.setCurrentItem(0);
            draftButton.setBackground(getResources().getDrawable(R.drawable.logo_seleted));
            draftButton.setTextColor(getResources().getColor(R.color.white));
            saveLogoButton.setBackground(getResources().getDrawable(R.drawable.logo_unselected));
            saveLogoButton.setTextColor(getResources().getColor(R.color.savelogo_unselected));
        } else {
            viewPager.setCurrentItem(1);
            draftButton.setBackground(getResources().getDrawable(R.drawable.logo_unselected));
            draftButton.setTextColor(getResources().getColor(R.color.savelogo_unselected));
            saveLogoButton.setBackground(getResources().getDrawable(R.drawable.logo_seleted));
            saveLogoButton.setTextColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Select the tab again only for a pending value set since onCreate (which read the extra
        // or the earlier one), so the user's own tab choice stays on an ordinary resume.
        String getData = pendingValue;
        pendingValue = "";
        // On the first resume after onCreate, pendingValue has already been reset to "", so
        // nothing changes unless other code set it again in between.
        if (Objects.equals(getData, "draft")) {
            viewPager.setCurrentItem(0);
            draftButton.setBackground(getResources().getDrawable(R.drawable.logo_seleted));
            draftButton.setTextColor(getResources().getColor(R.color.white));
            saveLogoButton.setBackground(getResources().getDrawable(R.drawable.logo_unselected));
            saveLogoButton.setTextColor(getResources().getColor(R.color.savelogo_unselected));
        } else if (!getData.isEmpty()) {
            viewPager.setCurrentItem(1);
            draftButton.setBackground(getResources().getDrawable(R.drawable.logo_unselected));
            draftButton.setTextColor(getResources().getColor(R.color.savelogo_unselected));
            saveLogoButton.setBackground(getResources().getDrawable(R.drawable.logo_seleted));
            saveLogoButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
