package app.core;

/**
 * The default-icon dialog's positive button (AnyconsDialogContinuation's default case): keep the app's default icon
 * for the pack. No file shows what is stored, so it ends at once (a guess).
 */
public final class SaveDefaultIconAction implements SuspendFunction3 {
    public final IconPackEntry entry;
    public final AppEntry app;
    public final AbstractComponentResolver resolver;

    public SaveDefaultIconAction(IconPackEntry entry, AppEntry app, AbstractComponentResolver resolver, Continuation2 completion) {
        this.entry = entry;
        this.app = app;
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        return Unit.INSTANCE;
    }
}
