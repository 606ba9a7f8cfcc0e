package app.core;

/**
 * The second value of the content that ViewActionDispatcher 2 recomposes (DelayHelper.invoke). No file shows what it
 * holds.
 */
public final class DelayParams {
}
