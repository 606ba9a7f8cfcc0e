package app.core;

/** A screen that shows the purchase state. */
public interface PurchaseHost {
    /**
     * Waits, as a compiled suspend call, until the screen has taken in the latest purchase state; a screen
     * with nothing pending answers at once.
     */
    default Object awaitPurchaseState(DrawableContinuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /** Told each new purchase state; a screen that shows none ignores it. */
    default void onPurchaseStateChanged(PurchaseState state) {
    }
}
