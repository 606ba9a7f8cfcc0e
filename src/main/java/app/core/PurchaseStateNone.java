package app.core;

/** Purchase-screen state before the first real one arrives: no sheet (PurchaseProActivity starts at it). */
public final class PurchaseStateNone implements PurchaseState {
    public static final PurchaseStateNone INSTANCE = new PurchaseStateNone();

    private PurchaseStateNone() {
    }
}
