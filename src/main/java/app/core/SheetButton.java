package app.core;

/**
 * A button of a purchase-screen sheet (PurchaseProActivity.buildPurchaseSheet): the string resource of
 * its label and the action that a click runs.
 */
public final class SheetButton {
    public final int labelRes;
    public final Object action;

    public SheetButton(int labelRes, Object action) {
        this.labelRes = labelRes;
        this.action = action;
    }
}
