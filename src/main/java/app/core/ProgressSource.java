package app.core;

/**
 * A source of random numbers. The shared default source (defaultRandom, also reached as instance)
 * hands each draw on to mainDispatcher, the platform's generator.
 */
public abstract class ProgressSource {
    public static final PlatformRandom mainDispatcher = new PlatformRandom(new java.util.Random());
    public static final SerializableRandom defaultRandom = new SerializableRandom();
    public static final SerializableRandom instance = defaultRandom;
    /** The same default source, as the circular reveal draws from it. */
    public static final SerializableRandom shared = defaultRandom;

    /** The argument is not read. */
    public ProgressSource(int unused) {
    }

    /** An int whose lowest bitCount bits are random and the others 0 (0 for a bitCount of 0). */
    public abstract int nextInt(int bitCount);

    /** An int from 0 up to, not including, until (which must be positive). */
    public abstract int nextIntBounded(int until);

    public abstract int nextIntValue();

    /** An int whose 32 bits are all random (nextBits). */
    public int nextInt() {
        return nextBits();
    }

    public abstract long nextLong();

    /** An int whose 32 bits are all random. */
    public abstract int nextBits();

    /** A long from from up to, not including, until (which must be above from). */
    public abstract long nextLongBetween(long from, long until);

    /** A float from 0 up to, not including, 1, from 24 random bits. */
    public float fraction() {
        return nextInt(24) / (float) (1 << 24);
    }
}
