package app.core;

/**
 * The button of a card that ButtonFactory builds (a favorites tip's button, FavoriteItem): its label
 * (resource and text), its icon (a resource, and the suspend function that loads it) and the listener a
 * tap runs. ButtonItem is the purchase screen's button, another role.
 */
public final class CardButtonItem {
    public final ItemParams params;
    public final int labelRes;
    public final String label;
    public final int iconRes;
    public final SuspendFunction icon;
    public final ButtonListener listener;
    public final int style;
    public final boolean selected;
    public final Object extra;

    /** The last argument is the default mask: bit 8 leaves extra at its default, none. */
    public CardButtonItem(ItemParams params, int labelRes, String label, int iconRes, SuspendFunction icon,
            ButtonListener listener, int style, boolean selected, Object extra, int defaults) {
        this.params = params;
        this.labelRes = labelRes;
        this.label = label;
        this.iconRes = iconRes;
        this.icon = icon;
        this.listener = listener;
        this.style = style;
        this.selected = selected;
        this.extra = (defaults & 256) != 0 ? null : extra;
    }
}
