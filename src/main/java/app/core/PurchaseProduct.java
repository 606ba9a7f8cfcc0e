package app.core;

/**
 * A plan's source that can be bought in the store (CacheKey3.source; ParticipatedRange is another kind): the only
 * kind for which the onboarding paywall opens (SuspendBlock 27).
 */
public final class PurchaseProduct extends IntRangeBase {
    public PurchaseProduct(int lower, int upper) {
        super(lower, upper);
    }
}
