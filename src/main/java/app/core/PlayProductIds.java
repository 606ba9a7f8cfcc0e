package app.core;

/** The ids of the Play store's Pro products (PlayProductCatalog): the current plans' and those that replace them. */
public interface PlayProductIds {
    ProductIds getProductIds();

    ProductIds getUpcomingProductIds();
}
