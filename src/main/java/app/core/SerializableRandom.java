/*
 * A serializable random source that forwards its draws to mainDispatcher, mostly to methods of the
 * same name. nextFloat2 instead reads a float from the Random that getRandom returns.
 */
package app.core;

import java.io.Serializable;

public final class SerializableRandom extends ProgressSource implements Serializable {
    @Override // app.core.ProgressSource
    public final int nextInt(int i) {
        return mainDispatcher.nextInt(i);
    }

    public final float nextFloat2() {
        return mainDispatcher.getRandom().nextFloat();
    }

    @Override // app.core.ProgressSource
    public final int nextIntBounded(int i) {
        return mainDispatcher.nextIntBounded(i);
    }

    @Override // app.core.ProgressSource
    public final int nextIntValue() {
        throw null;
    }

    @Override // app.core.ProgressSource
    public final long nextLong() {
        return mainDispatcher.nextLong();
    }

    @Override // app.core.ProgressSource
    public final int nextBits() {
        return mainDispatcher.nextBits();
    }

    @Override // app.core.ProgressSource
    public final long nextLongBetween(long from, long until) {
        throw null;
    }

    /**
     * Passes 0 to the ProgressSource constructor; this class declares no fields of its own.
     */
    public SerializableRandom() {
        super(0);
    }
}
