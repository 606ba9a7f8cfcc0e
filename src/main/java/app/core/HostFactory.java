package app.core;

/**
 * The themes screen's host that ThemePreviewAdapter is handed and keeps as its themeHolder: the settings host that the
 * cards' dialogs open on (ClickActionHandler2 12 opens the artist credits there).
 */
public class HostFactory {
    public final BatchSettings settings;

    public HostFactory(BatchSettings settings) {
        this.settings = settings;
    }
}
