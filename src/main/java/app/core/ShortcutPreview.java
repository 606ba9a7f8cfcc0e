package app.core;

/** What a shortcut's preview dialog shows: its icon and its label (DialogActionHandler). */
public final class ShortcutPreview {
    public final android.graphics.drawable.Drawable icon;
    public final CharSequence label;

    public ShortcutPreview(android.graphics.drawable.Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
