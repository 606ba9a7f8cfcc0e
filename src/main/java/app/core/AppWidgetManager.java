package app.core;

/**
 * Normalized labels that launcher items take in place of one made from their own label. An app's shortcut
 * item (AppShortcutItem) takes {@link #shortcut}: an empty one, so that search does not find it by its
 * label (a guess: no file shows the value).
 */
public final class AppWidgetManager {
    private AppWidgetManager() {
    }

    public static final UserInfo shortcut = new UserInfo("");
}
