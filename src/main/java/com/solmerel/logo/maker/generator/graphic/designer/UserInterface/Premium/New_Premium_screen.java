/*
 * Subscription paywall that shows three subscription plans priced through the Play Billing client,
 * an auto-scrolling feature pager and a purchase button. onCreate builds the billing client and
 * connects. Once setup reports OK, loadProducts queries the three ids, and onProductsResponse
 * saves offer tokens. It then posts showProducts to fill the price fields and SavingsLabelUpdater
 * to derive the savings labels from them. Tapping a plan row sets selectedPlan, and the continue
 * button launches billing for the matching productList entry; completed purchases pass through
 * handlePurchase, which acknowledges them, saves premium state in PrefsStore and leaves via
 * PurchaseRedirect.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.InterstitialAdManager;
import app.binding.NewPremiumScreenBinding;
import app.util.PrefsStore;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import adapter.PremiumPagerAdapter;

public class New_Premium_screen extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; launchBilling passes it as the activity that hosts the
     * Play purchase flow.
     */
    public Activity activity;
    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the main thread's
     * looper; showProducts and finishPurchase are posted through it with a 10 ms delay so they run
     * on the UI thread.
     */
    public Handler handler;
    /**
     * Built in onCreate with pending purchases enabled and onInitialPurchases as its purchase
     * listener; every query, acknowledgement and launch below goes through it, so none of them may
     * run before onCreate has built it.
     */
    public BillingClient billingManager;
    /**
     * Product ids queried from Play; onCreate puts them into productIds, and savePurchase compares
     * a purchase's first product against them to choose the subType it stores.
     */
    public String monthlyId = "premium_monthly_package_id_logomaker_md", yearlyId = "premium_yearly_logomaker_md";
    public String weeklyId = "premium_weekly_package_id_logomaker_md";
    /**
     * Chosen plan, 1, 2 or 3, set by the three package rows; the continue button maps 1 to
     * productList index 1, 2 to index 0 and 3 to index 2. It starts at 2, the row whose click
     * shows the free-trial text.
     */
    public int selectedPlan = 2;
    /**
     * Filled in onCreate with index 0 weekly, 1 monthly and 2 yearly; loadProducts and
     * assignOfferTokens read exactly these three indices, so the list must hold three ids before
     * billing setup finishes.
     */
    public List<String> productIds;
    /**
     * Product details in the order the billing response listed them; onProductsResponse clears it
     * and showProducts refills it, and the continue button and showProducts index it by position,
     * so a plan can only be bought once it holds the needed entries.
     */
    public List<ProductDetails> productList;
    public NewPremiumScreenBinding binding;
    /**
     * Page shown first when the pager is set up; the auto-scroll counter in startAutoScroll starts
     * at 0 independently of it.
     */
    public int startPage = 0;
    /**
     * Formatted price strings written by showProducts and read by SavingsLabelUpdater; they stay
     * null until product details arrive, and a null value makes each savings helper return 0.
     */
    public String weekPrice, yearPrice;
    public String monthlyPrice;
    /**
     * Receives the premium flag, the subscription type, the purchase token and product id, and the
     * per-product offer tokens.
     */
    public PrefsStore editor;
    /**
     * Built over the captions from getFeatures; its item count is the point where the auto-scroll
     * counter wraps to 0.
     */
    public PremiumPagerAdapter pagerAdapter;
    public PrefsStore prefs;
    /**
     * Created while the activity is constructed on the main thread, so its posts run there; the
     * Timer thread hands each page change to it because ViewPager2 may only be changed on the UI
     * thread.
     */
    public final Handler timerHandler = new Handler();
    // Turns the feature pages; cancelled when the screen is destroyed
    public Timer timer;

    /**
     * Sets firstLaunch so that onBackPressed and PurchaseRedirect take their direct path
     * afterwards, then opens MainActivity without a transition and finishes this screen. Called
     * from the interstitial callback whatever the ad result was.
     */
    private void returnToMain(boolean paymentComplete) {
        Old_Premium_Screen.firstLaunch = true;
        Intent goMain = new Intent(this, MainActivity.class);
        goMain.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(goMain);
        finish();
    }

    /**
     * Purchase listener of the billing client, invoked with the outcome of launchBilling. Response
     * code 0 is OK and purchase state 1 is PURCHASED; a null list is skipped, and every purchased
     * item is sent to handlePurchase without checking whether it was acknowledged before.
     */
    private void onInitialPurchases(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase p : purchases) {
                // Pending purchases are handled once they have been completed
                if (p.getPurchaseState() == 1) {
                    handlePurchase(p);
                }
            }
        }
    }

    /**
     * Callback of the subscription query sent from onResume. Unlike onInitialPurchases it skips
     * acknowledged purchases, so an active, acknowledged subscription causes nothing here, while a
     * purchase whose acknowledgement never completed is acknowledged and saved now. The list is
     * iterated without a null check when the code is 0.
     */
    private void onExistingPurchases(BillingResult res, List<Purchase> list) {
        if (res.getResponseCode() == 0) {
            for (Purchase p : list) {
                // Only purchased items that are not acknowledged yet
                if (p.getPurchaseState() == 1 && !p.isAcknowledged()) {
                    handlePurchase(p);
                }
            }
        }
    }

    /**
     * Runs on the main thread after onProductsResponse cleared productList. Each price is the
     * formatted price of the first offer's pricing phase, picked by position: productList index 2
     * gives weekPrice, index 1 monthlyPrice and index 0 yearPrice, and each string lands in the
     * view named by its setText call.
     */
    private void showProducts(List<ProductDetails> productDetailsList) {
        Log.d("TAG", "showSubscriptionProducts: " + productDetailsList);
        productList.addAll(productDetailsList);
        try {
            // Positions follow the order in which the billing response listed the products, not
            // the order of productIds.
            weekPrice =
                    productList
                            .get(2)
                            .getSubscriptionOfferDetails()
                            .get(0)
                            .getPricingPhases()
                            .getPricingPhaseList()
                            .get(0)
                            .getFormattedPrice();
            monthlyPrice =
                    productList
                            .get(1)
                            .getSubscriptionOfferDetails()
                            .get(0)
                            .getPricingPhases()
                            .getPricingPhaseList()
                            .get(0)
                            .getFormattedPrice();
            // weekPrice is written to the yearPrice view and monthlyPrice to the weekPrice view.
            // On a first load yearPrice is still null at this point, so the trial text reads null
            // until the second block below writes it again.
            binding.yearPrice.setText("" + weekPrice);
            binding.weekPrice.setText("" + monthlyPrice);
            binding.monthlyPrice.setText("3-Day Free Trial Then " + yearPrice + " /month");
        } catch (NullPointerException ex) {
            Log.e("valuee23", "showSubscriptionProducts: " + ex);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            weekPrice =
                    productList
                            .get(2)
                            .getSubscriptionOfferDetails()
                            .get(0)
                            .getPricingPhases()
                            .getPricingPhaseList()
                            .get(0)
                            .getFormattedPrice();
            monthlyPrice =
                    productList
                            .get(1)
                            .getSubscriptionOfferDetails()
                            .get(0)
                            .getPricingPhases()
                            .getPricingPhaseList()
                            .get(0)
                            .getFormattedPrice();
            Log.i("valuee23", "showSubscriptionProducts we: " + e);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("valuee23", "showSubscriptionProducts: " + e);
        }

        // The second pricing phase is the price after the free trial; fall back to the first one
        try {
            // With pricing phases [trial, paid] this reads the paid price; with a single phase
            // get(1) throws IndexOutOfBoundsException and the catch reads get(0), so both paths
            // set monthPrice and the trial text.
            yearPrice =
                    productList
                            .get(0)
                            .getSubscriptionOfferDetails()
                            .get(0)
                            .getPricingPhases()
                            .getPricingPhaseList()
                            .get(1)
                            .getFormattedPrice();
            binding.monthPrice.setText("" + yearPrice);
            binding.monthlyPrice.setText("3-Day Free Trial Then " + yearPrice + " /month");
        } catch (Exception ee) {
            // This lookup is outside any try, so an empty productList or a product without offers
            // throws out of showProducts from here.
            yearPrice =
                    productList
                            .get(0)
                            .getSubscriptionOfferDetails()
                            .get(0)
                            .getPricingPhases()
                            .getPricingPhaseList()
                            .get(0)
                            .getFormattedPrice();
            binding.monthPrice.setText("" + yearPrice);
            binding.monthlyPrice.setText("3-Day Free Trial Then " + yearPrice + " /month");
        }
    }

    /**
     * Product-details callback for loadProducts. Work is deferred to the main looper: showProducts
     * after 10 ms and SavingsLabelUpdater after 500 ms, so the savings labels are computed from
     * prices that the earlier post filled in. An empty result leaves productList and all labels
     * untouched.
     */
    private void onProductsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (productDetailsList.size() > 0) {
            // Offer tokens are stored before the list is cleared; assignOfferTokens writes only
            // when all three ids came back.
            assignOfferTokens(productDetailsList);
            // showProducts only appends, so clearing here is what keeps a repeated response from
            // doubling the entries.
            productList.clear();
            handler.postDelayed(() -> showProducts(productDetailsList), 10);
            new Handler(Looper.getMainLooper())
                    .postDelayed(new SavingsLabelUpdater(New_Premium_screen.this), 500);
        }
    }

    /**
     * Sends the local broadcast "purchase_Pro_editing" to receivers registered in this process,
     * then leaves the screen through PurchaseRedirect on the UI thread.
     */
    private void finishPurchase() {
        Intent paurchaseIntent = new Intent("purchase_Pro_editing");
        LocalBroadcastManager.getInstance(this).sendBroadcast(paurchaseIntent);
        Log.d("TAG", "handlePurchase: paurchats  2 " + Old_Premium_Screen.firstLaunch);

        runOnUiThread(new PurchaseRedirect(New_Premium_screen.this));
    }

    /**
     * Acknowledgement callback from handlePurchase; nothing is saved unless the result code is 0
     * (OK). On success it sets the premium flag in PrefsStore and the static
     * FirstActivity.isPremium, records subscription type, token and product id, and schedules
     * finishPurchase. Only the purchase's first product id is considered.
     */
    private void savePurchase(Purchase p, BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            editor.setPremiumSubscription(true);
            FirstActivity.isPremium = true;
            // subType is written when the purchase's first product matches one of the three ids;
            // the loop repeats the same comparison once per entry of productIds, and an unknown id
            // leaves any earlier subType in place.
            for (int i = 0; i < productIds.size(); i++) {
                if (p.getProducts().get(0).equals(weeklyId)) {
                    editor.setStringPref("subType", weeklyId);
                } else if (p.getProducts().get(0).equals(monthlyId)) {
                    editor.setStringPref("subType", monthlyId);
                } else if (p.getProducts().get(0).equals(yearlyId)) {
                    editor.setStringPref("subType", yearlyId);
                }
            }
            String productId = p.getProducts().get(0);
            String token = p.getPurchaseToken();
            editor.setStringPref("purchasedToken", token);
            editor.setStringPref("purchasedProductId", productId);
            // Posted to the main-looper handler, so the broadcast and redirect run on the UI
            // thread after all prefs above are written.
            handler.postDelayed(() -> finishPurchase(), 10);
        }
    }

    /**
     * Returns a new list of nine captions on every call; the pager shows one per page and the page
     * callback has star1 to star9 for positions 0 to 8, so an extra caption needs a matching star
     * and case.
     */
    public final ArrayList<String> getFeatures() {
        ArrayList<String> get_features = new ArrayList<>();
        get_features.add("10000+ Editable Logos & Templates");
        get_features.add("Text Editing Tools");
        get_features.add("Unlock Pro Logos");
        get_features.add("Unlock 300+ Fonts");
        get_features.add("Unlock 5000+ Shapes");
        get_features.add("Unlock 1000+ Backgrounds");
        get_features.add("New logos and fonts (Every Week)");
        get_features.add("Remove watermark");
        get_features.add("Get ads-free and high quality content");

        return get_features;
    }

    /**
     * Integer part of a formatted price divided by 4, truncated: "$9.99" is cut at the dot to
     * "$9", leaving digits "9", and 9 / 4 = 2. Grouping commas are dropped, so "1,299.00" gives
     * 1299 / 4 = 324. A price without a dot, a null string or no digits before the dot makes
     * substring or parseInt throw, and the method returns 0.
     */
    public final int computeWeeklyFromMonthly(String monthlyPrice) {
        try {
            String cleanedPrice =
                    monthlyPrice.substring(0, monthlyPrice.indexOf(".")).replaceAll("[^0-9]", "");
            int monthlyValue = Integer.parseInt(cleanedPrice);
            return monthlyValue / 4;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Percent saved against four times the first price's integer part: yearlyPrice "$2.99" and
     * monthlyPrice "$5.99" give 2 and 5, equivalent 8, and (8 - 5) * 100 / 8 = 37 after integer
     * division. A first price below 1 makes equivalent 0, the division throws and 0 is returned; a
     * second value above the equivalent gives a negative percent.
     */
    public final int computeMonthlySaving(String yearlyPrice, String monthlyPrice) {
        try {
            String yearly =
                    yearlyPrice.substring(0, yearlyPrice.indexOf(".")).replaceAll("[^0-9]", "");
            String monthly =
                    monthlyPrice.substring(0, monthlyPrice.indexOf(".")).replaceAll("[^0-9]", "");
            int yearVal = Integer.parseInt(yearly);
            int monthVal = Integer.parseInt(monthly);
            int equivalent = yearVal * 4;
            int savingsPercent = (equivalent - monthVal) * 100 / equivalent;
            return savingsPercent;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same scheme with a factor of 12: weeklyPrice "$4.99" and yearlyPrice "$29.99" give 4 and 29,
     * equivalent 48, and (48 - 29) * 100 / 48 = 39. Null input, a price without a dot, and a first
     * value of 0 all end in the catch and return 0.
     */
    public final int computeYearlySaving(String weeklyPrice, String yearlyPrice) {

        try {

            String weekly =
                    weeklyPrice.substring(0, weeklyPrice.indexOf(".")).replaceAll("[^0-9]", "");
            String yearly =
                    yearlyPrice.substring(0, yearlyPrice.indexOf(".")).replaceAll("[^0-9]", "");

            int weekVal = Integer.parseInt(weekly);
            int yearVal = Integer.parseInt(yearly);

            int equivalent = weekVal * 12;

            int savingsPercent = (equivalent - yearVal) * 100 / equivalent;
            return savingsPercent;

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Integer part divided by 52, truncated: "$59.99" gives 59 / 52 = 1, and any integer part
     * under 52 gives 0, the same value a parse failure returns.
     */
    public final int computeWeeklyFromYearly(String yearlyPrice) {
        try {
            String cleanedPrice =
                    yearlyPrice.substring(0, yearlyPrice.indexOf(".")).replaceAll("[^0-9]", "");
            int yearlyValue = Integer.parseInt(cleanedPrice);
            return yearlyValue / 52;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Starts the Play purchase UI for one product with the token of its first subscription offer;
     * a product without offers throws, which the continue button's handler catches. The purchase
     * outcome arrives later in onInitialPurchases, and the result of launchBillingFlow is not
     * read.
     */
    public void launchBilling(ProductDetails productDetails) {
        ImmutableList productDetailsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                .build());

        BillingFlowParams billingParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsList).build();
        billingManager.launchBillingFlow(activity, billingParams);
    }

    /**
     * Saves each returned product's first offer token under "<productId>_offerToken". Runs only
     * when the response has as many entries as productIds; ids are matched by value, so the
     * response order does not matter here, and an id matching none of the three is skipped.
     */
    public final void assignOfferTokens(List<ProductDetails> productDetailsList) {
        if (productDetailsList.size() == productIds.size()) {
            for (int k = 0; k < productDetailsList.size(); k++) {
                if (productDetailsList.get(k).getProductId().equals(productIds.get(0))) {
                    editor.setStringPref(
                            productIds.get(0) + "_offerToken",
                            productDetailsList.get(k).getSubscriptionOfferDetails().get(0).getOfferToken());
                } else if (productDetailsList.get(k).getProductId().equals(productIds.get(1))) {
                    editor.setStringPref(
                            productIds.get(1) + "_offerToken",
                            productDetailsList.get(k).getSubscriptionOfferDetails().get(0).getOfferToken());
                } else if (productDetailsList.get(k).getProductId().equals(productIds.get(2))) {
                    editor.setStringPref(
                            productIds.get(2) + "_offerToken",
                            productDetailsList.get(k).getSubscriptionOfferDetails().get(0).getOfferToken());
                }
            }
        }
    }

    /**
     * Queries details for the three subscription ids; the reply goes to onProductsResponse. Called
     * only after billing setup returned OK. Any exception while building the query, such as
     * productIds holding fewer than three ids, is swallowed, so no prices appear and nothing
     * retries.
     */
    @SuppressLint("SetTextI18n")
    public void loadProducts() {
        try {
            ImmutableList productList =
                    ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productIds.get(0))
                                    .setProductType("subs")
                                    .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productIds.get(1))
                                    .setProductType("subs")
                                    .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productIds.get(2))
                                    .setProductType("subs")
                                    .build());
            QueryProductDetailsParams paramsList = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            billingManager.queryProductDetailsAsync(
                    paramsList,
                    (billingResult, productDetailsList) -> onProductsResponse(billingResult, productDetailsList));

        } catch (Exception ignored) {
        }
    }

    /**
     * Advances the feature pager every 3 s, starting 1 s after the call. The Timer runs on its own
     * thread, so each tick only posts to timerHandler. The counter lives in a one-element array
     * because the anonymous Runnable may capture only effectively final locals. Called once from
     * onCreate; timer keeps just the newest Timer, which onDestroy cancels.
     */
    public final void startAutoScroll() {

        final int[] currentPage = {0};
        Runnable runnable =
                new Runnable() {
                    @Override
                    public void run() {
                        // Wraps before moving, so with nine captions the pager shows 0, 1, up to
                        // 8, then 0 again; the post-increment leaves the counter holding the next
                        // page to show.
                        if (currentPage[0] == pagerAdapter.getItemCount()) {
                            currentPage[0] = 0;
                        }
                        binding.viewPager.setCurrentItem(currentPage[0]++, true);
                    }
                };

        timer = new Timer();
        TimerTask timerTask =
                new TimerTask() {
                    @Override
                    public void run() {
                        timerHandler.post(runnable);
                    }
                };
        // Fixed-rate scheduling keeps ticks 3000 ms apart measured from the schedule, not from the
        // end of each tick.
        timer.scheduleAtFixedRate(timerTask, 1000, 3000);
    }

    /**
     * Acknowledges a purchased item with its token; savePurchase runs in the acknowledgement
     * callback and writes prefs only on an OK result, so a failed acknowledgement leaves premium
     * unset until onResume finds the still unacknowledged purchase.
     */
    public void handlePurchase(Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingManager.acknowledgePurchase(
                acknowledgePurchaseParams,
                billingResult -> savePurchase(purchase, billingResult));
    }

    /**
     * With firstLaunch false the interstitial is shown and returnToMain runs from its callback;
     * with it true the default back handling closes this activity. An exception while showing the
     * ad just finishes the screen. The close icon and PurchaseRedirect also call this.
     */
    @Override
    public void onBackPressed() {
        try {
            if (!Old_Premium_Screen.firstLaunch) {
                InterstitialAdManager.getInstance()
                        .showAd(
                                this,
                                adShowResult -> {
                                    returnToMain(adShowResult);
                                });
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Views are wired first, then productIds and productList are created, and the billing client
     * is built and connected last, because the billing callbacks read those lists and the binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root view replaces this layout as content view three lines below, so every
        // view used afterwards comes from NewPremiumScreenBinding.
        setContentView(R.layout.activity_new_premium_screen);
        prefs = new PrefsStore(this);
        binding = NewPremiumScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Static flag in FirstActivity, cleared as soon as this screen is created.
        FirstActivity.showPremiumScreen = false;

        // Lets textView3 scroll its own text when the text is longer than the view.
        binding.textView3.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The close icon only appears after a short delay
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                ((View) binding.premiumCrossIcon.getParent()).setVisibility(View.VISIBLE);
                            }
                        },
                        3000);

        // Routed through onBackPressed so the icon gets the same ad-or-return handling as the
        // system back button.
        binding.premiumCrossIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        pagerAdapter = new PremiumPagerAdapter(getFeatures());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(startPage, false);

        // The first tick is 1 s away, so the page callback registered below is in place before the
        // first automatic page change.
        startAutoScroll();

        // Highlights the star that belongs to the current feature page
        binding.viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Log.d("TAG", "onPageSelected: " + position);
                        switch (position) {
                            case 0:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                break;

                            case 1:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                break;

                            case 2:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                break;

                            case 3:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                break;
                            case 4:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                break;

                            case 5:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                break;
                            case 6:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                break;
                            case 7:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                break;
                            case 8:
                                binding.star1.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star2.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star3.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star4.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star5.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star6.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star7.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star8.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.white));
                                binding.star9.setImageTintList(
                                        ContextCompat.getColorStateList(New_Premium_screen.this, R.color.sta_color));
                            // Case 8 has no break and falls into default, which only breaks, so
                            // the outcome is the same.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onPageSelected(int state) {}

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                });

        // Plan row one: hides the trial text, checks chkWeekly, gives plag the gray shape, colours
        // this row's labels prumum_yellow and the others prumum_basic, and switches to the button
        // animation without built-in text with "Continue" shown over it. Plan 1 buys productList
        // index 1.
        binding.premiumPackegeOne.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.monthlyPrice.setVisibility(View.GONE);
                        binding.chkWeekly.setBackground(
                                getResources().getDrawable(R.drawable.yellow_radiobtn_chk));
                        binding.chkMonthly.setBackground(
                                getResources().getDrawable(R.drawable.radiobtn_unchk));
                        binding.chkYearly.setBackground(
                                getResources().getDrawable(R.drawable.radiobtn_unchk));
                        binding.plag.setBackground(
                                getResources().getDrawable(R.drawable.new_gray_shape));
                        binding.labelY.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.yearPrice.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.yPerWeek.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.yOff.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.labelW.setTextColor(
                                getResources().getColor(R.color.prumum_yellow));
                        binding.weekPrice.setTextColor(
                                getResources().getColor(R.color.prumum_yellow));
                        binding.basic.setTextColor(getResources().getColor(R.color.prumum_yellow));

                        binding.tvMonthlyPrice.setTextColor(
                                getResources().getColor(R.color.prumum_basic));
                        binding.mOff.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.freeText.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.monthPrice.setTextColor(
                                getResources().getColor(R.color.prumum_basic));


                        // A new LottieDrawable is created on every tap and set on the button at
                        // once; its composition loads asynchronously and playback starts from the
                        // listener once it has arrived.
                        LottieDrawable animDrawable = new LottieDrawable();
                        LottieCompositionFactory.fromRawRes(
                                        New_Premium_screen.this,
                                        R.raw.premium_button_without_text)
                                .addListener(
                                        composition -> {
                                            animDrawable.setComposition(composition);
                                            animDrawable.playAnimation();
                                        });
                        binding.continuePremium.setImageDrawable(animDrawable);
                        binding.contenuText.setVisibility(View.VISIBLE);
                        binding.contenuText.setText("Continue");

                        selectedPlan = 1;
                    }
                });

        // Plan row two, the starting plan 2: shows the trial text, checks chkMonthly, gives plag
        // the yellow shape, colours the monthly labels prumum_yellow and loads the animation for
        // the start-free-trial button, with contenuText set to the start_free_trial string. Plan 2
        // buys productList index 0.
        binding.premiumPackegeTwo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        binding.monthlyPrice.setVisibility(View.VISIBLE);
                        binding.chkWeekly.setBackground(
                                getResources().getDrawable(R.drawable.radiobtn_unchk));
                        binding.chkMonthly.setBackground(
                                getResources().getDrawable(R.drawable.yellow_radiobtn_chk));
                        binding.chkYearly.setBackground(
                                getResources().getDrawable(R.drawable.radiobtn_unchk));
                        binding.plag.setBackground(
                                getResources().getDrawable(R.drawable.new_yello_shape));
                        selectedPlan = 2;
                        binding.labelY.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.yearPrice.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.yPerWeek.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.yOff.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.labelW.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.weekPrice.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.basic.setTextColor(getResources().getColor(R.color.prumum_basic));

                        binding.tvMonthlyPrice.setTextColor(
                                getResources().getColor(R.color.prumum_yellow));
                        binding.mOff.setTextColor(getResources().getColor(R.color.prumum_yellow));
                        binding.freeText.setTextColor(getResources().getColor(R.color.prumum_yellow));
                        binding.monthPrice.setTextColor(
                                getResources().getColor(R.color.prumum_yellow));

                        binding.contenuText.setText(R.string.start_free_trial);
                        LottieDrawable animDrawable = new LottieDrawable();
                        LottieCompositionFactory.fromRawRes(
                                        New_Premium_screen.this, R.raw.yellow_btn_start_free_trial)
                                .addListener(
                                        composition -> {
                                            animDrawable.setComposition(composition);
                                            animDrawable.playAnimation();
                                        });
                        binding.continuePremium.setImageDrawable(animDrawable);
                    }
                });

        // Plan row three: mirrors row one but checks chkYearly and colours the yearly labels
        // prumum_yellow; plan 3 buys productList index 2.
        binding.premiumPackegeThree.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.monthlyPrice.setVisibility(View.GONE);
                        binding.chkWeekly.setBackground(
                                getResources().getDrawable(R.drawable.radiobtn_unchk));
                        binding.chkMonthly.setBackground(
                                getResources().getDrawable(R.drawable.radiobtn_unchk));
                        binding.chkYearly.setBackground(
                                getResources().getDrawable(R.drawable.yellow_radiobtn_chk));
                        binding.plag.setBackground(
                                getResources().getDrawable(R.drawable.new_gray_shape));
                        selectedPlan = 3;
                        binding.labelY.setTextColor(
                                getResources().getColor(R.color.prumum_yellow));
                        binding.yearPrice.setTextColor(
                                getResources().getColor(R.color.prumum_yellow));
                        binding.yPerWeek.setTextColor(
                                getResources().getColor(R.color.prumum_yellow));
                        binding.yOff.setTextColor(
                                getResources().getColor(R.color.prumum_yellow));
                        binding.labelW.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.weekPrice.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.basic.setTextColor(getResources().getColor(R.color.prumum_basic));

                        binding.tvMonthlyPrice.setTextColor(
                                getResources().getColor(R.color.prumum_basic));
                        binding.mOff.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.freeText.setTextColor(getResources().getColor(R.color.prumum_basic));
                        binding.monthPrice.setTextColor(
                                getResources().getColor(R.color.prumum_basic));

                        LottieDrawable animDrawable = new LottieDrawable();
                        LottieCompositionFactory.fromRawRes(
                                        New_Premium_screen.this,
                                        R.raw.premium_button_without_text)
                                .addListener(
                                        composition -> {
                                            animDrawable.setComposition(composition);
                                            animDrawable.playAnimation();
                                        });
                        binding.continuePremium.setImageDrawable(animDrawable);

                        binding.contenuText.setVisibility(View.VISIBLE);
                        binding.contenuText.setText("Continue");
                    }
                });

        binding.continuePremium.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Disabled before launching so repeated taps cannot start several
                            // billing flows; onResume enables it again when this activity resumes.
                            binding.continuePremium.setEnabled(false);
                            binding.continuePremium.setClickable(false);
                            if (selectedPlan == 1) {
                                launchBilling(productList.get(1));

                            } else if (selectedPlan == 2) {
                                launchBilling(productList.get(0));
                            } else if (selectedPlan == 3) {
                                launchBilling(productList.get(2));
                            }

                        } catch (IndexOutOfBoundsException ol) {
                            Toast.makeText(
                                            New_Premium_screen.this,
                                            "Opps somthing went wrong please try again",
                                            Toast.LENGTH_SHORT)
                                    .show();
                        } catch (Exception e) {

                        }
                    }
                });
        // Created after the click listeners but before the billing client exists, so the billing
        // callbacks always find them.
        productIds = new ArrayList();
        productList = new ArrayList<>();

        // This index order is what loadProducts and assignOfferTokens rely on: 0 weekly, 1
        // monthly, 2 yearly.
        productIds.add(0, weeklyId);
        productIds.add(1, monthlyId);
        productIds.add(2, yearlyId);
        handler = new Handler();
        activity = this;
        editor = new PrefsStore(this);
        // Results of launchBilling reach onInitialPurchases through this listener;
        // enablePendingPurchases lets pending purchases be reported to it as well.
        billingManager =
                BillingClient.newBuilder(this)
                        .enablePendingPurchases()
                        .setListener(
                                (billingResult, list) -> onInitialPurchases(billingResult, list))
                        .build();
        // Connecting is the last step of onCreate; products are requested only from its setup
        // callback.
        startBillingConnection();
    }

    /**
     * Runs on first start and on every return to the screen: turns interstitial ads back on after
     * 1 s, asks Play for owned subscriptions so an unacknowledged one is completed here, and
     * enables the continue button that its click handler disabled.
     */
    @Override
    public void onResume() {
        super.onResume();

        new Handler()
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                InterstitialAdManager.setAdsEnabled(true);
                            }
                        },
                        1000);


        // On the first onResume the connection begun in onCreate may still be pending;
        // onExistingPurchases ignores any result code other than 0.
        billingManager.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                (billingResult, list) -> onExistingPurchases(billingResult, list));

        binding.continuePremium.setEnabled(true);
        binding.continuePremium.setClickable(true);
    }

    // Static helpers used by SavingsLabelUpdater to fill the savings labels
    public static int yearlySavingPercent(New_Premium_screen screen, String weeklyPrice, String yearlyPrice) {
        // Delegates to computeYearlySaving with the arguments unchanged; like the three wrappers
        // below it never throws and yields 0 for unparsable prices.
        return screen.computeYearlySaving(weeklyPrice, yearlyPrice);
    }

    public static int monthlySavingPercent(New_Premium_screen screen, String yearlyPrice, String monthlyPrice) {
        return screen.computeMonthlySaving(yearlyPrice, monthlyPrice);
    }

    public static int weeklyFromYearly(New_Premium_screen screen, String yearlyPrice) {
        return screen.computeWeeklyFromYearly(yearlyPrice);
    }

    public static int weeklyFromMonthly(New_Premium_screen screen, String monthlyPrice) {
        return screen.computeWeeklyFromMonthly(monthlyPrice);
    }

    /**
     * Opens the connection to the Play billing service and loads the products when setup returns 0
     * (OK); any other code leaves the screen without prices. onBillingServiceDisconnected does
     * nothing, so this class never reconnects.
     */
    public void startBillingConnection() {
        billingManager.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        {
                            if (billingResult.getResponseCode() == 0) {
                                loadProducts();
                            }
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {}
                });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops the auto-scroll Timer thread; timer is assigned by startAutoScroll during onCreate, so
     * it is set whenever onCreate completed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
