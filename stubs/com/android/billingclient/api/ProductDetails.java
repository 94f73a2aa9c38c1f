// Stand-in for Play Billing's ProductDetails (+ SubscriptionOfferDetails, PricingPhases, PricingPhase).
// The three subscriptions the app sells come from the small table below, each with one offer:
// the monthly plan starts with a free 3-day trial phase, then its price phase; the others have the price phase only.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private static final String[][] SUBSCRIPTIONS = {
            {"premium_weekly_package_id_logomaker_md", null, "$2.99"},
            {"premium_monthly_package_id_logomaker_md", "Free", "$6.99"},
            {"premium_yearly_logomaker_md", null, "$29.99"},
    };

    private final String productId;
    private final List<SubscriptionOfferDetails> offers;

    private ProductDetails(String productId, String trialPrice, String formattedPrice) {
        this.productId = productId;
        List<PricingPhase> phases = trialPrice == null ? Collections.singletonList(new PricingPhase(formattedPrice))
                : Arrays.asList(new PricingPhase(trialPrice), new PricingPhase(formattedPrice));
        this.offers = Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId, new PricingPhases(phases)));
    }

    /** The table's entry for a subscription id, or null for any other product. */
    static ProductDetails find(String productId, String productType) {
        // In-app products never get details here, while Play Billing also describes them through
        // getOneTimePurchaseOfferDetails, which this stub lacks.
        if (!"subs".equals(productType)) {
            return null;
        }
        for (String[] row : SUBSCRIPTIONS) {
            if (row[0].equals(productId)) {
                return new ProductDetails(row[0], row[1], row[2]);
            }
        }
        return null;
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        private SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        private PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        private PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
