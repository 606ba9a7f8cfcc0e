/*
 * Groups a sink, a scope and four RefHolder references; closing it closes only the SyncExecutor
 * held in resourceRef.
 */
package app.core;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public Sink sink;
    public RefHolder pendingRef;
    public Scope scope;
    public RefHolder resourceRef;
    public RefHolder cacheRef;
    public RefHolder stateRef;

    /**
     * Closes the executor held by resourceRef.
     */
    @Override
    public final void close() {
        ((SyncExecutor) resourceRef.get()).close();
    }
}
