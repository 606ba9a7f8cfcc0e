/*
 * SeekMap that does nothing: release is empty, and both seeks ignore the position and return this
 * instance.
 */
package app.core;

public final class NoOpSeekMap extends SeekMap {
    @Override
    public final void release() {
    }

    @Override
    public final SeekMap seekToEnd(long j) {
        return this;
    }

    @Override
    public final SeekMap seekToStart(long j) {
        return this;
    }
}
