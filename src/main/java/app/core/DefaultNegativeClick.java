package app.core;

/**
 * The default-icon dialog's negative button (AnyconsDialogContinuation's default case), for the app, its pack style
 * key and the search screen. No file shows what it does, so it ends at once (a guess).
 */
public final class DefaultNegativeClick implements SuspendFunction3 {
    public final IconPackEntry entry;
    public final AppEntry app;
    public final String key;
    public final SearchScreen screen;

    public DefaultNegativeClick(IconPackEntry entry, AppEntry app, String key, SearchScreen screen, Continuation2 completion) {
        this.entry = entry;
        this.app = app;
        this.key = key;
        this.screen = screen;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        return Unit.INSTANCE;
    }
}
