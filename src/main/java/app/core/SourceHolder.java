package app.core;

/**
 * Wraps one final reference; the constructor accepts null, since nothing here checks it.
 */
public final class SourceHolder {
    public final CallbackHolder source;

    public SourceHolder(CallbackHolder holder) {
        this.source = holder;
    }
}
