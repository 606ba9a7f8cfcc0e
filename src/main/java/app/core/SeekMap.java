package app.core;

/**
 * The time limit of a stream, as a source's or sink's timeout() hands it out: checked on release,
 * moved by the two seeks. NoOpSeekMap is the one without a limit.
 */
public abstract class SeekMap {
    public abstract void release();

    public abstract SeekMap seekToEnd(long j);

    public abstract SeekMap seekToStart(long j);
}
