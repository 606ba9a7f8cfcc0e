package app.core;

import kotlinx.coroutines.CoroutineScope;

/** State that listens to the system; its listening runs in source. */
public class OsState {
    public final CoroutineScope source;

    public OsState(CoroutineScope source) {
        this.source = source;
    }
}
