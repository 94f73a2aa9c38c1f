/*
 * Single-plan free-trial paywall. It loads the same three subscription products as BuyPremium,
 * shows one trial-then-monthly price line, and buys entry 0 of the loaded details, because nothing
 * changes selectedPlan from 2. Purchases from the billing flow that reach the purchased state are
 * acknowledged. Only an OK acknowledgement stores premium state in PrefsStore and
 * FirstActivity.isPremium and then leaves through FreeTrialInAppExitTask. Views are reached
 * through the binding object rather than findViewById.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;
import app.binding.FreeTrialInAppBinding;
import app.util.PrefsStore;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;

public class FreeTrialInApp extends AppCompatActivity {
    public String weeklyProductId="premium_weekly_package_id_logomaker_md";
    public String monthlyProductId="premium_monthly_package_id_logomaker_md";
    public String yearlyProductId="premium_yearly_logomaker_md";
    /**
     * Static flag shared with FreeTrialInAppExitTask. When it is false, back navigation shows an
     * interstitial first and passes navigateToMain as its callback.
     */
    public static boolean canGoBack = true;
    public FreeTrialInAppBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_trial_in_app);
        binding = FreeTrialInAppBinding.inflate(getLayoutInflater());
        // The binding root replaces the layout set just above as the content view, so the views in
        // use are the binding's.
        setContentView(binding.getRootView());
        InterstitialAdManager.setAdsEnabled(Boolean.TRUE);
        FirstActivity.showPremiumScreen=Boolean.FALSE;
        sourceActivity = getIntent().getStringExtra("checkActivity");


        binding.premiumCrossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreeTrialInApp.this.onBackPressed();
            }
        });
        productIdList = new ArrayList<>();
        productDetailsList = new ArrayList<>();

        // Monthly is index 0 here, unlike in BuyPremium; queryProductDetails and saveOfferTokens
        // read these indices.
        productIdList.add(0, monthlyProductId);
        productIdList.add(1, weeklyProductId);
        productIdList.add(2, yearlyProductId);

        // Bound to the main looper because onCreate runs on the main thread; showPrice and
        // finishPurchaseFlow are posted through it.
        handler = new Handler();


        hostActivity = this;
        sessionManager = new PrefsStore(this);
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases().setListener(this::handlePurchases)
                .build();
        startBillingConnection();



        binding.continuePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Nothing in this class enables the button again after this, so a cancelled or
                    // failed attempt leaves it disabled for this instance.
                    binding.continuePremium.setEnabled(false);
                    binding.continuePremium.setClickable(false);
                    // selectedPlan stays 2 here, so this always launches entry 0 of
                    // productDetailsList, the first product the query returned.
                    if (selectedPlan == 1) {
                        launchBillingFlow(productDetailsList.get(1));
                    } else if (selectedPlan == 2) {
                        launchBillingFlow(productDetailsList.get(0));
                    } else if (selectedPlan == 3) {
                        launchBillingFlow(productDetailsList.get(2));
                    }

                } catch (IndexOutOfBoundsException e) {
                    // Reached when details are not loaded yet or the first product has no offers;
                    // other exceptions are dropped without a message.
                    Toast.makeText(FreeTrialInApp.this, "Opps somthing went wrong please try again", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Target of the ad callback in onBackPressed: opens MainActivity with no animation and
     * finishes this activity.
     */
    private void navigateToMain(boolean showAd) {
        Intent i = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    /**
     * Product details are requested only after setup reports response code 0 (OK); otherwise the
     * price line stays blank.
     */
    public void startBillingConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    queryProductDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    private void handlePurchases(BillingResult billingResult, List<Purchase> purchases) {


        // Response code 0 is OK. A cancelled or failed flow, or a null list, does nothing.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only completed purchases (state 1); pending ones are picked up once they complete
                if (purchase.getPurchaseState() == 1) {
                    acknowledgePurchase(purchase);
                }

            }
        }

    }


    public Handler handler;

    public int selectedPlan = 2;
    public Activity hostActivity;
    public BillingClient billingClient;
    public List<ProductDetails> productDetailsList;

    public List<String> productIdList;
    public PrefsStore sessionManager;

    public String sourceActivity;

    /**
     * Buys the product's first subscription offer. An empty offer list throws
     * IndexOutOfBoundsException, which becomes the toast in the Continue listener.
     */
    public void launchBillingFlow(ProductDetails productDetails) {
        ImmutableList productDetailsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsList)
                .build();
        billingClient.launchBillingFlow(hostActivity, billingFlowParams);
    }

    /**
     * Appends the loaded details, then shows entry 0's second pricing phase as the monthly price.
     * With phases [trial, monthly], get(1) is the monthly price; with only [monthly], get(1)
     * throws and the catch below shows get(0).
     */
    private void showPrice(List<ProductDetails> productDetails) {
        productDetailsList.addAll(productDetails);
        try {
            binding.monthlyPrice.setText("3-Day Free Trial Then " + productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getFormattedPrice() + "/month");
        } catch (NullPointerException e) {
            Log.e("valuee23", "showSubscriptionProducts: " + e);
        }
        catch (IndexOutOfBoundsException e) {
            // Offer without a trial phase: show its only pricing phase
            e.printStackTrace();
            binding.monthlyPrice.setText("3-Day Free Trial Then " + productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "/month");
            Log.i("valuee23", "showSubscriptionProducts: " + e);
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.i("valuee23", "showSubscriptionProducts: " + e);
        }

    }

    /**
     * The billing result is ignored; a non-empty list clears the old details and schedules
     * showPrice 10 ms later on the main-thread handler.
     */
    private void onProductDetailsLoaded(BillingResult billingResult, List<ProductDetails> productDetails) {
        if (productDetails.size() > 0) {
            saveOfferTokens(productDetails);
            productDetailsList.clear();
            handler.postDelayed(() -> showPrice(productDetails), 10);
        }
    }

    /**
     * Same bookkeeping as BuyPremium but with no broadcast. An OK acknowledgement sets the premium
     * flags and stores subType, the token and the product id, then schedules the exit.
     */
    private void savePurchase(Purchase purchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            sessionManager.setPremiumSubscription(true);
            FirstActivity.isPremium=Boolean.TRUE;
            for (int i = 0; i < productIdList.size(); i++) {
                if (purchase.getProducts().get(0).equals(weeklyProductId)) {
                    sessionManager.setStringPref("subType", weeklyProductId);
                } else if (purchase.getProducts().get(0).equals(monthlyProductId)) {
                    sessionManager.setStringPref("subType", monthlyProductId);
                } else if (purchase.getProducts().get(0).equals(yearlyProductId)) {
                    sessionManager.setStringPref("subType", yearlyProductId);
                }
            }
            String productId = purchase.getProducts().get(0);
            String confirmToken = purchase.getPurchaseToken();
            sessionManager.setStringPref("purchasedToken", confirmToken);
            sessionManager.setStringPref("purchasedProductId", productId);

            handler.postDelayed(() -> finishPurchaseFlow(), 10);


        }
    }


    /**
     * Leaves through FreeTrialInAppExitTask on the UI thread.
     */
    private void finishPurchaseFlow() {
        Log.d("TAG", "handlePurchase: paurchats 2");
        runOnUiThread(new FreeTrialInAppExitTask(this));
    }

    /**
     * Saves each first offer token under its id plus "_offerToken", only when all three products
     * came back; it matches by id, so the order of the result is irrelevant.
     */
    public final void saveOfferTokens(List<ProductDetails> productDetailsList) {
        if (productDetailsList.size() == productIdList.size()) {
            for (int i = 0; i < productDetailsList.size(); i++) {
                if (productDetailsList.get(i).getProductId().equals(productIdList.get(0))) {
                    sessionManager.setStringPref(productIdList.get(0) + "_offerToken", productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getOfferToken());
                } else if (productDetailsList.get(i).getProductId().equals(productIdList.get(1))) {
                    sessionManager.setStringPref(productIdList.get(1) + "_offerToken", productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getOfferToken());
                } else if (productDetailsList.get(i).getProductId().equals(productIdList.get(2))) {
                    sessionManager.setStringPref(productIdList.get(2) + "_offerToken", productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getOfferToken());
                }

            }


        }

    }

    @SuppressLint("SetTextI18n")
    public void queryProductDetails() {
        try {
            // Requests three subscription products in productIdList order (monthly first).
            // Exceptions are swallowed, leaving the price line unset.
            ImmutableList productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productIdList.get(0))
                            .setProductType("subs")
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productIdList.get(1))
                            .setProductType("subs")
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productIdList.get(2))
                            .setProductType("subs")
                            .build()


            );
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    (billingResult, productDetailsList) -> {

                        onProductDetailsLoaded(billingResult, productDetailsList);
                    }
            );
        } catch (Exception e) {
        }
    }

    /**
     * The acknowledge callback goes to savePurchase, which records nothing unless the response
     * code is OK.
     */
    public void acknowledgePurchase(Purchase purchase) {

        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(acknowledgeParams, billingResult -> {
            savePurchase(purchase, billingResult);
        });
    }

    @Override
    public void onBackPressed() {
        if (!canGoBack) {
            // The ad manager receives navigateToMain as its callback, so MainActivity opens only
            // through that callback.
            InterstitialAdManager.getInstance().showAd(this, this::navigateToMain);

        } else {
            super.onBackPressed();
        }
    }
}
