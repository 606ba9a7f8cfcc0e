/*
 * Base for sinks that pass write, flush, timeout lookup and close straight to a wrapped delegate.
 * Subclasses may override write, flush or close, while timeout and toString stay final.
 */
package app.core;

public abstract class ForwardingSink implements CachedResult {
    public final CachedResult delegate;

    public ForwardingSink(CachedResult cachedResult) {
        this.delegate = cachedResult;
    }

    @Override
    public void write(Buffer buffer, long byteCount) {
        this.delegate.write(buffer, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final SeekMap timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
