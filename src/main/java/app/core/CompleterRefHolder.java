package app.core;

import java.lang.ref.WeakReference;

/** Holds the completer of a CompleterFuture weakly, so that a dropped completer can be told apart. */
public final class CompleterRefHolder {
    public final WeakReference<FutureCompleter> ref;

    public CompleterRefHolder(FutureCompleter completer) {
        this.ref = new WeakReference<>(completer);
    }
}
