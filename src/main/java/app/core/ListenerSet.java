package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners told on one thread: its listeners (ListenerEntry), what tells each of them its collected event
 * flags, and the handler of that thread (MessageDispatcher kind 0 runs there).
 */
public final class ListenerSet {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final IterationFinishedEvent iterationFinishedEvent;
    public final FIxSoPAgmjI handler;

    public ListenerSet(IterationFinishedEvent iterationFinished, FIxSoPAgmjI handler) {
        this.iterationFinishedEvent = iterationFinished;
        this.handler = handler;
    }
}
