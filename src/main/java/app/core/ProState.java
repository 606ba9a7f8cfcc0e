package app.core;

/**
 * Whether Pro is unlocked on the purchase screen (PurchaseStateCollector): NONE shows the placeholder and no
 * controller, UNLOCKED the owner's summary, LOCKED the offers. The controller is chosen by ordinal, so the
 * order stays.
 */
public enum ProState implements PurchaseState {
    NONE,
    UNLOCKED,
    LOCKED
}
