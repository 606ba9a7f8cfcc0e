package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A panel whose list row starts its work in the panel's scope (LambdaDispatcher 26). */
public class ScopedPanel {
    public final CoroutineScope scope;

    public ScopedPanel(CoroutineScope scope) {
        this.scope = scope;
    }
}
