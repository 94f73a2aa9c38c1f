// Stand-in for Play Billing's BillingClient (+ Builder). It answers unpaid: setup succeeds, purchase
// queries find nothing, and a launched purchase flow ends with USER_CANCELED and no purchase.
// Only a test's own call to grantPurchaseForTest makes it report a purchase; the app never calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private static Purchase testPurchase;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only: from now on the stand-in owns one purchase of productId (of productType
     * "subs" or "inapp"): queries of that type list it, and a purchase flow for it ends with it.
     * grantPurchaseForTest(null, null) takes it back.
     */
    public static void grantPurchaseForTest(String productType, String productId) {
        testPurchase = productId == null ? null : new Purchase(productType, productId, "test-token-" + productId);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Never calls onBillingServiceDisconnected and needs no Play Store, whereas Play Billing
        // can report a disconnection.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        Purchase owned = testPurchase;
        List<Purchase> purchases = owned != null && owned.productType.equals(params.productType)
                ? Collections.singletonList(owned) : Collections.emptyList();
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(OK), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = ProductDetails.find(product.productId, product.productType);
            if (details != null) {
                found.add(details);
            }
        }
        // The details come back in product-id order, whatever order they were asked for in.
        found.sort((a, b) -> a.getProductId().compareTo(b.getProductId()));
        mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(OK), found));
    }

    /** The flow "opens" (OK) and its outcome reaches the PurchasesUpdatedListener afterwards. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase owned = testPurchase;
        boolean granted = false;
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
            if (owned != null && item.productDetails != null
                    && owned.getProducts().get(0).equals(item.productDetails.getProductId())) {
                granted = true;
            }
        }
        boolean bought = granted;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (bought) {
                listener.onPurchasesUpdated(new BillingResult(OK), Collections.singletonList(owned));
            } else {
                listener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null);
            }
        });
        return new BillingResult(OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase owned = testPurchase;
        int code = ITEM_NOT_OWNED;
        if (owned != null && owned.getPurchaseToken().equals(params.purchaseToken)) {
            owned.acknowledged = true;
            code = OK;
        }
        int responseCode = code;
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(responseCode)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here, and enablePendingPurchases does nothing; Play
         * Billing's build throws when the listener is missing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
