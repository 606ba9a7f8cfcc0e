package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The app's name for a coroutine dispatcher (TaskLoop extends it): kotlinx.coroutines'
 * CoroutineDispatcher, with the one-argument limitedParallelism that its subclasses answer.
 */
public abstract class DispatcherBase extends CoroutineDispatcher {
    public abstract DispatcherBase limitedParallelism(int parallelism);
}
