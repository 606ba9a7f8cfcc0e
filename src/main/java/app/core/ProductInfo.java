package app.core;

import java.util.List;

import org.json.JSONObject;

/**
 * A product as the store describes it (Play Billing's product details, as SuspendTask's purchase flow reads them):
 * its JSON, its one-time offer (with the offer token to buy it with), and its subscription offers (null for a
 * one-time product).
 */
public class ProductInfo {
    public final JSONObject json;
    public final OneTimeOffer oneTimeOffer;
    public final List<Object> subscriptionOffers;

    public ProductInfo(JSONObject json, OneTimeOffer oneTimeOffer, List<Object> subscriptionOffers) {
        this.json = json;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    /** A one-time product's offer: the token a purchase of it is made with. */
    public static final class OneTimeOffer {
        public final String offerToken;

        public OneTimeOffer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
