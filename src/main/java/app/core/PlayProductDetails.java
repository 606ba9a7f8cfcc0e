package app.core;

import com.android.billingclient.api.ProductDetails;

/**
 * A Google Play product as Play Billing describes it, known by its product id.
 */
public final class PlayProductDetails {
    public final ProductDetails details;
    public final String productId;

    public PlayProductDetails(ProductDetails details) {
        this.details = details;
        this.productId = details.getProductId();
    }
}
