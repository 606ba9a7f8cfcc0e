package app.core;

/**
 * A handle whose dispose() releases what it holds: kotlinx.coroutines' DisposableHandle.
 */
public interface DisposableHandle extends kotlinx.coroutines.DisposableHandle {
}
