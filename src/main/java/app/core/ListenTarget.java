package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A target that starts listening when asked; its listening runs in scope. */
public class ListenTarget {
    public final CoroutineScope scope;

    public ListenTarget(CoroutineScope scope) {
        this.scope = scope;
    }
}
