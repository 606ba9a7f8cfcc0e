package app.core;

/** A service handed out by the container under this type (ProPurchaseController is one). */
public interface ClipboardStore {
    /** Hands an event (a private space being hidden: FastBlurView) to the store's listeners; one with none drops it. */
    default void loadKeyWithFiltered(Object event) {
    }
}
