package app.core;

import kotlinx.coroutines.DisposableHandle;

/** A handle whose dispose() releases what it holds (kotlinx DisposableHandle). */
public interface Disposable extends DisposableHandle {
}
