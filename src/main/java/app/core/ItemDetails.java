package app.core;

/** Details of the entry an item stands under: its info, and an extra value with its label and icon; each may be null. */
public final class ItemDetails {
    public final ItemInfo info;
    public final Object extra;
    public final CharSequence extraLabel;
    public final Object extraIcon;

    public ItemDetails(ItemInfo info, Object extra, CharSequence extraLabel, Object extraIcon) {
        this.info = info;
        this.extra = extra;
        this.extraLabel = extraLabel;
        this.extraIcon = extraIcon;
    }
}
