/*
 * Subscription paywall activity. It shows three plan cards, connects a BillingClient, loads
 * details for three subscription product ids, prints their prices and starts the purchase flow for
 * the chosen card. Completed purchases are acknowledged, whether they arrive through the purchase
 * listener or turn up in the purchase query that onResume runs. Only a successful acknowledgement
 * records premium state in PrefsStore and FirstActivity.isPremium, sends a local broadcast and
 * leaves through BuyPremiumExitTask. Queries and token storage index productIdList, while the
 * price labels and the Continue button index productDetailsList in whatever order the query
 * returned it.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.InterstitialAdManager;
import app.util.PrefsStore;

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

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;

public class BuyPremium extends AppCompatActivity {
    public AppCompatImageView crossIcon;
    /**
     * Store product ids. productIdList holds them in the order weekly, monthly, yearly, and
     * saveOfferTokens keys its preferences as id plus "_offerToken".
     */
    public String weeklyProductId="premium_weekly_package_id_logomaker_md";
    public String monthlyProductId="premium_monthly_package_id_logomaker_md";
    public String yearlyProductId="premium_yearly_logomaker_md";
    /**
     * Static, so one value is shared by every instance and by BuyPremiumExitTask. When it is
     * false, both back navigation and the exit after a purchase open MainActivity and finish
     * instead of doing the default back behaviour.
     */
    public static boolean canGoBack = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_premium);
        // Turns interstitial ads on and clears FirstActivity's static showPremiumScreen flag each
        // time the screen is created; onResume turns ads on again after a delay.
        InterstitialAdManager.setAdsEnabled(Boolean.TRUE);
        FirstActivity.showPremiumScreen=Boolean.FALSE;
        sourceActivity = getIntent().getStringExtra("checkActivity");
        crossIcon = findViewById(R.id.premium_cross123);
        packageOneLayout = findViewById(R.id.premium_packege_one);
        packageTwoLayout = findViewById(R.id.premium_packege_two);
        freePackageLayout = findViewById(R.id.premium_packege);
        packageThreeLayout = findViewById(R.id.premium_packege_three);
        AppCompatImageView buy_monthly = findViewById(R.id.chk_monthly);
        AppCompatImageView buy_weekly = findViewById(R.id.chk_weekly);
        AppCompatImageView buy_lifetime = findViewById(R.id.chk_yearly);
        monthlyPriceText = findViewById(R.id.tvMonthlyPrice);
        weeklyPriceText = findViewById(R.id.tvWeeklyPrice);
        packageText = findViewById(R.id.premium_packege_text);
        yearlyPriceText= findViewById(R.id.tvLifetimePrice);
        continueButton = findViewById(R.id.continue_premium);

        // This listener is replaced by onCloseClicked further down; both end in onBackPressed.
        crossIcon.setOnClickListener(v -> onBackPressed());
        // Each card listener repaints all three cards, the free badge and the three radio images
        // so that exactly one card looks selected. It then stores 1, 2 or 3 in selectedPlan for
        // the Continue button. Only card two uses white package text, the free_bg badge and the
        // trial button label.
        packageOneLayout.setOnClickListener(v -> {
            packageOneLayout.setBackground(getResources().getDrawable(R.drawable.buy_price_bg));
            packageTwoLayout.setBackground(getResources().getDrawable(R.drawable.price_bg2));
            packageThreeLayout.setBackground(getResources().getDrawable(R.drawable.price_bg2));
            freePackageLayout.setBackground(getResources().getDrawable(R.drawable.free_bg2));
            packageText.setTextColor(getResources().getColor(R.color.black));
            buy_weekly.setBackground(getResources().getDrawable(R.drawable.buy_radiobtn_chk));
            buy_monthly.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
            buy_lifetime.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
            selectedPlan = 1;
            continueButton.setText("Continue");

        });

        packageTwoLayout.setOnClickListener(v -> {
            packageOneLayout.setBackground(getResources().getDrawable(R.drawable.price_bg2));
            packageTwoLayout.setBackground(getResources().getDrawable(R.drawable.buy_price_bg));
            packageThreeLayout.setBackground(getResources().getDrawable(R.drawable.price_bg2));
            freePackageLayout.setBackground(getResources().getDrawable(R.drawable.free_bg));
            packageText.setTextColor(getResources().getColor(R.color.white));
            buy_weekly.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
            buy_monthly.setBackground(getResources().getDrawable(R.drawable.buy_radiobtn_chk));
            buy_lifetime.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
            selectedPlan = 2;
            continueButton.setText("3-Day free Trial");

        });

        packageThreeLayout.setOnClickListener(v -> {
            packageOneLayout.setBackground(getResources().getDrawable(R.drawable.price_bg2));
            packageTwoLayout.setBackground(getResources().getDrawable(R.drawable.price_bg2));
            packageThreeLayout.setBackground(getResources().getDrawable(R.drawable.buy_price_bg));
            freePackageLayout.setBackground(getResources().getDrawable(R.drawable.free_bg2));
            packageText.setTextColor(getResources().getColor(R.color.black));
            buy_weekly.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
            buy_monthly.setBackground(getResources().getDrawable(R.drawable.radiobtn_unchk));
            buy_lifetime.setBackground(getResources().getDrawable(R.drawable.buy_radiobtn_chk));
            selectedPlan = 3;
            continueButton.setText("Continue");

        });


        // productDetailsList stays empty until showPrices runs, so pressing Continue before prices
        // load throws IndexOutOfBoundsException and shows the toast.
        productIdList = new ArrayList<>();
        productDetailsList = new ArrayList<>();

        // queryProductDetails and saveOfferTokens read indices 0, 1 and 2, so this order is the
        // order in which the products are requested.
        productIdList.add(0, weeklyProductId);
        productIdList.add(1, monthlyProductId);
        productIdList.add(2, yearlyProductId);

        // A no-argument Handler binds to the calling thread's looper, here the main thread in
        // onCreate. showPrices and broadcastProPurchase are posted through it so they touch views
        // on that thread.
        handler = new Handler();


        hostActivity = this;
        sessionManager = new PrefsStore(this);
        // Updates from every launched billing flow are routed to handlePurchases; connecting
        // starts the chain of setup, product query and then prices.
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases().setListener(this::handlePurchases)
                .build();
        startBillingConnection();
        crossIcon.setOnClickListener(this::onCloseClicked);


        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Disabled until the screen resumes after the billing flow
                    continueButton.setEnabled(false);
                    continueButton.setClickable(false);
                    // Plan 1 launches entry 1, plan 2 (the default) launches entry 0 and plan 3
                    // launches entry 2 of productDetailsList. For example, pressing Continue
                    // without touching a card buys entry 0, the first product the query returned.
                    if (selectedPlan == 1) {
                        launchBillingFlow(productDetailsList.get(1));
                    } else if (selectedPlan == 2) {
                        launchBillingFlow(productDetailsList.get(0));
                    } else if (selectedPlan == 3) {
                        launchBillingFlow(productDetailsList.get(2));
                    }

                } catch (IndexOutOfBoundsException e) {
                    // Reached when details are not loaded yet or the product has no offers. Any
                    // other exception is dropped without a message, and in both cases the button
                    // stays disabled until onResume runs again.
                    Toast.makeText(BuyPremium.this, "Opps somthing went wrong please try again", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Enables ads again one second after every resume, including the return from the billing
        // dialog, which is a separate activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(Boolean.TRUE);
            }
        }, 1000);
        // Checks the subscriptions the account already owns on every resume. Any that are
        // purchased but not acknowledged get acknowledged through handleExistingPurchases, even if
        // the purchase listener did not handle them.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType("subs")
                        .build(),
                this::handleExistingPurchases);
        continueButton.setEnabled(true);
        continueButton.setClickable(true);
    }

    private void onCloseClicked(View v) {
        onBackPressed();
    }

    /**
     * Asynchronous. Product details are requested only when setup reports response code 0 (OK); a
     * failed setup leaves the prices blank and productDetailsList empty.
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


        // Response code 0 is OK. A cancelled or failed flow, or a null list, passes through with
        // no effect.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only completed purchases (state 1); pending ones are picked up once they complete
                if (purchase.getPurchaseState() == 1) {
                    acknowledgePurchase(purchase);
                }

            }
        }

    }


    /**
     * Unlike handlePurchases, this checks isAcknowledged so subscriptions that are already
     * acknowledged are not sent again. A result other than OK skips the list entirely.
     */
    private void handleExistingPurchases(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            for (com.android.billingclient.api.Purchase purchase : list) {
                // Purchased (state 1) but not yet acknowledged
                if (purchase.getPurchaseState() == 1) {
                    if (!purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase);

                    }
                }
            }
        }
    }


    public Handler handler;

    /**
     * Holds 1, 2 or 3 as set by the card listeners.
     */
    public int selectedPlan = 2;
    public Activity hostActivity;
    public BillingClient billingClient;
    /**
     * Filled only by showPrices; it is cleared and refilled on each non-empty query result.
     */
    public List<ProductDetails> productDetailsList;

    public List<String> productIdList;
    public PrefsStore sessionManager;

    public RelativeLayout packageOneLayout;
    public RelativeLayout packageTwoLayout;

    public RelativeLayout freePackageLayout;

    public RelativeLayout packageThreeLayout;

    public TextView monthlyPriceText;
    public TextView weeklyPriceText;
    public TextView packageText;
    public TextView yearlyPriceText;
    public Button continueButton;

    public String sourceActivity;

    /**
     * Always buys the product's first subscription offer. An empty offer list throws
     * IndexOutOfBoundsException, which the Continue listener turns into the toast.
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
        // The purchase outcome arrives later through the listener given to the BillingClient
        // builder, which is handlePurchases.
        billingClient.launchBillingFlow(hostActivity, billingFlowParams);
    }

    /**
     * Appends the query result to the list that onProductDetailsLoaded just cleared, then fills
     * each label by index: entry 2's first phase with "/ Year", entry 1's first phase with "/
     * Week", and entry 0's second phase with "Then" and "/ Month". Labels are set in order, so a
     * failure leaves the remaining labels unset, and a NullPointerException is dropped silently.
     */
    private void showPrices(List<ProductDetails> productDetails) {
        productDetailsList.addAll(productDetails);
        try {
            yearlyPriceText.setText(productDetailsList.get(2).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "/ Year");
            weeklyPriceText.setText(productDetailsList.get(1).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()+ "/ Week");
            // get(1) needs a second pricing phase, the one after a trial. With only one phase this
            // throws IndexOutOfBoundsException, which the last catch prints, and the monthly label
            // stays unset.
            monthlyPriceText.setText("Then "+productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getFormattedPrice()+"/ Month");
        } catch (NullPointerException e) {
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The billing result is not checked; only a non-empty list matters. A list shorter than three
     * is still displayed, but saveOfferTokens then stores nothing.
     */
    private void onProductDetailsLoaded(BillingResult billingResult, List<ProductDetails> productDetails) {
        if (productDetails.size() > 0) {
            saveOfferTokens(productDetails);
            productDetailsList.clear();
            // Posted with a 10 ms delay to the main-thread handler.
            handler.postDelayed(() -> showPrices(productDetails), 10);
        }
    }

    /**
     * Runs from the acknowledge callback, and only an OK acknowledgement marks the user as
     * premium. subType is written only when the purchase's first product id equals one of the
     * three ids; the loop writes the same value on each of its three passes.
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
            // Only the first product of the purchase is recorded. The token and id are saved
            // whether or not that product matched a known id.
            String productId = purchase.getProducts().get(0);
            String confirmToken = purchase.getPurchaseToken();
            sessionManager.setStringPref("purchasedToken", confirmToken);
            sessionManager.setStringPref("purchasedProductId", productId);

            handler.postDelayed(() -> broadcastProPurchase(), 10);


        }
    }


    /**
     * Tells local receivers registered for "purchase_Pro_editing" that premium was bought, then
     * leaves the screen through BuyPremiumExitTask on the UI thread.
     */
    private void broadcastProPurchase() {
        Log.d("TAG", "handlePurchase: paurchats 2");
        Intent inte = new Intent("purchase_Pro_editing");
        LocalBroadcastManager.getInstance(this).sendBroadcast(inte);
        runOnUiThread(new BuyPremiumExitTask(this));
    }

    /**
     * Stores each product's first offer token under its id plus "_offerToken", but only when
     * exactly three details came back, one per requested id. Entries are matched by id, so here
     * the order of the result does not matter.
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
            // Requests three subscription products in productIdList order; the result goes to
            // onProductDetailsLoaded. Any exception while building or sending the request is
            // swallowed, leaving the prices unset.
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

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Acknowledges by purchase token. savePurchase checks the response code, so a failed
     * acknowledgement records nothing, and the purchase is picked up again by the next onResume
     * query.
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
        // When canGoBack is false, this opens MainActivity without animation and finishes, instead
        // of returning to whatever started this screen.
        if (!canGoBack) {
            Intent i = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
