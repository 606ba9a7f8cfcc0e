package app.core;

/**
 * The purchase screen's controller as the container builds it (ServiceFactory): its preferences,
 * screen arguments, styles and colours, and the store that a confirmed purchase record is saved to
 * (HomeLaunchCoroutine body 0). The container files it under the CollectionPresenter key (DatabaseMigration2 7), and
 * the update checker takes it as that store (rule 1).
 */
public final class PurchaseController extends CollectionPresenter {
    public final PreferenceHolder preferences;
    public final PurchaseScreenArgs args;
    public final ClipboardStore clipboard;
    public final StyleDefaults styles;
    public final ColorDefaults colors;
    public final DefaultPurchaseStore purchaseStore = new DefaultPurchaseStore();

    public PurchaseController(PreferenceHolder preferences, PurchaseScreenArgs args, ClipboardStore clipboard,
                              StyleDefaults styles, ColorDefaults colors) {
        this.preferences = preferences;
        this.args = args;
        this.clipboard = clipboard;
        this.styles = styles;
        this.colors = colors;
    }
}
