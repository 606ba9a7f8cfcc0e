package app.core;

/** The side that completes a CompleterFuture; its tag names it in the future's description. */
public final class FutureCompleter {
    public Object tag;
}
