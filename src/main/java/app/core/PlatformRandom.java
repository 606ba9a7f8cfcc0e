package app.core;

import java.util.Random;

/** The platform's generator as a ProgressSource: every draw comes from its java.util.Random. */
public final class PlatformRandom extends ProgressSource {
    private final Random random;

    public PlatformRandom(Random random) {
        super(0);
        this.random = random;
    }

    public Random getRandom() {
        return random;
    }

    @Override
    public int nextInt(int bitCount) {
        // The top bitCount bits of a random int, moved down; the mask gives 0 for a bitCount of 0.
        return (random.nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextIntBounded(int until) {
        return random.nextInt(until);
    }

    @Override
    public int nextIntValue() {
        return random.nextInt();
    }

    @Override
    public long nextLong() {
        return random.nextLong();
    }

    @Override
    public int nextBits() {
        return random.nextInt();
    }

    @Override
    public long nextLongBetween(long from, long until) {
        return random.nextLong(from, until);
    }
}
