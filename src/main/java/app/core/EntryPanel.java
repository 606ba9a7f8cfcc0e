package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A panel whose list rows start their work in the panel's scope, with the row and its view (LambdaDispatcher 27). */
public class EntryPanel {
    public final CoroutineScope scope;

    public EntryPanel(CoroutineScope scope) {
        this.scope = scope;
    }
}
