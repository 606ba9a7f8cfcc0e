package app.core;

/** Builds one product's purchase parameters: the product and the offer token it is bought with (made with the library's own (4, false) arguments). */
public final class ParamsBuilder {
    public Object product;
    public Object offerToken;

    public ParamsBuilder(int flags, boolean unused) {
    }
}
