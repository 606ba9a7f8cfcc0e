package app.core;

/** The outcome of a channel receive: a value, or a ClosedResult. */
public final class ReceiveResult {
    public final Object holder;

    public ReceiveResult(Object holder) {
        this.holder = holder;
    }
}
