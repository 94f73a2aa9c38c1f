/*
 * Shows a subscription paywall with weekly, monthly and yearly cards, a feature carousel and a
 * continue button, and runs Google Play Billing for it. onCreate builds the billing client and
 * connects to it. When setup succeeds, the three subscriptions are queried, each first offer token
 * is saved to preferences, and a short post fills the price labels from the shared
 * productDetailsList. Continue launches the billing flow for the selected plan. New purchases
 * arrive through onPurchasesUpdated, and unacknowledged ones found on each onResume arrive through
 * restorePurchases; both acknowledge the purchase, then savePurchase records premium state and
 * leaves the screen.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.ads.InterstitialAdManager;
import app.util.PrefsStore;

import adapters.FeatureSliderAdapter;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.MainActivity;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;

public class Old_Premium_Screen extends AppCompatActivity {

    public AppCompatImageView closeIcon;
    public RelativeLayout packageOne, packageTwo, packageThree;
    public Button continueButton;
    public Activity activity;
    public TextView monthlyPriceText, weeklyPriceText, yearlyPriceText;
    /**
     * Holds 1, 2 or 3 for the weekly, monthly or yearly card, the same values the card click
     * handlers set. The continue handler maps it to a productDetailsList index: 1→1, 2→0, 3→2.
     */
    public int selectedPlan = 2;
    /**
     * These three ids are copied into productIds in weekly, monthly, yearly order, and that order
     * fixes the indices used by the query and by the offer-token lookup.
     */
    public String weeklyProductId = "premium_weekly_package_id_logomaker_md";
    public String monthlyProductId = "premium_monthly_package_id_logomaker_md";
    public String yearlyProductId = "premium_yearly_logomaker_md";

    /**
     * Stays empty until product details arrive, so index reads in the continue handler throw
     * before then.
     */
    public List<ProductDetails> productDetailsList;
    public BillingClient billingManager;
    public List<String> productIds;
    public Handler handler;
    public String checkActivity;
    public PrefsStore prefs;
    /**
     * Static, so every instance shares it. It decides whether leaving the screen just finishes or
     * goes through MainActivity.
     */
    public static boolean firstLaunch = true;


    /**
     * isEarned comes from the interstitial callback but does not change the outcome: MainActivity
     * always opens without animation and this screen finishes.
     */
    private void openMainActivity(boolean isEarned) {

        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        finish();

    }

    /**
     * Purchases listener given to the billing client. Response code 0 is OK. A null list is
     * skipped, and every purchase in the list is acknowledged without checking its state.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List purchases) {

        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Object purchase : purchases) {
                consumePurchase((Purchase) purchase);
            }
        }

    }

    /**
     * Fed by the subscription query in onResume. Only purchases in state 1 (PURCHASED) that are
     * not yet acknowledged go on to acknowledgement. Already acknowledged subscriptions therefore
     * do not trigger savePurchase and do not close the screen on every resume.
     */
    private void restorePurchases(BillingResult billingResult, List purchaseList) {

        if (billingResult.getResponseCode() == 0) {
            for (Purchase object : (List<Purchase>) purchaseList) {
                if (object.getPurchaseState() == 1) {
                    if (!object.isAcknowledged()) {
                        consumePurchase(object);
                    }
                }
            }
        }

    }

    private void showSubscriptionProducts(List productDetailsList) {
        // Appends the products to the shared list, which onProductDetailsLoaded cleared just
        // before posting this call.
        this.productDetailsList.addAll(productDetailsList);


        try {

            // Reads list positions 2, 1 and 0 in the order the query returned the products, using
            // the first offer's first pricing phase.
            yearlyPriceText.setText(this.productDetailsList.get(2).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "/ Year");

            weeklyPriceText.setText(this.productDetailsList.get(1).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "/ Week");

           // The monthly label uses pricing phase 1, the phase after the first, hence the "Then"
           // prefix. With a single-phase offer, get(1) throws IndexOutOfBoundsException, which is
           // handled below.
           monthlyPriceText.setText("Then " + this.productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getFormattedPrice() + "/ Month");


        } catch (NullPointerException e) {
            // A null anywhere in the chain is only logged. Labels already set before the failing
            // statement keep their new text.
            Log.e("valuee23", "showSubscriptionProducts: " + e);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

            // Fallback for a one-phase monthly offer: the phase list has size 1, get(1) throws,
            // and the label shows the phase 0 price instead.
            monthlyPriceText.setText("Then " + this.productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "/ Month");

            Log.i("valuee23", "showSubscriptionProducts: " + e);
        } catch (Exception e) {
            e.printStackTrace();

            Log.i("valuee23", "showSubscriptionProducts: " + e);
        }

    }

    /**
     * An empty result does nothing, so the labels and productDetailsList are left as they were.
     */
    private void onProductDetailsLoaded(BillingResult billingResult, List productDetailsList) {
        if (productDetailsList.size() > 0) {
            storeOfferTokens(productDetailsList);

            // Cleared here and refilled by the posted task, so a second successful load replaces
            // the list instead of duplicating entries. The handler was made in onCreate, so the
            // label updates run on that thread.
            this.productDetailsList.clear();
            handler.postDelayed(() -> showSubscriptionProducts(productDetailsList), 10);

        }

    }

    /**
     * Called 100 ms after a successful acknowledgement. On first launch the screen just finishes;
     * otherwise MainActivity opens first.
     */
    private void onPurchaseHandled() {
        Log.d("TAG", "handlePurchase: paurchats 2");
        if (firstLaunch) {
            finishScreen();
        } else {
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            finish();
        }
    }

    /**
     * Runs in the acknowledgement callback and does nothing unless that result is OK. It sets the
     * premium preference and the static FirstActivity.isPremium flag.
     */
    private void savePurchase(Purchase pur, BillingResult billingResult) {

        if (billingResult.getResponseCode() == 0) {

            prefs.setPremiumSubscription(true);
            FirstActivity.isPremium = true;
            for (int i = 0; i < productIds.size(); i++) {

                // subType records which of the three ids matches the purchase's first product. An
                // unknown id leaves subType unchanged.
                if (pur.getProducts().get(0).equals(weeklyProductId)) {
                    prefs.setStringPref("subType", weeklyProductId);
                } else if (pur.getProducts().get(0).equals(monthlyProductId)) {
                    prefs.setStringPref("subType", monthlyProductId);
                } else if (pur.getProducts().get(0).equals(yearlyProductId)) {
                    prefs.setStringPref("subType", yearlyProductId);
                }

            }
            String purchasedProductId = pur.getProducts().get(0);
            String purchasedToken = pur.getPurchaseToken();

            // Stores the token and product id of the first product so they can be read later from
            // preferences.
            prefs.setStringPref("purchasedToken", pur.getPurchaseToken());
            prefs.setStringPref("purchasedProductId", purchasedProductId);
            handler.postDelayed(() -> onPurchaseHandled(), 100);
        }
    }

    /**
     * Always uses the first subscription offer's token. The purchase result does not come back
     * here; it arrives through onPurchasesUpdated.
     */
    public void launchBillingFlow(ProductDetails productDetails) {

        ImmutableList productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails) // Obtain this from your product details
                .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken()) // Obtain the appropriate offer token
                .build());


        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        // activity is assigned in onCreate, so this must not run before onCreate.
        billingManager.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Saves offer tokens only when all three requested products came back, so the two list sizes
     * match. Each key is the product id plus "_offerToken", for example
     * "premium_yearly_logomaker_md_offerToken".
     */
    public final void storeOfferTokens(List<ProductDetails> productDetailsList) {
        if (productDetailsList.size() == productIds.size()) {
            for (int i = 0; i < productDetailsList.size(); i++) {

                if (productDetailsList.get(i).getProductId().equals(productIds.get(0))) {
                    prefs.setStringPref(productIds.get(0) + "_offerToken", productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getOfferToken());
                } else if (productDetailsList.get(i).getProductId().equals(productIds.get(1))) {
                    prefs.setStringPref(productIds.get(1) + "_offerToken", productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getOfferToken());
                } else if (productDetailsList.get(i).getProductId().equals(productIds.get(2))) {
                    prefs.setStringPref(productIds.get(2) + "_offerToken", productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getOfferToken());
                }
            }
        }
    }

    /**
     * Asks for all three ids in productIds order as "subs" products. It is called only after
     * billing setup reports OK, and the answer goes to onProductDetailsLoaded.
     */
    @SuppressLint("SetTextI18n")
    public void querySubscriptionProducts() {


        /// 3 instances of Product class as QueryPorductDetailsParams class
        try {
            ImmutableList productDetailsList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productIds.get(0))
                            .setProductType("subs").
                            build(), QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productIds.get(1))
                            .setProductType("subs").
                            build(), QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productIds.get(2))
                            .setProductType("subs").
                            build());

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productDetailsList).
                            build();

            billingManager.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, pdl) -> onProductDetailsLoaded(billingResult, pdl));


        } catch (Exception e) {
        }
    }

    /**
     * Subscriptions are acknowledged here, not consumed. The acknowledgement result, together with
     * the purchase, is handed to savePurchase, which does nothing unless that result is OK.
     */
    public void consumePurchase(Purchase purchase) {
        AcknowledgePurchaseParams consumeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        billingManager.acknowledgePurchase(consumeParams, billingResult -> {
            savePurchase(purchase, billingResult);
        });
    }

    /**
     * On first launch this is a plain back. Otherwise an interstitial is shown first, and its
     * callback opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        if (firstLaunch) {
            super.onBackPressed();
        }
        else {
            InterstitialAdManager.getInstance().showAd(this, isEarned -> {
                openMainActivity(isEarned);
            });

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_premium_screen);
        // Turns ads on and clears FirstActivity.showPremiumScreen before any view is bound.
        InterstitialAdManager.setAdsEnabled(true);
        FirstActivity.showPremiumScreen = false;

        checkActivity = getIntent().getStringExtra("checkActivity");

        SliderView sliderView = findViewById(R.id.slider);
        closeIcon = findViewById(R.id.premium_cross_icoon);
        packageOne = findViewById(R.id.premium_packege_one);
        packageTwo = findViewById(R.id.premium_packege_two);
        packageThree = findViewById(R.id.premium_packege_three);
        AppCompatImageView chkMonthy = findViewById(R.id.chk_monthly);
        AppCompatImageView chkWeekly = findViewById(R.id.chk_weekly);
        AppCompatImageView chkYearly = findViewById(R.id.chk_yearly);
        monthlyPriceText = findViewById(R.id.tvMonthlyPrice);
        weeklyPriceText = findViewById(R.id.tvWeeklyPrice);
        yearlyPriceText = findViewById(R.id.tvyearlyPrice);
        continueButton = findViewById(R.id.continue_premium);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("No Ads");
        titles.add("Remove watermark");
        titles.add("Unlock 5000+ Logos");
        titles.add("Unlock 5000+ Icons");
        titles.add("Unlock All Fonts & Templates");
        titles.add("New Logos, Fonts (Every week)");
        titles.add("Save logos in high quality");

        FeatureSliderAdapter sliderAdapter = new FeatureSliderAdapter(titles);


        // The carousel cycles the seven feature titles right to left, changing every 3 seconds.
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_RTL);

        sliderView.setSliderAdapter(sliderAdapter);

        sliderView.setScrollTimeInSec(3);

        sliderView.setAutoCycle(true);

        sliderView.startAutoCycle();


        // This listener is replaced later in onCreate by the onCloseClicked lambda; both end in
        // onBackPressed.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // Weekly card: it highlights its own background and radio image, resets the other two, and
        // sets selectedPlan to 1.
        packageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                packageOne.setBackground(getResources().getDrawable(R.drawable.selected_price_bg));
                packageTwo.setBackground(getResources().getDrawable(R.drawable.price_bg));
                packageThree.setBackground(getResources().getDrawable(R.drawable.price_bg));

                chkWeekly.setBackground(getResources().getDrawable(R.drawable.radiobtn_chk));
                chkMonthy.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
                chkYearly.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
                continueButton.setText("Continue");
                selectedPlan = 1;

            }
        });

        // Monthly card: besides selecting plan 2, it is the only card that changes the button text
        // to "Start free trial".
        packageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                packageOne.setBackground(getResources().getDrawable(R.drawable.price_bg));
                packageTwo.setBackground(getResources().getDrawable(R.drawable.selected_price_bg));
                packageThree.setBackground(getResources().getDrawable(R.drawable.price_bg));

                chkWeekly.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
                chkMonthy.setBackground(getResources().getDrawable(R.drawable.radiobtn_chk));
                chkYearly.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));

                selectedPlan = 2;
                continueButton.setText("Start free trial");

            }
        });

        // Yearly card: it selects plan 3 and puts the button text back to "Continue".
        packageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                packageOne.setBackground(getResources().getDrawable(R.drawable.price_bg));
                packageTwo.setBackground(getResources().getDrawable(R.drawable.price_bg));
                packageThree.setBackground(getResources().getDrawable(R.drawable.selected_price_bg));

                chkWeekly.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
                chkMonthy.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
                chkYearly.setBackground(getResources().getDrawable(R.drawable.radiobtn_chk));

                selectedPlan = 3;
                continueButton.setText("Continue");
            }
        });


        // These lists must exist before the billing connection starts, because its callbacks read
        // productIds and write productDetailsList.
        productIds = new ArrayList<>();
        productDetailsList = new ArrayList<>();

        productIds.add(0, weeklyProductId);
        productIds.add(1, monthlyProductId);
        productIds.add(2, yearlyProductId);

        // The Handler binds to the main thread's looper because onCreate runs there. Delayed UI
        // work from billing callbacks goes through it.
        handler = new Handler();
        activity = this;
        prefs = new PrefsStore(activity);
        // The client is built with pending purchases enabled, and every purchase update is routed
        // to onPurchasesUpdated.
        billingManager = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> onPurchasesUpdated(billingResult, purchases))
                .build();

        startBillingConnection();

        closeIcon.setOnClickListener(view -> onCloseClicked(view));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The button is disabled so repeated taps cannot start several billing flows.
                    // It is re-enabled in onResume.
                    continueButton.setEnabled(false);
                    continueButton.setClickable(false);
                    if (selectedPlan == 1) {
                        // The list index follows the query's return order, not selectedPlan. If
                        // the details have not loaded yet, the IndexOutOfBoundsException is caught
                        // below and a toast is shown.
                        launchBillingFlow(productDetailsList.get(1));
                    } else if (selectedPlan == 2) {
                        launchBillingFlow(productDetailsList.get(0));
                    } else if (selectedPlan == 3) {
                        launchBillingFlow(productDetailsList.get(2));
                    }

                } catch (IndexOutOfBoundsException e) {
                    Toast.makeText(Old_Premium_Screen.this, "Opps somthing went wrong please try again", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Ads are switched on again one second after each resume, using a new Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);
        // Each resume looks for existing subscriptions, so restorePurchases can acknowledge any
        // still pending and record premium state.
        billingManager.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), (billingResult, list) -> restorePurchases(billingResult, list));

        // Re-enables the button disabled by the continue handler, once the screen comes back after
        // the billing sheet.
        continueButton.setEnabled(true);
        continueButton.setClickable(true);
    }

private void onCloseClicked(View view)

    {
        onBackPressed();
    }

    /**
     * Products are queried only when setup returns code 0 (OK). A disconnect triggers no retry.
     */
    public void startBillingConnection() {
        billingManager.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    querySubscriptionProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Ends only this screen and starts no other activity; used on first launch.
     */
    public final void finishScreen() {
        finish();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

}
