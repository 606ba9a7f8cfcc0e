package app.core;

/**
 * The first value a recomposed content takes (ViewActionDispatcher 2 restarts DelayHelper.invoke with it and a
 * DelayParams). No file shows what it holds.
 */
public final class DelayTarget {
}
