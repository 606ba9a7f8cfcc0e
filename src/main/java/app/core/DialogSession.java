package app.core;

/**
 * A dialog session that the app details dialog is shown into (DetailsDialogEventHandler.dialogSession): the host
 * that shows it, its state (closed or not) and what the dialog is built from.
 */
public final class DialogSession {
    public final DialogHost context;
    public final DialogSessionState config;
    public final DialogDetails payload;

    public DialogSession(DialogHost context, DialogSessionState config, DialogDetails payload) {
        this.context = context;
        this.config = config;
        this.payload = payload;
    }
}
