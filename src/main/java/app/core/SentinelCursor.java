package app.core;

import java.util.NoSuchElementException;

/** The cursor over no samples: it never moves, and has no position or end time to read. */
public final class SentinelCursor implements SampleCursor {
    public final int kind;

    public SentinelCursor(int kind) {
        this.kind = kind;
    }

    @Override
    public long getEndTime() {
        throw new NoSuchElementException();
    }

    @Override
    public long getPosition() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        return false;
    }
}
