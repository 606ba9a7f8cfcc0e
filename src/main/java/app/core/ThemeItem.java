package app.core;

/** A theme of the themes list: its id, the two colours its buttons take (colorScheme) and whether it can be applied. */
public final class ThemeItem {
    public final String id;
    public final ThemeColors colorScheme;
    public final ThemeStatus subscription;

    public ThemeItem(String id, ThemeColors colorScheme, ThemeStatus subscription) {
        this.id = id;
        this.colorScheme = colorScheme;
        this.subscription = subscription;
    }
}
