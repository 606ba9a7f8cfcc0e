package app.core;

/** One product's purchase parameters, as its ParamsBuilder holds them. */
public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(ParamsBuilder builder) {
        this.product = (ProductInfo) builder.product;
        this.offerToken = (String) builder.offerToken;
    }
}
