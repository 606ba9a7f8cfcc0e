package app.core;

/** The offer extra a priced plan carries (CacheKey3.extra): a store's offer, such as GooglePlayOffer. */
public interface ExtraData {
}
