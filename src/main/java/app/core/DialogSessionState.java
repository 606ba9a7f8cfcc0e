package app.core;

/** The state of a dialog session: whether it has been closed (DetailsDialogEventHandler shows nothing into a closed one). */
public class DialogSessionState {
    public boolean closed;
}
