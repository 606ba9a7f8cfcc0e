package app.core;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** A future that is completed from outside (AndroidX's AbstractResolvableFuture); CompleterFuture describes its pending state. */
public abstract class PendingFuture<V> extends AbstractResolvableFuture<V> {
}
