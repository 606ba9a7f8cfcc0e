package app.core;

/** The store's catalog once loaded: the plans the purchase screen ranks (the paywall offers the upper one). */
public final class AppCatalog implements CatalogState {
    public final RankingData source;

    public AppCatalog(RankingData source) {
        this.source = source;
    }
}
